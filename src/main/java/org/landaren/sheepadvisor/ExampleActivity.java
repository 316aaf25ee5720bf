/*
 * Displays the caption whose string resource id the launching intent carries; its one button opens
 * the options screen with no extras, so that screen works only from the decision already saved.
 */
package org.landaren.sheepadvisor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import org.landaren.sheepadvisor.free.R;
import org.landaren.sheepadvisor.util.AppData;

/**
 * Shows the caption of the sample that ExampleMenuActivity has just saved, then goes on to the
 * options screen, which reads that sample.
 */
public class ExampleActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_example);

		// The extra is a string resource id.
		TextView tv = (TextView) findViewById(R.id.textCaption);
		tv.setText(getIntent().getIntExtra(AppData.EXTRA_EXAMPLE_CAPTION, 0));
	}

	/**
	 * Reached by tapping the button labelled start_example, as ScreensTest does; it passes nothing
	 * on.
	 */
	public void onButGo(View v){
		Intent i = new Intent(this, InputOptionsActivity.class);
		startActivity(i);
	}
}
