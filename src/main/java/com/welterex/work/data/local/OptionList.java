/*
 * Holds option names and their matching values in parallel arrays, plus a title and a selected
 * index (0 by default). The names-only constructor uses one array for both, so each value equals
 * its name. The list constructor copies each model's name and value in order. For example, names
 * {"A","B"} with setIndex(1) gives getCurrentName "B".
 */
package com.welterex.work.data.local;

import com.welterex.work.data.model.BaseDataModel;

import java.util.List;

public class OptionList {

    private int index;
    private String title;
    private String[] names;
    private String[] values;

    public OptionList(String[] names, String title) {
        this.names = names;
        this.values = names;
        this.title = title;
    }

    public OptionList(String[] names, String[] values, String title) {
        this.names = names;
        this.values = values;
        this.title = title;
    }

    public OptionList(List<BaseDataModel> options, String title) {
        int size = options.size();
        this.names = new String[size];
        this.values = new String[size];
        this.title = title;
        for (int i = 0; i < size; i++) {
            BaseDataModel model = options.get(i);
            names[i] = model.getName();
            values[i] = model.getValue();
        }
    }

    public String[] getNames() {
        return names;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The index is not range-checked; an index outside the arrays makes both getCurrent methods
     * throw ArrayIndexOutOfBoundsException. The same happens for an empty list.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getCurrentName() {
        return names[index];
    }

    public String getCurrentValue() {
        return values[index];
    }
}
