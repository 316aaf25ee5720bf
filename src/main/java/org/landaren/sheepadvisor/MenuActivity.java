/*
 * The launcher screen: one button resets the stored decision and opens the options screen, the
 * other opens the list of examples.
 */
package org.landaren.sheepadvisor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import org.landaren.sheepadvisor.free.R;
import org.landaren.sheepadvisor.util.AppData;

/**
 * The launcher, and what every home action opens: a new decision or the examples.
 */
public class MenuActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
	}

	/**
	 * Saves an empty decision before the options screen reads it, so it opens empty.
	 */
	public void onButNew(View v){
		AppData appdata = new AppData(this);
		appdata.clear();
		// Without save the cleared lists would stay in memory only, and the options screen would
		// still show a decision saved earlier, such as an example.
		appdata.save();

		Intent i = new Intent(this, InputOptionsActivity.class);
		startActivity(i);
	}

	public void onButExamples(View v){
		Intent i = new Intent(this, ExampleMenuActivity.class);
		startActivity(i);
	}
}
