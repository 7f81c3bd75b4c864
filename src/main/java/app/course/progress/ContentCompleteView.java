/*
 * What a content-complete screen offers its presenter: showing content, a flashcard, completion or
 * a review prompt, setting or showing progress, resetting views, and reporting its content id,
 * type and Context.
 */
package app.course.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;

public interface ContentCompleteView {
    public void showContent(FContent content);

    public void showFlashcard(FuFlashcard flashcard);

    public void showCompletion();

    public void setProgressIcon(int progress, Drawable icon);

    public void resetViews();

    public void showReviewPrompt();

    public long getContentId();

    public String getContentType();

    public Context getContext();

    public void showProgress(int progress);

    public boolean isProgressAnimating();
}
