/*
 * Confirms moving on when no criterion is marked favourite. Yes opens the rating screen at the
 * first criterion and closes this screen; no only closes it.
 */
package org.landaren.sheepadvisor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.View;

import org.landaren.sheepadvisor.free.R;
import org.landaren.sheepadvisor.util.AppData;

public class ConfirmNoFavsActivity extends ActionBarActivity {
	
	private AppData appdata;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_no_favs);
		
		appdata = new AppData(this);
		appdata.read(); 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.confirm_no_favs, menu);
		return true;
	}
	
	public void onButYes(View v){
		Intent i = new Intent(this, RateOptionsActivity.class);
		// Index 0 starts rating at the first criterion.
		i.putExtra(AppData.EXTRA_CRITERION_NUM, 0);
		startActivity(i);
		// Finishing removes this screen from the back stack, so going back from the rating screen
		// skips it.
		finish();
	}
	
	public void onButNo(View v){
		finish();
	}

}
