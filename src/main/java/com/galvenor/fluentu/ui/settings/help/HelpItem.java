package com.galvenor.fluentu.ui.settings.help;

/**
 * One row of the help list: a category, a section header or an article, told apart by type
 * (HelpItemType). The id is the help-centre id of that category, section or article.
 */
public class HelpItem {
    private long id;
    private String title;
    @HelpItemType
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @HelpItemType
    public int getType() {
        return type;
    }

    public void setType(@HelpItemType int type) {
        this.type = type;
    }
}
