/*
 * A plain mutable holder. The constructor sets id and name, and selection changes only through
 * setSelected or the public field.
 */
package com.galvenor.fluentu.ui.main_flow.filters;

/**
 * One filter choice (level, format, topic or sort order): its id, its display name and whether
 * the user has it selected. Fields are public and also exposed through getters and setters.
 */
public class FilterModel {

    public long id;
    public String name;
    public boolean selected;

    /**
     * A new instance starts unselected, because selected keeps Java's default of false.
     */
    public FilterModel(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
