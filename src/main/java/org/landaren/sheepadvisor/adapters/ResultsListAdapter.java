/*
 * Binds the ranked options from the results screen to rows that show the name, the percentage, a
 * rating-based icon and a row background. Unlike the other adapters, it inflates one fixed row
 * layout instead of taking a layout id. Rows are reused through convertView, and each call sets
 * every view from the option at that position.
 */
package org.landaren.sheepadvisor.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.landaren.decisions.Option;
import org.landaren.decisions.RATING;
import org.landaren.sheepadvisor.free.R;

public class ResultsListAdapter extends BaseAdapter {

	/**
	 * Kept in the order given, so the rows follow the ranking order passed in.
	 */
	private ArrayList<Option> options;
	private Activity activity;
	
	public ResultsListAdapter(Activity a, ArrayList<Option> loo){
		
		options = loo;
		activity = a;
	}
	
	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The option is read before the row is inflated or reused; a position outside the list
		// throws here.
		Option o = options.get(position);
		
		View v = convertView;
		
		if(v == null){
			
			LayoutInflater inflater = activity.getLayoutInflater();

			v = inflater.inflate(R.layout.results_list_item, parent, false);
		}
		
		TextView t = (TextView) v.findViewById(R.id.textOptionName);
		t.setText(o.toString());
		
		t.setSelected(true);
		
		TextView tperc = (TextView) v.findViewById(R.id.textPerc);
		// Shows one decimal and a percent sign; a percentage of 33.333 shows "33.3%".
		tperc.setText(String.format("%.01f%%", o.getPercentage()));
		
		ImageView icon = (ImageView) v.findViewById(R.id.imageResultItem);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.layoutResultItem);

		// WINNER is very good, GOOD good, BAD so so, and any other value gets the neutral look.
		// Each case sets both views because rows are recycled.
		switch(o.getRating()){
		
		case RATING.WINNER: //very good
			icon.setImageResource(R.drawable.smilebest);
			layout.setBackgroundResource(R.drawable.tavolabest);
			break;
		
		case RATING.GOOD: //good
			icon.setImageResource(R.drawable.smilegood);
			layout.setBackgroundResource(R.drawable.tavola);
			break;
		
		case RATING.BAD: //so so
			icon.setImageResource(R.drawable.smilebad);
			layout.setBackgroundResource(R.drawable.tavolabad);
			break;
			
		default:
			icon.setImageResource(R.drawable.smilemedium);
			// The neutral case uses a color resource as the background, where the other cases use
			// drawables.
			layout.setBackgroundResource(R.color.very_light_green);
		}
		

		return v;
	}
}
