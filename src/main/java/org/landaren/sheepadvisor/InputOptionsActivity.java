/*
 * Lets the user build the list of options, rejecting empty and duplicate texts. Moving forward
 * requires at least two options. The options are saved and the criteria screen opens. The list is
 * saved on every pause and read again on restart. This keeps the data in step with other screens
 * that save the same AppData.
 */
package org.landaren.sheepadvisor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import org.landaren.decisions.Option;
import org.landaren.sheepadvisor.adapters.TextCancAdapter;
import org.landaren.sheepadvisor.free.R;
import org.landaren.sheepadvisor.util.AppData;

public class InputOptionsActivity extends ActionBarActivity {
	
	private AppData appdata;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_input_options);
		
		appdata = new AppData(this);
		appdata.read(); 
		
		ListView lv = (ListView)findViewById(R.id.listView1);

		// The adapter wraps the list that AppData holds, so adding to that list and calling
		// notifyDataSetChanged refreshes the view.
		TextCancAdapter aa = new TextCancAdapter(this, appdata.getOptionList(), R.layout.option_list_item);

		lv.setAdapter(aa);

		setTitle(R.string.optionslist);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.input_options, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		boolean ret;
		
		switch (id) {
		
		case R.id.action_help:{
			Intent i = new Intent(this, HelpActivity.class);
			i.putExtra(AppData.EXTRA_HELP_CAPTION, getResources().getString(R.string.help_options));
			startActivity(i);
			ret = true;
			break;
		}
		case R.id.action_home:{
			Intent i = new Intent(this, MenuActivity.class);
			startActivity(i);
			ret = true;
			break;
		}
		case R.id.action_forward:{
			
			// Only options already added count here. With one saved option and a second still
			// typed in the field, forward is refused.
			if (appdata.getOptionList().size() < 2){
				Toast.makeText(this, getResources().getString(R.string.fewoptionserror), Toast.LENGTH_LONG).show();
				ret = false;
			}
			else
			{
				// Takes in any text still in the field before saving. Its result is ignored, so a
				// duplicate or empty entry is dropped silently.
				addOptionToList();
				appdata.save();
				Intent i = new Intent(this, InputCriteriaActivity.class);
				startActivity(i);
				ret = true;
				break;
			}
			
			break;
		}
		default:{
			ret =  super.onOptionsItemSelected(item);
		}
		}
		
		return ret;
	}
	
	public void onButAdd(View v){
		if (addOptionToList() == 1)
			Toast.makeText(this, getResources().getString(R.string.duplicateerror), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns 1 only for a duplicate, compared by exact, case-sensitive text, and 0 otherwise,
	 * including for empty text. The field is cleared only after a successful add.
	 */
	private int addOptionToList(){
		int toret = 0;
		EditText e = (EditText)findViewById(R.id.editText1);
		String stringtoadd = e.getText().toString();
		
		if (stringtoadd.length()>0){
			
			int duplicate = 0;
			for (Option s : appdata.getOptionList()){
				
				if (s.toString().equals(stringtoadd)) {
					duplicate = 1;
					break;
				}
				
			}
			
			if (duplicate==0) {
				appdata.getOptionList().add(new Option(stringtoadd));
				ListView lv = (ListView)findViewById(R.id.listView1);
				TextCancAdapter a = (TextCancAdapter)lv.getAdapter();
				a.notifyDataSetChanged();
				e.setText("");
			}
			else
				toret = 1;
			
		}
		
		return toret;
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// The criteria screen may have saved since onCreate: read again, so that onPause does not
		// save the older criteria over it.
		appdata.read();
		ListView lv = (ListView)findViewById(R.id.listView1);
		// Gives the view an adapter over the option list as it was just read.
		lv.setAdapter(new TextCancAdapter(this, appdata.getOptionList(), R.layout.option_list_item));
	}

	@Override
	public void onPause() {
		super.onPause();
		appdata.save();
	}
}
