/*
 * Plain holder for the two lists and the title that AppData reads and writes; the getters and
 * setters hand over the list objects themselves, not copies.
 */
package org.landaren.sheepadvisor.util;

import java.io.Serializable;
import java.util.ArrayList;

import org.landaren.decisions.Criterion;
import org.landaren.decisions.Option;

public class AppDataBean implements Serializable {
    /**
     * A fixed value keeps Java serialization of saved instances compatible when the class changes
     * in compatible ways.
     */
    private static final long serialVersionUID = -9161384154150240182L;

    private ArrayList<Criterion> listCriteria;
    private ArrayList<Option> listOptions;
    private String title;

    public ArrayList<Option> getListOptions() {
        return listOptions;
    }

    public void setListOptions(ArrayList<Option> listOptions) {
        this.listOptions = listOptions;
    }

    public ArrayList<Criterion> getListCriteria() {
        return listCriteria;
    }

    public void setListCriteria(ArrayList<Criterion> listCriteria) {
        this.listCriteria = listCriteria;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
