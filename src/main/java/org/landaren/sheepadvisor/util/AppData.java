/*
 * Keeps the app's option and criterion lists and a title in memory, and stores them as one JSON
 * object in a private app file. Callers get the live lists from the getters, change them, then
 * call save(). read() loads the file back into fresh lists, so lists fetched before read() are not
 * the ones it fills. save() and read() are linked only through that file and the shared key
 * constants.
 */
package org.landaren.sheepadvisor.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.landaren.decisions.Criterion;
import org.landaren.decisions.Option;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppData {
    //keys:
    public final static String EXTRA_CRITERION_NUM = "org.landaren.sheepadvisor.EXTRA_CRITERION_NUM";
    public final static String EXTRA_HELP_CAPTION = "org.landaren.sheepadvisor.EXTRA_HELP_CAPTION";
    public final static String EXTRA_EXAMPLE_CAPTION = "org.landaren.sheepadvisor.EXTRA_EXAMPLE_CAPTION";

    /**
     * These JSON keys are used by both save() and read(); if they differ, saved data is not found.
     */
    private final static String OPTIONS_LIST = "optionslist";
    private final static String CRITERIA_LIST = "criterialist";

    private final static String TITLE = "appdata";
    private final static String SAVE_FILE_NAME = "dat.json";

    private Context context;

    private AppDataBean data = null;

    /**
     * Starts with two empty lists and a null title; nothing is loaded from disk until read() is
     * called.
     */
    public AppData(Context context)  {
        data = new AppDataBean();
        data.setListCriteria(new ArrayList<>());
        data.setListOptions(new ArrayList<>());

        clear();
        this.context = context;
    }

    /**
     * Returns the bean's own list, not a copy, so edits made through it are written by the next
     * save().
     */
    public ArrayList<Criterion> getCriterionList() {
        return data.getListCriteria();
    }

    public ArrayList<Option> getOptionList() {
        return data.getListOptions();
    }

    public void clear() {
        data.getListCriteria().clear();
        data.getListOptions().clear();
    }

    //save data to disk
    public void save() {
        JSONObject jo = new JSONObject();
        FileOutputStream f;

        try {
            // A null title removes the key instead of storing it, so read() finds no TITLE and
            // keeps its current title.
            jo.put(TITLE, data.getTitle());

            // Each list is a JSONArray, also with one item, since accumulate appends to an array
            // already there. An empty list leaves the key absent; read() checks has() for that.
            if (!data.getListOptions().isEmpty())
                jo.put(OPTIONS_LIST, new JSONArray());
            for(Option option : data.getListOptions()) {
                jo.accumulate(OPTIONS_LIST, option.getAsJSONObject());
            }
            if (!data.getListCriteria().isEmpty())
                jo.put(CRITERIA_LIST, new JSONArray());
            for(Criterion criterion : data.getListCriteria()) {
                jo.accumulate(CRITERIA_LIST, criterion.getAsJSONObject());
            }

            // MODE_PRIVATE replaces any earlier file; getBytes() here and the FileReader in read()
            // both use the default charset, so the text round-trips.
            f = context.openFileOutput(SAVE_FILE_NAME, Context.MODE_PRIVATE);
            f.write(jo.toString().getBytes());
            f.close();
        }
        catch(JSONException|IOException e) {

        }
    }
    //read data from disk
    public void read() {
        StringBuilder content = new StringBuilder();
        String line;
        BufferedReader r;
        File f;

        // New lists are made instead of clearing the old ones, so references handed out earlier
        // keep their old contents; if the file is missing, the new lists stay empty.
        data.setListCriteria(new ArrayList<>());
        data.setListOptions(new ArrayList<>());

        f = new File(context.getFilesDir(), SAVE_FILE_NAME);
        if(f.exists()) {
            try {
                r = new BufferedReader( new FileReader(f));
                while((line = r.readLine()) != null) {
                    content.append(line);
                    content.append('\n');
                }

                r.close();
                // The whole text is parsed before any item is added, so a parse error leaves the
                // lists empty.
                JSONObject jo = new JSONObject(content.toString());
                clear();

                if(jo.has(TITLE))
                    data.setTitle( jo.getString(TITLE));

                if(jo.has(OPTIONS_LIST)) {
                    JSONArray jarray = jo.getJSONArray(OPTIONS_LIST);

                    // Items are added in array order; if one throws, those added before it stay in
                    // the list.
                    for (int i = 0; i < jarray.length(); ++i) {
                        JSONObject item = jarray.getJSONObject(i);

                        Option newOption = new Option(item);
                        data.getListOptions().add(newOption);
                    }
                }

                if(jo.has(CRITERIA_LIST)) {
                    JSONArray jarray = jo.getJSONArray(CRITERIA_LIST);
                    for (int i = 0; i < jarray.length(); ++i) {
                        JSONObject item = jarray.getJSONObject(i);

                        Criterion newCriterion = new Criterion(item);
                        data.getListCriteria().add(newCriterion);
                    }
                }
            }
            catch(IOException | JSONException e) {
                e.printStackTrace();
             }
        }
    }
}
