package org.landaren.sheepadvisor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.landaren.decisions.Criterion;
import org.landaren.decisions.Option;
import org.landaren.sheepadvisor.adapters.FavCriteriaAdapter;
import org.landaren.sheepadvisor.free.R;
import org.landaren.sheepadvisor.util.AppData;

/**
 * Collects criteria, allows at most one favorite, and routes on to rating.
 */
public class InputCriteriaActivity extends ActionBarActivity {
	
	private AppData appdata;

	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_input_criteria);
		
		appdata = new AppData(this);								
		appdata.read(); 														
		
		ListView lv = (ListView)findViewById(R.id.listView1);

		// The adapter wraps the live criterion list, so adding to it and calling
		// notifyDataSetChanged is enough to show a new row.
		FavCriteriaAdapter aa = new FavCriteriaAdapter(this, appdata.getCriterionList(), R.layout.criteria_list_item);

		lv.setAdapter(aa);

		setTitle(R.string.criterialist);

		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.ads_banner_confirm));
		//
		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		LinearLayout layout = (LinearLayout) findViewById(R.id.container);
		layout.addView(adView);
		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.

		AdRequest.Builder adBuilder = new AdRequest.Builder();

		adBuilder.addTestDevice("0123456789ABCDEF");

		// Option texts are sent as ad keywords.
		for (Option o : appdata.getOptionList()) {
			adBuilder.addKeyword(o.toString());

		}

		AdRequest adRequest = adBuilder.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.input_criteria, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		boolean toreturn = true;

		switch (id) {

		case R.id.action_help: {
			Intent i = new Intent(this, HelpActivity.class);
			i.putExtra(AppData.EXTRA_HELP_CAPTION,
					getResources().getString(R.string.help_criteria));
			startActivity(i);
			break;
		}
		case R.id.action_home: {
			Intent i = new Intent(this, MenuActivity.class);
			startActivity(i);
			break;
		}
		case R.id.action_forward: {
			// The count is checked before any pending text is added, so text still in the box does
			// not count toward the two.
			if (appdata.getCriterionList().size() >= 2) {
				// Picks up text left in the box; a duplicate is dropped without a message here.
				addCriteriaToList();

				int nfav = 0;

				for (Criterion c : appdata.getCriterionList()) {
					// a favorite criterion scores 1
					if (c.getScore() == 1)
						nfav++;

					// Every criterion gets fresh copies of the current options, which resets any
					// per-option scores from an earlier pass.
					c.setOptionList(appdata.getOptionList());
				}

				appdata.save(); // Salva Criterio coi nuovi punteggi
															// delle opzioni

				if (nfav == 0) {
					// No favorite: ask for confirmation first.
					Intent i = new Intent(this, ConfirmNoFavsActivity.class);
					startActivity(i);
				} else if (nfav > 1) {
					// More than one favorite: stay here; returning false leaves the item
					// unhandled.
					Toast.makeText(this,
							getResources().getString(R.string.toomuchfaverror), Toast.LENGTH_LONG)
							.show();
					toreturn = false;
				} else {
					// Exactly one favorite: start rating at the first criterion.
					Intent i = new Intent(this, RateOptionsActivity.class);
					i.putExtra(AppData.EXTRA_CRITERION_NUM, 0);
					startActivity(i);
				}

			} else {
				Toast.makeText(this, getResources().getString(R.string.fewcriteriaerror),
						Toast.LENGTH_LONG).show();
				toreturn = false;
			}

			break;
		}
		default: {
			toreturn = super.onOptionsItemSelected(item);
		}
		}

		return toreturn;
		
	}
	public void onButAdd(View v){
		if (addCriteriaToList() == 1)
			Toast.makeText(this, getResources().getString(R.string.duplicateerror), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns 1 for a duplicate (exact, case-sensitive match) and 0 otherwise. Empty text adds
	 * nothing, and a duplicate stays in the box.
	 */
	private int addCriteriaToList(){
		int toret = 0;
		
		EditText e = (EditText)findViewById(R.id.editText1);
		String stringtoadd = e.getText().toString();
		
		if (stringtoadd.length()>0){
			
			int duplicate = 0;
			
			for (Criterion c : appdata.getCriterionList()){
				
				if (c.toString().equals(stringtoadd)){
					duplicate = 1;
					break;
				}
				
			}
			
			if (duplicate == 0) {
				Criterion c1 = new Criterion(stringtoadd);
				appdata.getCriterionList().add(c1);
				ListView lv = (ListView) findViewById(R.id.listView1);
				FavCriteriaAdapter a = (FavCriteriaAdapter) lv.getAdapter();
				a.notifyDataSetChanged();
				e.setText("");
			}
			else toret = 1;
			
		}
		
		return toret;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		if (adView != null) {
			adView.resume();
		}
	}
	
	/** Called when leaving the activity */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		
		super.onPause();
		
		// Saved on every pause so that added criteria persist when leaving.
		appdata.save();
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
