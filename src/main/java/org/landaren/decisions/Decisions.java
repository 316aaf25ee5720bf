/*
 * Ranks the options by adding up their scores under every criterion, weighted by each criterion's
 * score. It then shifts the totals so none is negative and turns them into percentages and
 * ratings.
 */
package org.landaren.decisions;

import java.util.ArrayList;
import java.util.Collections;

public class Decisions {
  private ArrayList<Option> lo;
  private ArrayList<Criterion> lc;
   
  public Decisions (ArrayList<Option> lo, ArrayList<Criterion> lc){
	this.lc=lc;
	this.lo=new ArrayList<Option>();
    int minimum=0;
    for (Option o: lo){
  	int totScoreOpt=0;
  	for (Criterion c: lc){
  		int points=0;
  		// With weight 1, BAD counts -2 and FAVORITE counts 4; any other score counts as it is.
  		switch (c.getOptionScore(o.toString())){
  		case SCORE.BAD:
  			points=-1-c.getScore();
  			break;
  		case SCORE.FAVORITE:
  			points=3+c.getScore();
  			break;
  		default: points=c.getOptionScore(o.toString());
  		}
  		totScoreOpt+=points;
  	}
  	this.lo.add(new Option(o.toString(), totScoreOpt));
  	if(minimum>totScoreOpt)
  		minimum=totScoreOpt;
    }
    ArrayList<Option> normalizedLO = new ArrayList<Option>();
    //normalizzo
    int soglia=0;
    if(minimum>0)
    	soglia=1;
    double tot=0;
    for (Option o: this.lo){
    	// minimum starts at 0, so only negative totals shift. For example, totals -2, 4 and 1
    	// become 0, 6 and 3, which gives 0%, 66.7% and 33.3% against an even share of 33.3%.
    	int normalizedScore=o.getScore()-minimum+soglia;
    	normalizedLO.add(new Option(o.toString(), normalizedScore));
    	tot+=normalizedScore;
    }
    this.lo=normalizedLO;
    //percentuale media
    double media = 100.0/this.lo.size();
    for (Option o: this.lo){
    	// With every total equal and not above 0, tot is 0 and each option gets the even share.
    	o.setPercentage(tot>0?100*o.getScore()/tot:media);
    	o.setRating(o.getPercentage()>media?RATING.GOOD:RATING.BAD);
      }
    Collections.sort(this.lo, Collections.reverseOrder());
    // Needs at least two options. The top option becomes WINNER only when its score is strictly
    // above the second.
    if(this.lo.get(0).getScore()>this.lo.get(1).getScore())
      this.lo.get(0).setRating(RATING.WINNER);
  }
   
  public ArrayList<Criterion> getLc() {
    return lc;
  }
  public ArrayList<Option> getLo() {
    return lo;
  }
}
