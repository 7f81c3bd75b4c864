/*
 * Drives a course completion screen from the stored progress row of one course: it sets the title,
 * status, progress icon and percentage, and sends the course plus up to four entity image keys to
 * a bound view. Callers bind the view and call loadCourse before the other loading methods, since
 * they all read the progress that loadCourse stores. The entity lookup runs on the io scheduler,
 * and unbindView drops it if it is still pending.
 */
package com.galvenor.fluentu.ui.content_complete;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public final class CourseCompletePresenterImpl implements CourseCompletePresenter {

    /**
     * The sound setting is read once here, so later changes to it are not seen by this presenter.
     */
    @Inject
    public CourseCompletePresenterImpl(Lazy<DaoSession> daoSession,
                                       Context context,
                                       SharedHelper sharedHelper) {
        this.daoSession = daoSession;
        this.context = context;
        soundFlag = sharedHelper.getSoundFlag();
    }

    private Lazy<DaoSession> daoSession;
    private Context context;
    private CourseCompleteView view;
    private boolean soundFlag;

    private long courseId;


    /**
     * Set by loadCourse; null when no row matched, which every check below treats as neither
     * completed nor rfr.
     */
    private FuProgress progress;


    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroy() {
        compositeDisposable = null;
    }

    @Override
    public void bindView(CourseCompleteView view) {
        this.view = view;
    }

    /**
     * Clearing disposes a pending entity query, so its main-thread callback does not reach a
     * released view.
     */
    @Override
    public void unbindView() {
        compositeDisposable.clear();
        view = null;
    }

    /**
     * Needs a bound view and a prior loadCourse; progress in neither state leaves the title
     * unchanged and plays no sound.
     */
    @Override
    public void loadTitle() {

        if(isCompleted()) {
            view.setScreenTitle(R.string.title_playlist_complete);
            if(soundFlag)
                view.playSound();
        } else if(isRfr())
            view.setScreenTitle(R.string.title_content_rfr);
    }


    @Override
    public void loadCourse(long courseId) {
        this.courseId = courseId;
        // Runs synchronously on the calling thread and keeps the one progress row whose course
        // matches the id.
        progress = daoSession.get().getFuProgressDao().queryBuilder().where(FuProgressDao.Properties.Course.eq(this.courseId)).unique();
    }

    @Override
    public void bindCourse() {
        if (view == null) {
            return;
        }
        // The course is loaded synchronously; the entity query then keeps at most four entities of
        // this course whose type is not "course", maps each to an (entity id, entity type) pair
        // and delivers the whole list to bindImages on the main thread.
        view.bindCourse(daoSession.get().getFuCourseDao().load(this.courseId));
        //get items
        compositeDisposable.add( Observable.just(this.courseId)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<Long, ObservableSource<FuCourseEntity>>) courseId -> Observable.fromIterable(daoSession.get().getFuCourseEntityDao().queryBuilder()
                        .where(FuCourseEntityDao.Properties.Course.eq(courseId), FuCourseEntityDao.Properties.EntityType.notEq("course"))
                        .limit(4)
                        .list()))
                .map((Function<FuCourseEntity, Pair<Integer, String>>) fuCourseEntity -> new Pair<>(fuCourseEntity.getEntityId(), fuCourseEntity.getEntityType()))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.bindImages(list)));
        // Runs right away on this thread, so the progress bar is normally set before the image
        // list arrives.
        showProgress(progress);
    }

    /**
     * Both values must equal exactly 100; learned 100 with strength 99.5 is rfr, and learned 99.9
     * is neither state.
     */
    private boolean isCompleted() {
        return (progress != null && progress.getLearned() == 100f && progress.getStrength() == 100f);
    }

    private boolean isRfr() {
        return (progress != null && progress.getLearned() == 100f && progress.getStrength() < 100f);
    }

    @Override
    public void checkContentStatus() {
        if (view == null) {
            return;
        }
        if ( progress != null && progress.getLearned() == 100f) {
            if (progress.getStrength() == 100f) {
                view.setStatusCompleted();
            } else {
                view.setStatusRfr();
            }
        }
    }


    /**
     * Learned 100 picks dark green when strength is also 100 and orange otherwise; anything else
     * keeps light green. Learned is truncated, so 87.6 shows 87, and a missing progress row shows
     * 0.
     */
    private void showProgress(FuProgress progress) {
        if (view == null) {
            return;
        }
        Drawable icon = ContextCompat.getDrawable(context,R.drawable.browse_progress_light_green);
        float percent = 0;
        if (progress != null) {
            if ( progress.getLearned() == 100f) {
                if (progress.getStrength() == 100f) {
                    icon = ContextCompat.getDrawable(context,R.drawable.browse_progress_dark_green);
                } else {
                    icon = ContextCompat.getDrawable(context,R.drawable.browse_progress_orange);
                }
            }
            percent = progress.getLearned();
        }
        view.updateLearnProgressValue(icon, (int) percent);
    }

}
