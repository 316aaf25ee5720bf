/*
 * Holds one named criterion with its weight (score) and its own copies of the options, each scored
 * for how well it meets this criterion. Instances are built from text or from JSON and written
 * back to JSON under the keys text, score and optionslist. Decisions reads getScore as the weight
 * and getOptionScore for each option's score under this criterion.
 */
package org.landaren.decisions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Criterion {
	
	private static final String LABEL_TEXT = "text";
	private static final String LABEL_SCORE = "score";
	private static final String LABEL_OPTIONS = "optionslist";

	private String text;
	private int score;
	private ArrayList<Option> optionList;

	
	public Criterion(String t) {
		this.optionList = new ArrayList<Option>();
		text = new String(t);
		setRegular();
	}

	/**
	 * Fails with JSONException if text or score is missing; a missing optionslist just leaves the
	 * list empty.
	 */
	public Criterion(JSONObject j) throws JSONException {
		this.optionList = new ArrayList<Option>();

		text = j.getString(LABEL_TEXT);
		score = j.getInt(LABEL_SCORE);
		
		if (j.has(LABEL_OPTIONS))
		{
			JSONArray a = j.getJSONArray(LABEL_OPTIONS);
			for (int i = 0; i < a.length(); i++) {
				Option	o = new Option(a.getJSONObject(i));
				optionList.add(o);
			}
		}
	}
	
	public int getScore() {
		return score;
	}

	// a favorite criterion scores 1
	public void setFavorite() {
		score = 1;
	}

	public void setRegular() {
		score = SCORE.REGULAR;
	}

	public String toString() {
		return text;
	}

	/**
	 * Clears first, then copies each option, so later edits to the caller's options do not reach
	 * this criterion.
	 */
	public void setOptionList(ArrayList<Option> pl) {
		optionList.clear();
		for (Option s : pl) {
			optionList.add(new Option(s));
		}
	}

	public ArrayList<Option> getOptionList() {
		return optionList;
	}
	
	/**
	 * Matches the given text against each option's text exactly; the first match wins, and no
	 * match gives 0.
	 */
	public int getOptionScore(String text)
	{
		int score = 0;
		
		for (Option o : optionList)
		{
			if (text.equals(o.toString()))
			{
				score = o.getScore();
				break;
			}
				
		}
		
		return score;
	}

	/**
	 * Any score other than 1 becomes 1, and 1 becomes SCORE.REGULAR.
	 */
	public void toggleScore() {
		if (score == 1) {
			score = SCORE.REGULAR;
		} else {
			score = 1;
		}
	}

	public JSONObject getAsJSONObject() throws JSONException {
		JSONObject j = new JSONObject();
		
		j.put(LABEL_TEXT, text);
		j.put(LABEL_SCORE, score);
		// An array even for one option, since accumulate appends to it; none leaves the key out.
		if (!optionList.isEmpty())
			j.put(LABEL_OPTIONS, new JSONArray());
		for (Option option : optionList) {
			j.accumulate(LABEL_OPTIONS, option.getAsJSONObject());
		}
		
		return j;
	}
	
}
