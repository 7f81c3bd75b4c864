/*
 * Carries the display data of one course as a ListItem row, with the user's FuProgress attached
 * once loaded. It reports the COURSE list type and the "Course" content type, so list code can
 * tell it apart from other rows. SearchPresenterImpl relies on this when it collects course ids to
 * load progress.
 */
package com.galvenor.fluentu.ui.main_flow.courses.model;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;

/**
 * Course row of the course and search lists: the course and its level, size, rating and the
 * user's progress in it.
 */
public class CourseItemModel implements ListItem {

    /**
     * getId, getPrimaryKey and the search presenter's course progress lookup all read this one
     * value.
     */
    private long id;
    /**
     * The title, description, difficulty, item count and rating fields are public as well as
     * behind setters, so a write through either path lands in the same field.
     */
    public String title;
    public String description;
    public int difficulty;
    public int itemsCount;
    private boolean premium;
    public int ratingCount;
    public float rating;
    private boolean loadingProgress;
    /**
     * This stays null until setProgress is called.
     */
    private FuProgress progress;
    private boolean hasBestContent;

    @Override
    public String getContentType() {
        return "Course";
    }

    @Override
    public int getListItemType() {
        return ListItem.COURSE;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public boolean isLoadingProgress() {
        return loadingProgress;
    }

    public FuProgress getProgress() {
        return progress;
    }

    public void setProgress(FuProgress progress) {
        this.progress = progress;
    }

    public boolean isHasBestContent() {
        return hasBestContent;
    }

    public void setHasBestContent(boolean hasBestContent) {
        this.hasBestContent = hasBestContent;
    }

    /** Key of the course row; the same value as the id. */
    public long getPrimaryKey() {
        return id;
    }
}
