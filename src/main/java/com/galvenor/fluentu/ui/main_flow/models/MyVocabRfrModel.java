/*
 * Holds one entry for the main flow list: a title, word and caption counts, a premium flag, a
 * numeric type and an id, all changeable through setters. The type field tells the two kinds
 * apart, but the list item type reported to the list stays the same for both.
 */
package com.galvenor.fluentu.ui.main_flow.models;

import java.util.Objects;

public class MyVocabRfrModel implements ListItem {
    /**
     * Values meant for the type field. The constructor and setType accept any int, so nothing
     * limits type to these two.
     */
    public static final int MY_VOCAB_TYPE = 0;
    public static final int RFR_TYPE = 1;

    private String title;
    private int wordsCount;
    private int captionsCount;
    private boolean isPremium;
    private int type;
    private long id;

    public MyVocabRfrModel(String title, int wordsCount, int captionsCount, boolean isPremium, int type, long id) {
        this.title = title;
        this.wordsCount = wordsCount;
        this.captionsCount = captionsCount;
        this.isPremium = isPremium;
        this.type = type;
        this.id = id;
    }

    @Override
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

    public int getWordsCount() {
        return wordsCount;
    }

    public void setWordsCount(int wordsCount) {
        this.wordsCount = wordsCount;
    }

    public int getCaptionsCount() {
        return captionsCount;
    }

    public void setCaptionsCount(int captionsCount) {
        this.captionsCount = captionsCount;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyVocabRfrModel model = (MyVocabRfrModel) o;
        // All six fields take part, with the title compared by content. hashCode hashes the same
        // six fields, so equal models always give equal hashes.
        return wordsCount == model.wordsCount &&
                captionsCount == model.captionsCount &&
                isPremium == model.isPremium &&
                type == model.type &&
                id == model.id &&
                title.equals(model.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, wordsCount, captionsCount, isPremium, type, id);
    }

    /**
     * Returns a constant string, the same for both type values.
     */
    @Override
    public String getContentType() {
        return "Other";
    }

    /**
     * Returns 1 for every instance, whatever the type field holds.
     */
    @Override
    public int getListItemType() {
        return 1;
    }
}
