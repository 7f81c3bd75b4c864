/*
 * Callback for playlist items inside a course: a tap with the item and four views, a quiz tap with
 * an English-view flag, a trial start, media play, and view holder attachment by id.
 */
package com.galvenor.fluentu.ui.custom.listeners;

import android.view.View;

import com.galvenor.fluentu.ui.inbetween_flow.course.CoursePlaylistAdapter;
import com.galvenor.fluentu.ui.inbetween_flow.model.PlaylistContentModel;

public interface OnItemInbetweenCourseClickListener {
    void onItemClick(PlaylistContentModel item, View progressView, View colorView, View quizBtnView, View thumbnailView);
    void onItemQuizClick(PlaylistContentModel item, boolean canViewEnglish);
    void onItemStartTrialClick();
    void onItemMediaPlayClick(PlaylistContentModel item);
    void onItemAttached(Long id, CoursePlaylistAdapter.ViewHolder coursesViewHolder);
}
