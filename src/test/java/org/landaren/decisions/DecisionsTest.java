/*
 * Tests the decision model without Android: how Decisions ranks and rates options, how Option and
 * Criterion cycle their scores, and which JSON keys their constructors require. The helpers build
 * fresh options and criteria whose option lists hold separately scored entries, so two criteria
 * can rate the same names differently.
 */
package org.landaren.decisions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class DecisionsTest {

	/**
	 * The example of the comments: P is BAD and R FAVORITE under the favourite criterion, Q
	 * FAVORITE under the other, so the totals -2, 3, 5 become 0, 5, 7.
	 */
	@Test
	public void decideRanksShiftedTotalsAgainstTheEvenShare() {
		ArrayList<Option> options = options("P", "Q", "R");
		Criterion favourite = criterion("C1", options, SCORE.BAD, SCORE.REGULAR, SCORE.FAVORITE);
		favourite.setFavorite();
		Criterion regular = criterion("C2", options, SCORE.REGULAR, SCORE.FAVORITE, SCORE.GOOD);

		// getLo gives the options in ranked order, and on these objects getScore is the shifted
		// total, not a single criterion's score.
		ArrayList<Option> ranked = new Decisions(options, new ArrayList<>(Arrays.asList(favourite, regular))).getLo();

		assertEquals("[R, Q, P]", ranked.toString());
		assertEquals(7, ranked.get(0).getScore());
		assertEquals(5, ranked.get(1).getScore());
		assertEquals(0, ranked.get(2).getScore());
		// Percentages are shares of the shifted sum 0 + 5 + 7 = 12: 7/12 is 58.33 and 5/12 is
		// 41.67.
		assertEquals(58.33, ranked.get(0).getPercentage(), 0.01);
		assertEquals(41.67, ranked.get(1).getPercentage(), 0.01);
		assertEquals(0.0, ranked.get(2).getPercentage(), 0.01);
		// Only the single top option is WINNER; Q, above the even share of 33.33 but not first, is
		// GOOD, and P at 0 is BAD.
		assertEquals(RATING.WINNER, ranked.get(0).getRating());
		assertEquals(RATING.GOOD, ranked.get(1).getRating());
		assertEquals(RATING.BAD, ranked.get(2).getRating());
	}

	@Test
	public void aTieAtTheTopHasNoWinner() {
		ArrayList<Option> options = options("A", "B", "C");
		ArrayList<Criterion> criteria = new ArrayList<>(Arrays.asList(
				criterion("C1", options, SCORE.FAVORITE, SCORE.REGULAR, SCORE.REGULAR),
				criterion("C2", options, SCORE.REGULAR, SCORE.FAVORITE, SCORE.REGULAR)));

		ArrayList<Option> ranked = new Decisions(options, criteria).getLo();

		// A and B tie for first, so neither is WINNER and both rate GOOD, while C, the lowest, is
		// BAD.
		assertEquals(RATING.GOOD, ranked.get(0).getRating());
		assertEquals(RATING.GOOD, ranked.get(1).getRating());
		assertEquals("C", ranked.get(2).toString());
		assertEquals(RATING.BAD, ranked.get(2).getRating());

		// Nothing rated: every total is 0, and each option gets the even share.
		criteria = new ArrayList<>(Arrays.asList(criterion("C1", options)));
		ranked = new Decisions(options, criteria).getLo();
		// 100 split three ways gives 33.33 for the first option.
		assertEquals(33.33, ranked.get(0).getPercentage(), 0.01);
	}

	@Test
	public void scoresCycle() {
		Option o = new Option("A");
		// Each toggle moves to the next score in this order, the fourth landing on REGULAR.
		int[] cycle = {SCORE.FAVORITE, SCORE.GOOD, SCORE.BAD, SCORE.REGULAR};
		for (int score : cycle) {
			o.toggleScore();
			assertEquals(score, o.getScore());
		}

		// A criterion's toggle gives 1, the value setFavorite also gives, and the next toggle goes
		// back to REGULAR.
		Criterion c = new Criterion("X");
		c.toggleScore();
		assertEquals(1, c.getScore());
		c.toggleScore();
		assertEquals(SCORE.REGULAR, c.getScore());
	}

	@Test
	public void readingFromJsonNeedsTheRequiredKeys() throws JSONException {
		JSONObject option = new Option("A").getAsJSONObject();
		// Option's JSON constructor requires percent, so reading without it throws.
		option.remove("percent");
		assertThrows(JSONException.class, () -> new Option(option));

		JSONObject criterion = new Criterion("X").getAsJSONObject();
		// A criterion with no options still reads back, with an empty list.
		assertTrue(new Criterion(criterion).getOptionList().isEmpty());
		// Unlike the option list, score is required.
		criterion.remove("score");
		assertThrows(JSONException.class, () -> new Criterion(criterion));
	}

	private static ArrayList<Option> options(String... names) {
		ArrayList<Option> options = new ArrayList<>();
		for (String name : names)
			options.add(new Option(name));
		return options;
	}

	/** A criterion whose copies of the options hold the given scores. */
	private static Criterion criterion(String name, ArrayList<Option> options, int... scores) {
		Criterion c = new Criterion(name);
		c.setOptionList(options);
		for (int i = 0; i < scores.length; i++)
			c.getOptionList().set(i, new Option(options.get(i).toString(), scores[i]));
		return c;
	}
}
