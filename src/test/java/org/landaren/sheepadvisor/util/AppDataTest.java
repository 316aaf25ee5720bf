/*
 * Tests AppData's round trip through its file: what save writes must come back through a fresh
 * AppData's read, including a favourite criterion, per-option scores and one-item lists. A missing
 * or cut-off file must read as an empty decision. The decision helper builds criteria with the
 * same names as the options, each given the option list.
 */
package org.landaren.sheepadvisor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.landaren.decisions.Criterion;
import org.landaren.decisions.Option;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void aSavedDecisionComesBackWhole() {
		AppData saved = decision("A", "B", "C");
		// Favours criterion A and rates B bad under it, so both kinds of score must come back from
		// the file.
		saved.getCriterionList().get(0).setFavorite();
		saved.getCriterionList().get(0).getOptionList().get(1).setBad();
		saved.save();

		AppData read = read();
		assertEquals("[A, B, C]", read.getOptionList().toString());
		assertEquals("[A, B, C]", read.getCriterionList().toString());
		Criterion a = read.getCriterionList().get(0);
		// setFavorite stores 1 as the criterion's score.
		assertEquals(1, a.getScore());
		assertEquals("[A, B, C]", a.getOptionList().toString());
		assertEquals(-1, a.getOptionScore("B"));
	}

	@Test
	public void listsOfOneItemComeBack() {
		// One item at every level must still read back as a list of one.
		decision("A").save();

		AppData read = read();
		assertEquals("[A]", read.getOptionList().toString());
		assertEquals("[A]", read.getCriterionList().toString());
		assertEquals("[A]", read.getCriterionList().get(0).getOptionList().toString());
	}

	@Test
	public void aMissingOrBrokenFileReadsAsNoDecision() throws Exception {
		// read empties the A and B lists in memory rather than keeping them when it finds no
		// decision.
		AppData appdata = decision("A", "B");
		appdata.read();
		assertTrue(appdata.getOptionList().isEmpty());

		// dat.json is the name AppData reads; the JSON stops mid-object, so parsing fails.
		FileOutputStream f = context.openFileOutput("dat.json", Context.MODE_PRIVATE);
		f.write("{\"optionslist\": [{\"text\": \"A\"".getBytes());
		f.close();
		appdata = decision("A", "B");
		appdata.read();
		assertTrue(appdata.getOptionList().isEmpty());
		// The criteria are emptied too, not only the options that come first in the file.
		assertTrue(appdata.getCriterionList().isEmpty());
	}

	/** Options and criteria of the same names, each criterion holding copies of the options. */
	private AppData decision(String... names) {
		AppData appdata = new AppData(context);
		for (String name : names)
			appdata.getOptionList().add(new Option(name));
		for (String name : names) {
			Criterion c = new Criterion(name);
			c.setOptionList(appdata.getOptionList());
			appdata.getCriterionList().add(c);
		}
		return appdata;
	}

	private AppData read() {
		AppData appdata = new AppData(context);
		appdata.read();
		return appdata;
	}
}
