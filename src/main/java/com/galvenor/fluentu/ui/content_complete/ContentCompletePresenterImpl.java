/*
 * Decides what the completion screen shows for one content item or flashcard, based on stored
 * progress records. loadContentById must run first: it stores the id and looks up the FuProgress
 * row by the flashcard or content column, depending on the view's content type. bindContent,
 * loadTitle and checkContentStatus then read that cached progress: learned at 100 with strength at
 * 100 counts as complete, and learned at 100 with lower strength as the rfr state.
 * isCourseComplete separately compares the stored course progress with a freshly computed one to
 * detect a move into learned.
 */
package com.galvenor.fluentu.ui.content_complete;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.ui.learn_progress.ContentProgress;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public final class ContentCompletePresenterImpl implements ContentCompletePresenter {

    private long contentId;
    /**
     * Fetched through the provider on each database access instead of holding one session.
     */
    private Provider<DaoSession> daoSession;
    private FContent content;
    private FuProgress progress;
    private ContentCompleteView view;
    /**
     * Resolved only when isCourseComplete first needs course progress.
     */
    private Lazy<ILearnProgressUtil> learnProgressUtil;
    /**
     * Read once in the constructor, so a later change to the stored setting does not reach a
     * presenter already built.
     */
    private boolean soundFlag;

    @Inject
    public ContentCompletePresenterImpl(Provider<DaoSession> daoSession,
            Lazy<ILearnProgressUtil> learnProgressUtil,
            SharedHelper sharedHelper) {
        this.daoSession = daoSession;
        this.learnProgressUtil = learnProgressUtil;
        this.soundFlag = sharedHelper.getSoundFlag();
    }

    @Override
    public void bindView(ContentCompleteView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        this.view = null;
    }

    @Override
    public void onDestroy() {
        //unused
    }

    @Override
    public boolean isAudio() {
        return content != null && content.getContentType().equals("audio");
    }

    @Override
    public boolean isVideo() {
        return content != null && content.getContentType().equals("video");
    }

    @Override
    public void loadTitle() {
        Timber.d("loadTitle isCompleted%s", isCompleted());
        Timber.d("loadTitle isRfr()%s", isRfr());
        // A view reporting the completion as skipped gets the completed title even without 100/100
        // progress; only this branch plays a sound, and only when soundFlag is set.
        if (isCompleted() || view.isCompleteSkipped()) {
            view.setScreenTitle(R.string.title_content_complete);
            if (soundFlag) {
                view.playSound();
            }
        } else if (isRfr()) {
            view.setScreenTitle(R.string.title_content_rfr);
        }
    }

    @Override
    public void loadContentById(long contentId) {
        this.contentId = contentId;
        Timber.d("loadContentById %s", contentId);
        // The view's content type picks which column of the progress table matches the id:
        // "Flashcard" uses the flashcard column, anything else the content column. unique expects
        // at most one row, and progress stays null when none matches.
        if (view.getContentType().equals("Flashcard")) {
            progress = daoSession.get().getFuProgressDao()
                    .queryBuilder()
                    .where(FuProgressDao.Properties.Flashcard.eq(contentId))
                    .unique();
        } else {
            progress = daoSession.get().getFuProgressDao()
                    .queryBuilder()
                    .where(FuProgressDao.Properties.Content.eq(contentId))
                    .unique();
        }
        if (progress != null) {
            Timber.d("loadContentById progress" + progress.getStrength() + " " + progress.getLearned());
        }
    }

    @Override
    public void bindContent() {
        if (view != null) {
            // For flashcards the content field is never loaded, so isAudio and isVideo return
            // false.
            if (view.getContentType().equals("Flashcard")) {
                loadFlashcardById(contentId);
            } else {
                content = daoSession.get().getFContentDao()
                        .load(contentId);
                view.bindContent(content);
            }
        }

        // Runs even when no view is bound; showProgress checks the view itself.
        showProgress(progress);
    }

    private void loadFlashcardById(long flashcardId) {
        FuFlashcard card = daoSession.get().getFuFlashcardDao().load(flashcardId);
        view.bindFlashcard(card);
    }

    /**
     * Exact float comparison against 100, so learned 100 with strength 99.5 is not completed but
     * is rfr.
     */
    private boolean isCompleted() {
        return progress != null
                && progress.getLearned().floatValue() == 100
                && progress.getStrength().floatValue() == 100;
    }

    private boolean isRfr() {
        return progress != null
                && progress.getLearned().floatValue() == 100
                && progress.getStrength() < 100;
    }

    @Override
    public void checkContentStatus() {
        if (progress != null) {
            Timber.d("checkContentStatus "
                    + progress.getStrength()
                    + " "
                    + progress.getLearned());
        }
        // Nothing is set unless learned is exactly 100, so below that the view keeps its current
        // status. Unlike loadTitle, a skipped completion counts as completed only once learned
        // reaches 100.
        if (view != null && progress != null) {
            if (progress.getLearned().floatValue() == 100) {
                if (progress.getStrength().floatValue() == 100 || view.isCompleteSkipped()) {
                    view.setStatusCompleted();
                } else {
                    view.setStatusRfr();
                }
            }
        }
    }

    @Override
    public boolean isCourseComplete() {
        long courseId = view.getCourseId();
        FuProgress courseProgress = daoSession.get()
                .getFuProgressDao()
                .queryBuilder()
                .where(FuProgressDao.Properties.Course.eq(courseId))
                .unique();
        // -1 marks a missing course progress row, which makes both transition checks false; a row
        // with a null learned or strength reads as 0 instead.
        float currentStrength = -1;
        float currentLearned = -1;
        if (courseProgress != null) {
            currentLearned = courseProgress.getLearned() == null
                    ? 0
                    : courseProgress.getLearned();
            currentStrength = courseProgress.getStrength() == null
                    ? 0
                    : courseProgress.getStrength();
        }
        // If buildCourseProgress yields nothing non-null, blockingSingle falls back to the zero
        // default; the caller's thread waits until the stream completes.
        ContentProgress newProgress = calculateCourseProgress(courseId);

        // True when the course newly reaches learned 100, such as stored 80 and computed 100, or
        // when learned stays at 100 while strength rises to 100, such as stored strength 60 and
        // computed 100.
        return
                checkIfContentChangedToLearned(currentLearned, newProgress)
                || checkIfContentChangedFromRfrToLearned(currentStrength, currentLearned, newProgress);
    }



    private ContentProgress calculateCourseProgress(long courseId) {
        ContentProgress defaultProgress = new ContentProgress(0f, 0f, 1, courseId);

        return learnProgressUtil.get().buildCourseProgress(courseId)
                .filter(contentProgress -> contentProgress != null)
                .blockingSingle(defaultProgress);
    }

    /**
     * currentLearned > -1 rules out the case with no stored course row.
     */
    private boolean checkIfContentChangedToLearned(float currentLearned, ContentProgress newProgress) {
        return currentLearned > -1
                && newProgress != null
                && newProgress.getLearnedValue() == 100
                && currentLearned < 100;
    }

    private boolean checkIfContentChangedFromRfrToLearned(float currentStrength, float currentLearned, ContentProgress newProgress) {
        return currentLearned > -1
                 && currentStrength > -1
                 && newProgress != null
                 && newProgress.getLearnedValue() == 100
                 && currentLearned == 100
                 && newProgress.getStrengthValue() == 100
                 && currentStrength < 100;
    }

    /**
     * The color is light green by default, dark green at learned and strength 100, and orange at
     * learned 100 with lower strength; a skipped completion overrides this to dark green and 100.
     * Learned is cast to int, so 99.7 shows as 99.
     */
    private void showProgress(FuProgress progress) {
        if (view != null) {
            Context context = view.provideContext();
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_light_green);
            float learnedValue = 0;
            if (progress != null) {
                if (progress.getLearned() == 100) {
                    if (progress.getStrength() == 100) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_dark_green);
                    } else {
                        drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_orange);
                    }
                }
                learnedValue = progress.getLearned();
            }
            if (view.isCompleteSkipped()) {
                drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_dark_green);
                learnedValue = 100;
            }
            view.updateLearnProgressValue(drawable, (int) learnedValue);
        }
    }
}
