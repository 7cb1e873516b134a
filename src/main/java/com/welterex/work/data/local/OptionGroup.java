/*
 * Pairs a label with a list of option strings; only getters exist, so both fields start as null.
 */
package com.welterex.work.data.local;

import java.util.List;

public class OptionGroup {

    private String label;

    private List<String> options;

    public String getLabel() {
        return label;
    }

    public List<String> getOptions() {
        return options;
    }
}
