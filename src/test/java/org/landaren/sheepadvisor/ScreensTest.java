/*
 * Drives the app's screens in the order a user meets them, under Robolectric. Each test seeds the
 * stored decision through AppData, builds a screen with start, and follows the intent that screen
 * fires with next, which checks the target class and builds that activity from the same intent, so
 * extras travel as on a device. Taps go through tap, which finds a shown, non-editable text view
 * by its string, so a changed button label or action title breaks the test. Outcomes are checked
 * through read, which reloads the stored decision rather than asking a screen.
 */
package org.landaren.sheepadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.landaren.decisions.Criterion;
import org.landaren.decisions.Option;
import org.landaren.sheepadvisor.free.R;
import org.landaren.sheepadvisor.util.AppData;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * One test for each thing a user does with the app, each started the way the app starts it and
 * driven by tapping the views and action bar items that its screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * The application context that both AppData and the string lookups use, so the tests read and
	 * write the same storage as the activities.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void launcherMenuLeadsToNewDecisionAndExamples() {
		// Asks the package manager for the manifest's launcher, so the test fails if MenuActivity
		// stops being the launch activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
		MenuActivity menu = start(MenuActivity.class, launch);

		// Both taps land on the same menu; next takes the started intents in order, examples
		// first, then options.
		tap(menu, R.string.examples);
		next(menu, ExampleMenuActivity.class);
		tap(menu, R.string.new_decision);
		next(menu, InputOptionsActivity.class);
	}

	@Test
	public void newDecisionOpensEmptyOptionsAfterAnExample() {
		// A decision is saved first, so an empty list proves the menu cleared it.
		saveDecision(new String[] {"A", "B"}, new String[] {"X", "Y"});

		MenuActivity menu = start(MenuActivity.class, null);
		tap(menu, R.string.new_decision);
		InputOptionsActivity options = next(menu, InputOptionsActivity.class);

		assertEquals(0, list(options).getCount());
		// The criteria are checked in the stored file, which the menu must have cleared too.
		assertTrue(read().getCriterionList().isEmpty());
	}

	@Test
	public void optionsAreAddedCheckedRemovedAndPassedOn() {
		// Built through a controller rather than start, so the test can later pause, stop and
		// restart this same screen.
		ActivityController<InputOptionsActivity> controller = Robolectric.buildActivity(InputOptionsActivity.class).setup();
		InputOptionsActivity options = controller.get();
		add(options, "A");
		// A second A is refused with a toast and stays in the box.
		add(options, "A");
		assertEquals(context.getString(R.string.duplicateerror), ShadowToast.getTextOfLatestToast());
		assertEquals("A", box(options).getText().toString());
		// An empty entry adds nothing, so the count stays 1.
		add(options, "");
		assertEquals(1, list(options).getCount());

		// One option is too few: forward shows a toast and starts no screen.
		tap(options, R.string.action_forward);
		assertEquals(context.getString(R.string.fewoptionserror), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(options).getNextStartedActivity());

		add(options, "B");
		add(options, "C");
		// Row 0 is A; its cancel button removes it, leaving B and C.
		row(options, 0).findViewById(R.id.butCanc).performClick();
		// D is typed but never added, yet the stored list ends with D, so text left in the box
		// counts when going forward.
		box(options).setText("D");
		tap(options, R.string.action_forward);

		// The options screen is paused and stopped, as when the criteria screen covers it, before
		// the file is read.
		controller.pause().stop();
		InputCriteriaActivity criteria = next(options, InputCriteriaActivity.class);
		assertEquals("[B, C, D]", read().getOptionList().toString());

		// Criteria added there stay when the user comes back to the options and leaves again.
		add(criteria, "X");
		add(criteria, "Y");
		tap(criteria, R.string.action_forward);
		controller.restart().resume().pause();
		assertEquals("[X, Y]", read().getCriterionList().toString());
	}

	@Test
	public void criteriaTakeOneFavouriteAndRouteToConfirmOrRating() {
		// Two options and no criteria, so the list starts empty.
		saveDecision(new String[] {"A", "B"}, new String[0]);
		InputCriteriaActivity criteria = start(InputCriteriaActivity.class, null);
		LinearLayout container = (LinearLayout) criteria.findViewById(R.id.container);
		// The container's first child must be the ad banner.
		assertTrue(container.getChildAt(0) instanceof AdView);

		add(criteria, "X");
		// One criterion is too few, so forward shows a toast.
		tap(criteria, R.string.action_forward);
		assertEquals(context.getString(R.string.fewcriteriaerror), ShadowToast.getTextOfLatestToast());
		add(criteria, "X");
		assertEquals(context.getString(R.string.duplicateerror), ShadowToast.getTextOfLatestToast());
		box(criteria).setText("");
		add(criteria, "Y");
		add(criteria, "Z");
		// Row 2 is Z; removing it leaves X and Y.
		row(criteria, 2).findViewById(R.id.butCanc).performClick();

		// Favouring Y after X moves the single favourite: X drops back to 0 and Y holds 1.
		row(criteria, 0).findViewById(R.id.butFav).performClick();
		row(criteria, 1).findViewById(R.id.butFav).performClick();
		assertEquals(0, score(criteria, 0));
		assertEquals(1, score(criteria, 1));
		assertIcon(R.drawable.smilebest, row(criteria, 1).findViewById(R.id.butFav));
		// A second tap on the favourite clears it, so no criterion is favourite.
		row(criteria, 1).findViewById(R.id.butFav).performClick();
		assertEquals(0, score(criteria, 1));

		// With no favourite, forward goes to the confirmation screen, and the stored criteria
		// already hold the options.
		tap(criteria, R.string.action_forward);
		next(criteria, ConfirmNoFavsActivity.class);
		assertEquals("[A, B]", read().getCriterionList().get(1).getOptionList().toString());

		// Once X is favourite, forward opens rating at criterion 0.
		row(criteria, 0).findViewById(R.id.butFav).performClick();
		tap(criteria, R.string.action_forward);
		assertEquals(0, next(criteria, RateOptionsActivity.class).getIntent()
				.getIntExtra(AppData.EXTRA_CRITERION_NUM, -1));
	}

	@Test
	public void confirmNoFavouritesGoesOnOrBack() {
		saveDecision(new String[] {"A", "B"}, new String[] {"X", "Y"});
		ConfirmNoFavsActivity confirm = start(ConfirmNoFavsActivity.class, null);
		// Yes finishes the confirmation and starts rating at the first criterion.
		tap(confirm, R.string.yes);
		assertTrue(confirm.isFinishing());
		assertEquals(0, next(confirm, RateOptionsActivity.class).getIntent()
				.getIntExtra(AppData.EXTRA_CRITERION_NUM, -1));

		confirm = start(ConfirmNoFavsActivity.class, null);
		// No only finishes the screen, starting nothing.
		tap(confirm, R.string.no);
		assertTrue(confirm.isFinishing());
		assertNull(shadowOf(confirm).getNextStartedActivity());
	}

	@Test
	public void ratingCyclesScoresWithOneFavouriteAndWalksTheCriteria() {
		saveDecision(new String[] {"A", "B"}, new String[] {"X", "Y"});
		// The intent names criterion 0, which the title shows as X.
		RateOptionsActivity rate = start(RateOptionsActivity.class, criterion(0));
		assertEquals(context.getString(R.string.focuson, "X"), rate.getTitle().toString());

		// Tapping a row cycles its option's score: A once reaches the best smile, B once the good
		// one and twice the bad one.
		row(rate, 0).findViewById(R.id.layout_rate_id).performClick();
		assertIcon(R.drawable.smilebest, row(rate, 0).findViewById(R.id.butFav));
		row(rate, 1).findViewById(R.id.layout_rate_id).performClick();
		assertIcon(R.drawable.smilegood, row(rate, 1).findViewById(R.id.butFav));
		row(rate, 1).findViewById(R.id.layout_rate_id).performClick();
		assertIcon(R.drawable.smilebad, row(rate, 1).findViewById(R.id.butFav));

		// Forward stores the ratings of X, A as 3 and B as -1, and opens the next criterion.
		tap(rate, R.string.action_forward);
		RateOptionsActivity second = next(rate, RateOptionsActivity.class);
		assertEquals(context.getString(R.string.focuson, "Y"), second.getTitle().toString());
		Criterion x = read().getCriterionList().get(0);
		assertEquals(3, x.getOptionScore("A"));
		assertEquals(-1, x.getOptionScore("B"));

		// From the last criterion, forward leads to the results.
		tap(second, R.string.action_forward);
		next(second, ResultActivity.class);
	}

	@Test
	public void resultsShowRankingPercentagesAndWinner() {
		saveDecision(new String[] {"A", "B"}, new String[] {"X", "Y"});
		// Favouring B under X through the file gives B the higher total, so the results name it
		// winner at 100%.
		AppData appdata = read();
		appdata.getCriterionList().get(0).getOptionList().get(1).setFavorite();
		appdata.save();

		ResultActivity result = start(ResultActivity.class, null);
		assertEquals(context.getString(R.string.caption_result_win), text(result, R.id.textCaptionResults));
		assertEquals("B", text(result, R.id.textCaptionTheBest));
		assertIcon(R.drawable.pecoraallegra, result.findViewById(R.id.imageView1));
		View best = row(result, 0);
		assertEquals("B", ((TextView) best.findViewById(R.id.textOptionName)).getText().toString());
		// Formatted with the default locale, one decimal and a percent sign.
		assertEquals(String.format("%.01f%%", 100.0), ((TextView) best.findViewById(R.id.textPerc)).getText().toString());
		assertIcon(R.drawable.smilebest, best.findViewById(R.id.imageResultItem));

		// Favouring A as well ties the top: losing caption, no winner name and the undecided
		// picture.
		appdata.getCriterionList().get(0).getOptionList().get(0).setFavorite();
		appdata.save();
		result = start(ResultActivity.class, null);
		assertEquals(context.getString(R.string.caption_result_not_win), text(result, R.id.textCaptionResults));
		assertEquals(View.GONE, result.findViewById(R.id.textCaptionTheBest).getVisibility());
		assertIcon(R.drawable.pecoraindecisa, result.findViewById(R.id.imageView1));
	}

	@Test
	public void shareSendsTheRankingAsText() {
		saveDecision(new String[] {"A", "B"}, new String[] {"X", "Y"});
		// A good under X gives A 100% and B 0%, shared as lines in ranked order after the
		// share_text prefix.
		AppData appdata = read();
		appdata.getCriterionList().get(0).getOptionList().get(0).setGood();
		appdata.save();

		ResultActivity result = start(ResultActivity.class, null);
		tap(result, R.string.action_share);
		Intent send = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(context.getString(R.string.share_text)
				+ String.format("%.01f%% A\n%.01f%% B\n", 100.0, 0.0)));
	}

	@Test
	public void eachExampleSavesItsSampleAndShowsItsCaption() {
		ExampleMenuActivity examples = start(ExampleMenuActivity.class, null);
		// Each row: the button label, the caption id ExampleActivity must receive, and the option
		// and criterion counts of the stored sample.
		int[][] samples = {{R.string.example_sport, R.string.caption_example_sport, 4, 3},
				{R.string.example_dinner, R.string.caption_example_dinnner, 5, 4},
				{R.string.example_tour, R.string.caption_example_grantour, 8, 4},
				{R.string.example_smartphone, R.string.caption_example_smartphone, 9, 4},
				{R.string.example_marry, R.string.caption_example_Marry, 2, 9},
				{R.string.example_pet, R.string.caption_example_Pet, 4, 4}};
		for (int[] sample : samples) {
			// All taps are on the same menu; each started intent is taken before the next tap.
			tap(examples, sample[0]);
			Intent intent = shadowOf(examples).getNextStartedActivity();
			assertEquals(ExampleActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(sample[1], intent.getIntExtra(AppData.EXTRA_EXAMPLE_CAPTION, 0));
			// read reloads the file, so the counts show that the tap stored the sample.
			AppData appdata = read();
			assertEquals(sample[2], appdata.getOptionList().size());
			assertEquals(sample[3], appdata.getCriterionList().size());
		}
	}

	@Test
	public void exampleScreenShowsCaptionAndOpensTheSample() {
		ExampleMenuActivity examples = start(ExampleMenuActivity.class, null);
		tap(examples, R.string.example_pet);
		ExampleActivity example = next(examples, ExampleActivity.class);
		assertEquals(context.getString(R.string.caption_example_Pet), text(example, R.id.textCaption));

		// start_example labels ExampleActivity's only button.
		tap(example, R.string.start_example);
		InputOptionsActivity options = next(example, InputOptionsActivity.class);
		// The options screen lists the four options of the Pet sample.
		assertEquals(4, list(options).getCount());
		assertEquals(context.getString(R.string.e6o1), list(options).getItemAtPosition(0).toString());
	}

	@Test
	public void helpShowsTheTextOfEachScreen() {
		saveDecision(new String[] {"A", "B"}, new String[] {"X", "Y"});
		// The rating screen needs a criterion number, here 0.
		Activity[] screens = {start(InputOptionsActivity.class, null),
				start(InputCriteriaActivity.class, null), start(RateOptionsActivity.class, criterion(0))};
		int[] helps = {R.string.help_options, R.string.help_criteria, R.string.help_rating};
		for (int i = 0; i < screens.length; i++) {
			tap(screens[i], R.string.action_help);
			HelpActivity help = next(screens[i], HelpActivity.class);
			assertEquals(context.getString(helps[i]), text(help, R.id.textHelp));
		}
	}

	@Test
	public void homeOpensTheMenu() {
		saveDecision(new String[] {"A", "B"}, new String[] {"X", "Y"});
		// Each screen's home item must start MenuActivity.
		Activity[] screens = {start(InputOptionsActivity.class, null),
				start(InputCriteriaActivity.class, null), start(RateOptionsActivity.class, criterion(0)),
				start(ResultActivity.class, null)};
		for (Activity screen : screens) {
			tap(screen, R.string.action_home);
			next(screen, MenuActivity.class);
		}
	}

	/**
	 * Stores the given options and criteria, each criterion given the full option list with
	 * default scores.
	 */
	private void saveDecision(String[] options, String[] criteria) {
		AppData appdata = new AppData(context);
		for (String o : options)
			appdata.getOptionList().add(new Option(o));
		for (String c : criteria) {
			Criterion criterion = new Criterion(c);
			criterion.setOptionList(appdata.getOptionList());
			appdata.getCriterionList().add(criterion);
		}
		appdata.save();
	}

	private AppData read() {
		AppData appdata = new AppData(context);
		appdata.read();
		return appdata;
	}

	/**
	 * The extra that tells the rating screen which criterion to rate, counted from 0.
	 */
	private static Intent criterion(int num) {
		return new Intent().putExtra(AppData.EXTRA_CRITERION_NUM, num);
	}

	/**
	 * setup runs create, start, resume and visible, so the views and the action bar are in place.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Checks that the activity started the given one, and starts it with that intent. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// If nothing was started, intent is null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** Taps the button or action bar item that shows the given text. */
	private static void tap(Activity activity, int textId) {
		// Searching from the decor view finds action bar items as well as layout buttons.
		View view = find(activity.getWindow().getDecorView(), activity.getString(textId));
		// The label itself is the failure message, naming the text that was not found.
		assertNotNull(activity.getString(textId), view);
		view.performClick();
	}

	/**
	 * Depth-first search for the first TextView, buttons included, whose text equals the string;
	 * EditTexts are skipped, so text typed into a box is never tapped.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && !(view instanceof EditText)
				&& text.contentEquals(((TextView) view).getText()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	private static EditText box(Activity activity) {
		return (EditText) activity.findViewById(R.id.editText1);
	}

	private static void add(Activity activity, String text) {
		box(activity).setText(text);
		tap(activity, R.string.add);
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.listView1);
	}

	/** The row as the screen shows it, once the list is laid out. */
	private static View row(Activity activity, int position) {
		// Runs pending main-looper work so the adapter's rows exist; getChildAt counts only the
		// rows on screen.
		shadowOf(Looper.getMainLooper()).idle();
		View row = list(activity).getChildAt(position);
		assertNotNull(row);
		return row;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The list items are the Criterion objects themselves, so this reads the score in memory, not
	 * in the file.
	 */
	private static int score(Activity activity, int position) {
		return ((Criterion) list(activity).getItemAtPosition(position)).getScore();
	}

	/**
	 * Compares constant states, since two loads of one drawable are different objects that share
	 * one state.
	 */
	private void assertIcon(int drawableId, View view) {
		assertSame(context.getDrawable(drawableId).getConstantState(),
				((ImageView) view).getDrawable().getConstantState());
	}
}
