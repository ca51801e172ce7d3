/*
 * Holds a fixed text and a flag that can change: the constructor sets the text once and it has no
 * setter, while selected can be changed later.
 */
package com.dralalix.juba.bean;

/**
 * One choice in a report/reason list (client only).
 */
public class Report {

    private String desc;
    private boolean selected;

    public Report(String desc, boolean selected) {
        this.desc = desc;
        this.selected = selected;
    }

    public String getDesc() {
        return desc;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
