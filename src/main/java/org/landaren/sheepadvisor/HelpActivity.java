/*
 * Puts the help string sent by the calling screen into the text view; each screen sends its own
 * text.
 */
package org.landaren.sheepadvisor;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import org.landaren.sheepadvisor.free.R;
import org.landaren.sheepadvisor.util.AppData;

/**
 * Shows the help text that the calling screen sends.
 */
public class HelpActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);

		TextView tv = (TextView) findViewById(R.id.textHelp);
		// A missing extra gives null, which leaves the view empty.
		tv.setText(getIntent().getStringExtra(AppData.EXTRA_HELP_CAPTION));
	}
}
