/*
 * A ListItem for the rating card, reporting the REVIEW_POPUP list type and the "Other" content
 * type. The card's position and current RatingState step are both set from outside through the
 * setters.
 */
package com.galvenor.fluentu.ui.main_flow.rating;

import com.galvenor.fluentu.ui.main_flow.models.ListItem;

/**
 * The "rate the app" card placed in the browse list: its position in the list and the step it
 * shows (a RatingState value).
 */
public class RatingItemModel implements ListItem {

    private int position;
    /**
     * state holds 0 until setState is first called.
     */
    @RatingState
    private int state;

    @Override
    public String getContentType() {
        return "Other";
    }

    /** Only one such card appears in a list, so a fixed id is enough. */
    @Override
    public long getId() {
        return -2;
    }

    @Override
    public int getListItemType() {
        return ListItem.REVIEW_POPUP;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @RatingState
    public int getState() {
        return state;
    }

    public void setState(@RatingState int state) {
        this.state = state;
    }
}
