/*
 * Holds one option's text and score, plus the percentage and rating that Decisions fills in.
 * Options can be copied, cycled through the SCORE values, ordered by score, and turned into JSON
 * and back.
 */
package org.landaren.decisions;

import org.json.JSONException;
import org.json.JSONObject;

public class Option implements Comparable<Option>{
	  
	  private static final String LABEL_TEXT = "text";
	  private static final String LABEL_SCORE = "score";
	  private static final String LABEL_RATING = "rating";
	  private static final String LABEL_PERCENT = "percent";

	private String text;
	private int score;
	private int rating;
	private double percentage;

	  /**
	   * Starts at SCORE.REGULAR. Rating is left at 0, which is the value of RATING.WINNER, until
	   * Decisions sets it.
	   */
	  public Option(String t) {
	    text = new String(t);
	    setRegular();
	  }

	  public Option(String t, int score) {
	    text = new String(t);
	    this.score = score;
	  }

	  /**
	   * Copies all four fields. Criterion.setOptionList relies on this, so that its copies do not
	   * share state with the caller's options.
	   */
	  public Option(Option o) {
	    text = new String(o.text);
	    this.score = o.getScore();
	    this.percentage = o.getPercentage();
	    this.rating= o.getRating();
	  }
	  
	  public int getScore() {
	    return score;
	  }
	  public void setFavorite() {
	    score = SCORE.FAVORITE;
	  }

	  public void setGood() {
	    score = SCORE.GOOD;
	  }
	  public void setRegular() {
	    score = SCORE.REGULAR;
	  }

	  public void setBad() {
	    score = SCORE.BAD;
	  }

	  public String toString() {
	    return text;
	  }

	  public double getPercentage() {
	    return percentage;
	  }
	  public void setPercentage(double p) {
	    percentage=p;
	  }

	  /**
	   * Cycles REGULAR, FAVORITE, GOOD, BAD and back to REGULAR. A score outside these four is
	   * left unchanged.
	   */
	  public void toggleScore() {
	    switch (score) {
	      case SCORE.REGULAR: {
	        score=SCORE.FAVORITE;
	        break;
	      }
	      case SCORE.FAVORITE: {
	        score=SCORE.GOOD;
	        break;
	      }
	      case SCORE.GOOD:{
	    	score=SCORE.BAD;
	    	break;
	      }
	      case SCORE.BAD:{
	        score=SCORE.REGULAR;
	      }
	    }
	  }
	  /**
	   * Orders by score only, lowest first, so Collections.reverseOrder puts the highest score
	   * first. Equal scores compare as 0 whatever the text.
	   */
	  public int compareTo(Option o) {
	    return Integer.signum(this.getScore()-o.getScore());
	  }

	  public int getRating() {
	    return rating;
	  }

	  public void setRating(int r) {
	    rating=r;
	  }

	public JSONObject getAsJSONObject() throws JSONException {
		JSONObject j = new JSONObject();
		
		j.put(LABEL_TEXT, text);
		j.put(LABEL_SCORE, score);
		j.put(LABEL_RATING, rating);
		j.put(LABEL_PERCENT, percentage);
		
		return j;
	}

	/**
	 * All four keys are required, and getAsJSONObject always writes them.
	 */
	public Option(JSONObject j) throws JSONException {
		text = j.getString(LABEL_TEXT);
		score = j.getInt(LABEL_SCORE);
		rating = j.getInt(LABEL_RATING);
		percentage = j.getDouble(LABEL_PERCENT);
	}


}
