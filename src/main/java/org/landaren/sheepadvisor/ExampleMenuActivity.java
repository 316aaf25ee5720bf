/*
 * Offers ready-made example decisions. Each button handler wipes the stored data and fills it with
 * option and criterion texts taken from string resources. It saves the data, then opens
 * ExampleActivity with the example's caption. Every example item is created with default scores:
 * options are REGULAR, criteria are regular, and no criterion has its own option list yet. This
 * menu is not finished when an example opens, so going back returns here to choose another.
 */
package org.landaren.sheepadvisor;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import org.landaren.decisions.Criterion;
import org.landaren.decisions.Option;
import org.landaren.sheepadvisor.free.R;
import org.landaren.sheepadvisor.util.AppData;

public class ExampleMenuActivity extends ActionBarActivity {

	/**
	 * Read at creation; each example handler clears and refills it in place, then saves it.
	 */
	private AppData appdata;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_example_menu);
		
		appdata = new AppData(this);
		appdata.read();
		
		// On re-creation the fragment manager restores the fragment itself, and adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.example_menu, menu);
		return true;
	}
	
	/**
	 * Sport example: four options and three criteria.
	 */
	public void onButSport(View v){
		// Clearing first makes the example replace the current decision rather than append to it.
		appdata.clear();
		
		Resources res = getResources();
		
		appdata.getOptionList().add(new Option(res.getString(R.string.e1o1)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e1o2)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e1o3)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e1o4)));

		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e1c1)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e1c2)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e1c3)));
		
		// Saving before startActivity means the stored data already holds the example when the
		// next screen starts.
		appdata.save();
		
		Intent i = new Intent(this, ExampleActivity.class);
		// Passes the caption's resource id as an int, not the text.
		i.putExtra(AppData.EXTRA_EXAMPLE_CAPTION, R.string.caption_example_sport);
		startActivity(i);
	}

	/**
	 * Dinner example: five options and four criteria.
	 */
	public void onButDinner(View v){
		appdata.clear();
		
		Resources res = getResources();
		
		appdata.getOptionList().add(new Option(res.getString(R.string.e2o1)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e2o2)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e2o3)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e2o4)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e2o5)));
		
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e2c1)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e2c2)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e2c3)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e2c4)));
		
		appdata.save();
		
		Intent i = new Intent(this, ExampleActivity.class);
		i.putExtra(AppData.EXTRA_EXAMPLE_CAPTION, R.string.caption_example_dinnner);
		startActivity(i);
	}

	/**
	 * Tour example: eight options and four criteria.
	 */
	public void onButTour(View v){
		appdata.clear();
		
		Resources res = getResources();
		
		appdata.getOptionList().add(new Option(res.getString(R.string.e3o1)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e3o2)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e3o3)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e3o4)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e3o5)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e3o6)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e3o7)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e3o8)));
		
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e3c1)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e3c2)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e3c3)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e3c4)));
		
		appdata.save();
		
		Intent i = new Intent(this, ExampleActivity.class);
		i.putExtra(AppData.EXTRA_EXAMPLE_CAPTION, R.string.caption_example_grantour);
		startActivity(i);
	}

	/**
	 * Smartphone example: nine options and four criteria.
	 */
	public void onButSmartphone(View v){
		appdata.clear();
		
		Resources res = getResources();
		
		appdata.getOptionList().add(new Option(res.getString(R.string.e4o1)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e4o2)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e4o3)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e4o4)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e4o5)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e4o6)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e4o7)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e4o8)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e4o9)));
		
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e4c1)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e4c2)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e4c3)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e4c4)));
		
		appdata.save();
		
		Intent i = new Intent(this, ExampleActivity.class);
		i.putExtra(AppData.EXTRA_EXAMPLE_CAPTION, R.string.caption_example_smartphone);
		startActivity(i);
	}
	
	/**
	 * Marry example: two options, the fewest that Decisions and the options screen accept, and
	 * nine criteria.
	 */
	public void onButMarry(View v){

		appdata.clear();
		
		Resources res = getResources();
		
		appdata.getOptionList().add(new Option(res.getString(R.string.e5o1)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e5o2)));
		
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e5c1)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e5c2)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e5c3)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e5c4)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e5c5)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e5c6)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e5c7)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e5c8)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e5c9)));
		
		appdata.save();
		
		Intent i = new Intent(this, ExampleActivity.class);
		i.putExtra(AppData.EXTRA_EXAMPLE_CAPTION, R.string.caption_example_Marry);
		startActivity(i);
	}
	
	/**
	 * Pet example: four options and four criteria.
	 */
	public void onButPet(View v){
		
		appdata.clear();
		
		Resources res = getResources();
		
		appdata.getOptionList().add(new Option(res.getString(R.string.e6o1)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e6o2)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e6o3)));
		appdata.getOptionList().add(new Option(res.getString(R.string.e6o4)));
		
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e6c1)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e6c2)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e6c3)));
		appdata.getCriterionList().add(new Criterion(res.getString(R.string.e6c4)));
		
		appdata.save();
		
		Intent i = new Intent(this, ExampleActivity.class);
		i.putExtra(AppData.EXTRA_EXAMPLE_CAPTION, R.string.caption_example_Pet);
		startActivity(i);
	}

/**
 * A placeholder fragment containing a simple view.
 */
public static class PlaceholderFragment extends Fragment {

	/**
	 * The framework re-creates fragments through a public no-argument constructor.
	 */
	public PlaceholderFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_example_menu,
				container, false);
		return rootView;
	}
}



}
