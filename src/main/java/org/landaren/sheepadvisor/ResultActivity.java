/*
 * Shows the final ranking, computed from the saved options and criteria, with a caption and
 * picture chosen by whether the top entry is rated WINNER. onCreate reads AppData and builds a
 * Decisions object from its two lists. The getLo() list from that object feeds the list adapter,
 * the caption and the share text. The share text is built once and kept in a field for the share
 * action. The banner view is also created in onCreate, and its resume, pause and destroy calls are
 * tied to the matching activity callbacks.
 */
package org.landaren.sheepadvisor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.landaren.decisions.Decisions;
import org.landaren.decisions.Option;
import org.landaren.decisions.RATING;
import org.landaren.sheepadvisor.adapters.ResultsListAdapter;
import org.landaren.sheepadvisor.free.R;
import org.landaren.sheepadvisor.util.AppData;

public class ResultActivity extends ActionBarActivity {

	/**
	 * Built in onCreate, so sharing sends the ranking as it stood when the screen opened.
	 */
	private String stringToShare;
	private AppData appdata;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		appdata = new AppData(this);
		appdata.read();

		// The ranking is recomputed from the saved data every time this screen is created.
		Decisions d = new Decisions(appdata.getOptionList(), appdata.getCriterionList());

		ResultsListAdapter adapter = new ResultsListAdapter(this, d.getLo());

		ListView lv = (ListView) findViewById(R.id.listView1);
		lv.setAdapter(adapter);

		TextView tv = (TextView) findViewById(R.id.textCaptionResults);
		TextView tvbest = (TextView) findViewById(R.id.textCaptionTheBest);
		
		// RATING.WINNER on the first entry of getLo() gives the win caption and that option's
		// name. get(0) throws on an empty list.
		if(d.getLo().get(0).getRating()==RATING.WINNER){
			tv.setText(R.string.caption_result_win);
			tvbest.setText(d.getLo().get(0).toString());
			tvbest.setVisibility(View.VISIBLE);
		} else {
			tv.setText(R.string.caption_result_not_win);
			tvbest.setVisibility(View.GONE);
		}

		ImageView iv = (ImageView) findViewById(R.id.imageView1);
		LinearLayout ll = (LinearLayout)findViewById(R.id.container);

		// Same WINNER test as the caption. A winner keeps the container's background with the
		// first picture; otherwise the background is cleared and the second picture is shown.
		if(d.getLo().get(0).getRating()==RATING.WINNER){
			iv.setImageResource(R.drawable.pecoraallegra); 
		}
		else{
			ll.setBackgroundColor(Color.TRANSPARENT);
			iv.setImageResource(R.drawable.pecoraindecisa); 
		}


		//prepare text to share		
		StringBuilder sb = new StringBuilder(getResources().getString(R.string.share_text));

		for(Option o:d.getLo()){

			// Each line holds the percentage with one decimal, then the option name; 62.5 and a
			// name give "62.5% name" followed by a newline.
			sb.append(String.format("%02.01f%% %s\n", o.getPercentage(), o.toString()));

		}

		sb.append("Sheepadvisor on Play Store\n");
		sb.append("http://goo.gl/cxJVBU");
		stringToShare = sb.toString();

		//Put the banner
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.ads_banner_menu_example));
		// The banner goes into the same container whose background may have been cleared above.
		ll.addView(adView);


		AdRequest.Builder adBuilder = new AdRequest.Builder();
		adBuilder.addTestDevice("0123456789ABCDEF");

		// Every option name from AppData is added to the ad request as a keyword.
		for(Option o:appdata.getOptionList()){
			adBuilder.addKeyword(o.toString());
		}

		AdRequest adRequest = adBuilder.build();
		adView.loadAd(adRequest);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.result, menu);
		// Returns the superclass result rather than a fixed true.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean b = true;
		int id = item.getItemId();

		if(id == R.id.action_home){

			Intent i = new Intent(this, MenuActivity.class);
			startActivity(i);
		}

		else if(id == R.id.action_share){

			// ACTION_SEND with plain text lets the system offer any app that accepts shared text.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, stringToShare);
			sendIntent.setType("text/plain");
			startActivity(sendIntent);

		}

		else{
			b = super.onOptionsItemSelected(item);
		}

		return b;
	}
	 /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where onCreate never set the banner.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the activity itself pauses.
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is destroyed before the activity's own teardown.
            adView.destroy();
        }
        super.onDestroy();
    }
}
