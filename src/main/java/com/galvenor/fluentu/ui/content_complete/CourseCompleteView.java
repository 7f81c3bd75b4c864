/*
 * Callbacks the completion presenter uses to push the title, status, progress, course, image data
 * and sound to the screen.
 */
package com.galvenor.fluentu.ui.content_complete;

import android.graphics.drawable.Drawable;

import androidx.core.util.Pair;

import com.galvenor.fluentu.db.dao.FuCourse;

import java.util.List;

public interface CourseCompleteView {
    void setScreenTitle(int titleId);
    void showError(String error);
    void bindCourse(FuCourse course);
    void updateLearnProgressValue(Drawable progressDrawable, int value);
    void setStatusRfr();
    void setStatusCompleted();
    void playSound();

    /**
     * Receives (entity id, entity type) pairs, at most four of them from the presenter.
     */
    void bindImages(List<Pair<Integer, String>> list);
}
