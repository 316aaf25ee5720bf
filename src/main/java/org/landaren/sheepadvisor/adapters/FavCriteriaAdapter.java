/*
 * Binds a criterion list to rows, each with a name, a delete button and a favorite button, and
 * edits the caller's list in place. Every getView call rebinds both listeners to the row's current
 * position. notifyDataSetChanged after each edit makes the list redraw, so the positions stay in
 * step after a removal.
 */
package org.landaren.sheepadvisor.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

import org.landaren.decisions.Criterion;
import org.landaren.sheepadvisor.free.R;

public class FavCriteriaAdapter extends BaseAdapter {

	/**
	 * This is the caller's list, so removals and score changes show up there.
	 */
	private ArrayList<Criterion> criteria;
	private Activity activity;
	private int itemLayoutId;

	public FavCriteriaAdapter(Activity a, ArrayList<Criterion> c, int layoutId){
		criteria = c;
		activity = a;
		itemLayoutId = layoutId;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {

		View v = convertView;

		if(v == null){
			LayoutInflater inflater = activity.getLayoutInflater();
			v = inflater.inflate(itemLayoutId, parent, false);
		}

		TextView t = (TextView) v.findViewById(R.id.textCriterionName);
		t.setText(criteria.get(pos).toString());
		
		t.setSelected(true);

		ImageButton ib = (ImageButton) v.findViewById(R.id.butCanc);
		ib.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removing by pos shifts later criteria down one place; the redraw then gives
				// their rows their new positions.
				criteria.remove(pos);
				notifyDataSetChanged();
			}
		});
		
		ImageButton favbut = (ImageButton) v.findViewById(R.id.butFav);
		favbut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				criteria.get(pos).toggleScore();
				//only ONE can be the favourite... set the previous favourite back to regular
				if(criteria.get(pos).getScore()==1){
					for(int i=0;i<criteria.size();i++){
						if(i==pos)
							continue;
						criteria.get(i).setRegular();
					}
				}
				notifyDataSetChanged();
			}
		});

		//smile
		if(criteria.get(pos).getScore()==1){
			favbut.setImageDrawable(v.getResources().getDrawable(R.drawable.smilebest));
		}
		else{
			favbut.setImageDrawable(v.getResources().getDrawable(R.drawable.smilemedium));
		}//end smile
		
		return v;
	}

	@Override
	public int getCount() {
		return criteria.size();
	}

	@Override
	public Object getItem(int position) {
		return criteria.get(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}



}
