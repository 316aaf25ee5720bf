/*
 * Shows one criterion's options so the user can set each option's score for it, then steps on to
 * the next criterion or to the results. onCreate loads AppData, picks the criterion by the index
 * passed in the intent, and binds that criterion's option list to a FavOptionAdapter, which edits
 * the scores in place. The forward action is the only path that saves. It rejects more than one
 * favorite, writes AppData, and then starts either this activity again with the next index or
 * ResultActivity after the last criterion.
 */
package org.landaren.sheepadvisor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.landaren.decisions.Criterion;
import org.landaren.decisions.Option;
import org.landaren.decisions.SCORE;
import org.landaren.sheepadvisor.adapters.FavOptionAdapter;
import org.landaren.sheepadvisor.free.R;
import org.landaren.sheepadvisor.util.AppData;

public class RateOptionsActivity extends ActionBarActivity {

	/**
	 * Index into AppData's criterion list; it is 0 when the intent carries no extra.
	 */
	private int criterionNum;
	private AppData appdata;
	private Criterion criterion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rate_options);

		appdata = new AppData(this);
		appdata.read();

		criterionNum = getIntent().getIntExtra(AppData.EXTRA_CRITERION_NUM, 0);
		// get throws when the list is empty or the index is past its end.
		criterion = appdata.getCriterionList().get(criterionNum);
		
		setTitle(String.format(getResources().getString(R.string.focuson), criterion.toString()));

		TextView tv1 = (TextView) findViewById(R.id.textOptionName);
		tv1.setText(getResources().getString(R.string.caption_activity_opt_ord));

		TextView tCrit = (TextView) findViewById(R.id.textCritName);
		tCrit.setText(criterion.toString());

		// The adapter gets the criterion's own option list, so taps change the scores this
		// criterion holds, which appdata.save() writes later.
		FavOptionAdapter adapter = new FavOptionAdapter(criterion.getOptionList(), this, R.layout.opt_ord_list_item);

		ListView lv = (ListView) findViewById(R.id.listView1);
		lv.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.opt_fav, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the help, home and forward actions, so those report the item as handled.
		boolean b = true;

		int id = item.getItemId();

		if (id == R.id.action_help) {

			Intent i = new Intent(this, HelpActivity.class);
			i.putExtra(AppData.EXTRA_HELP_CAPTION, getResources().getString(R.string.help_rating));
			startActivity(i);
		}

		else if (id == R.id.action_home) {

			Intent i = new Intent(this, MenuActivity.class);
			startActivity(i);
		}

		else if (id == R.id.action_forward) {

			// SCORE.FAVORITE marks the favorite for this criterion. At most one is allowed before
			// moving on.
			int nfav = 0;
			// Each option name from AppData is looked up in this criterion's scores; two FAVORITE
			// hits give nfav 2 and block the step.
			for (Option o : appdata.getOptionList())
				if (criterion.getOptionScore(o.toString()) == SCORE.FAVORITE)
					nfav++;

			if (nfav > 1) { // more than one favorite
				Toast.makeText(this, getResources().getString(R.string.toomuchfaverror), Toast.LENGTH_LONG).show();
				// Returning false keeps the user on this screen, with the unsaved choices still
				// shown.
				return false;
			}

			appdata.save();

			// With three criteria, indexes 0 and 1 open the next criterion, and index 2, equal to
			// size minus 1, opens the results.
			if (criterionNum != appdata.getCriterionList().size() - 1) {
				Intent i = new Intent(this, RateOptionsActivity.class);
				i.putExtra(AppData.EXTRA_CRITERION_NUM, criterionNum + 1);
				startActivity(i);
			}

			else {
				Intent i = new Intent(this, ResultActivity.class);
				startActivity(i);
				// After the results screen is started, the return value comes from the superclass.
				b = super.onOptionsItemSelected(item);
			}
		}

		else {
			b = super.onOptionsItemSelected(item);
		}

		return b;
	}
}
