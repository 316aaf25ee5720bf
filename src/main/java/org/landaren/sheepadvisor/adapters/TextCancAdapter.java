/*
 * Binds a list of options to rows with a name and a delete button, and the button removes the
 * option from the caller's list. Listeners are rebound on every getView, so each button removes
 * the entry at its row's current position.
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

import org.landaren.decisions.Option;
import org.landaren.sheepadvisor.free.R;

public class TextCancAdapter extends BaseAdapter {

	/**
	 * This is the caller's list itself, so a delete changes it for every holder.
	 */
	private ArrayList<Option> elements;
	private Activity activity;
	private int itemLayoutId;


	public TextCancAdapter(Activity a, ArrayList<Option> l, int layoutId){

		elements = l;
		activity = a;
		itemLayoutId = layoutId;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {

		View v = convertView;

		if(v == null){
			
			LayoutInflater i = activity.getLayoutInflater();
			v = i.inflate(itemLayoutId, parent, false);
		}

		TextView t = (TextView) v.findViewById(R.id.textOptionName);
		t.setText(elements.get(pos).toString());
		
		t.setSelected(true);

		ImageButton ib = (ImageButton) v.findViewById(R.id.butCanc);
		ib.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Removing at pos shifts later options down; notifyDataSetChanged redraws the rows
				// so the buttons pick up their new positions.
				elements.remove(pos);
				notifyDataSetChanged();
			}
		});

		return v;
	}

	@Override
	public int getCount() {

		return elements.size();
	}

	@Override
	public Object getItem(int pos) {

		return elements.get(pos);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


}
