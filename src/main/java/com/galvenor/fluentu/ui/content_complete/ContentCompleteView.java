/*
 * Operations the completion screen offers its presenter: reading the content type, course id, skip
 * state and a Context, and receiving the title, bound content or flashcard, status, progress
 * drawable and value, and a sound cue.
 */
package com.galvenor.fluentu.ui.content_complete;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;

public interface ContentCompleteView {

    Context provideContext();

    /**
     * The presenter compares this with "Flashcard" to choose between flashcard and content
     * loading.
     */
    String getContentType();

    void setScreenTitle(int title);

    void bindContent(FContent content);

    void showError(String message);

    void updateLearnProgressValue(Drawable drawable, int progress);

    void setStatusCompleted();

    void setStatusRfr();

    String getAudioIds();

    boolean isCompleteSkipped();

    void playSound();

    void bindFlashcard(FuFlashcard flashcard);

    long getCourseId();
}
