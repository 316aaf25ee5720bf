/*
 * Binds one criterion's options to rows; tapping a row cycles that option's score, and an icon
 * shows the current score. The click handler toggles the score and undoes the toggle when it would
 * create a second FAVORITE; notifyDataSetChanged then redraws the list. The option list belongs to
 * the caller, so score changes land in the objects the caller later saves.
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
import org.landaren.decisions.SCORE;
import org.landaren.sheepadvisor.free.R;

public class FavOptionAdapter extends BaseAdapter {

	/**
	 * This is the caller's list, so score changes are seen by whoever passed it in.
	 */
	private ArrayList<Option> options;
	private Activity activity;
	private int itemLayoutId;

	public FavOptionAdapter(ArrayList<Option> op, Activity a, int itemLayout){
		options = op;
		activity = a;
		itemLayoutId = itemLayout;
	}

	@Override
	public int getCount() {

		return options.size();
	}

	@Override
	public Object getItem(int pos) {

		return options.get(pos);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View v, ViewGroup vg) {

		View convertView = v;

		if(convertView == null){

			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(itemLayoutId, vg, false);
		}

		TextView t = (TextView) convertView.findViewById(R.id.textOptionName);
		t.setText(options.get(pos).toString());
		
		t.setSelected(true);

		//smile
		final ImageView favbut = (ImageView) convertView.findViewById(R.id.butFav);
		
		 // The listener sits on the whole row layout rather than the icon, so a tap anywhere in
		 // the row changes the score.
		 LinearLayout ll = (LinearLayout)convertView.findViewById(R.id.layout_rate_id);
		ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// toggleScore decides the next score; this handler only steps in when that score
				// is FAVORITE.
				options.get(pos).toggleScore();
				boolean thereIsFavYet = false;
				//only ONE can be the favourite... if another one already is, undo the toggle
				if(options.get(pos).getScore()==SCORE.FAVORITE){
					// With options 0 and 2, and option 0 already FAVORITE, a tap that makes option
					// 2 FAVORITE finds index 0. Option 2 is then toggled once more and moves on
					// from FAVORITE.
					for(int i=0;i<options.size();i++){
						if((pos!=i)&&
								(options.get(i).getScore()==SCORE.FAVORITE)){
							thereIsFavYet = true;
							break;
						}
					}
					if(thereIsFavYet)
						options.get(pos).toggleScore();
				}
				notifyDataSetChanged();
			}
		});
		
		
		// Score to icon: FAVORITE is best, GOOD good, BAD bad, and REGULAR or any other value medium.
		switch(options.get(pos).getScore()){
		case SCORE.FAVORITE:
			favbut.setImageDrawable(
					convertView.getResources().getDrawable(R.drawable.smilebest));
			break;
		case SCORE.REGULAR:
			favbut.setImageDrawable(
					convertView.getResources().getDrawable(R.drawable.smilemedium));
			break;
		case SCORE.GOOD:
			favbut.setImageDrawable(
					convertView.getResources().getDrawable(R.drawable.smilegood));
			break;
		case SCORE.BAD:
			favbut.setImageDrawable(
					convertView.getResources().getDrawable(R.drawable.smilebad));
			break;
		default:
			favbut.setImageDrawable(
					convertView.getResources().getDrawable(R.drawable.smilemedium));
			break;			
		}//end smile

		return convertView;
	}
}
