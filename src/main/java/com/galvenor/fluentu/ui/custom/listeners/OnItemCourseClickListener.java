/*
 * Callback for course list items: a tap with the item and four of its views, and a notice when a
 * view holder is attached for an id.
 */
package com.galvenor.fluentu.ui.custom.listeners;

import android.view.View;

import com.galvenor.fluentu.ui.main_flow.BaseViewHolder;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;

public interface OnItemCourseClickListener {
    void onItemClick(ListItem listItem, View idView, View nameView, View categoryView, View quizView);
    void onItemAttached(long id, BaseViewHolder coursesViewHolder);
}
