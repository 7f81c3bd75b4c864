package app.ui2;

import androidx.core.content.ContextCompat;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;

import com.galvenor.fluentu.ui.daily_goal.DailyGoalPresenter;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalView;
import app.learnmode2.CaptionExampleView;
import app.course.progress.ProgressPresenter;
import app.course.progress.ProgressView2;
import app.sync.ActionMapper;
import app.sync.DispatchFunction;
import app.sync.SyncResultConsumer;
import app.learn.wordcard.DismissCallback;
import com.galvenor.fluentu.ui.learn.wc.WordCardFragment;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.instabug.survey.SurveyPlugin;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerBridge;


import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

/**
 * Dispatches on kind. target must be the type that kind's branch casts to, or a ClassCastException
 * follows. Any kind outside 0–5 takes the default branch.
 */
public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The progress bar's delayed show (ContentLoadingProgressBar.show does this work).
            case 0:
                ((ContentLoadingProgressBar) this.target).show();
                return;
            case 1:
                CourseCompleteActivity courseCompleteActivity = (CourseCompleteActivity) this.target;
                ProgressPresenter progressPresenter = (ProgressPresenter) courseCompleteActivity.getPresenter();
                ProgressView2 view = progressPresenter.view;
                // Nothing runs when the presenter has no view.
                if (view != null) {
                    view.showCourse(progressPresenter.daoSession.get().getFuCourseDao().load(progressPresenter.courseId));
                    // The subscription goes into disposables, so disposing them also ends it.
                    CompositeDisposable disposables = progressPresenter.disposables;
                    Single single = Observable.just(progressPresenter.courseId).subscribeOn(Schedulers.io()).flatMap(new DispatchFunction(progressPresenter, 6)).map(new ActionMapper(6)).toList().observeOn(AndroidSchedulers.mainThread());
                    disposables.add(single.subscribe(new SyncResultConsumer(progressPresenter, 4), Functions.ERROR_CONSUMER));

                    FuProgress courseProgress = progressPresenter.progress;
                    if (progressPresenter.view != null) {
                        Context context = progressPresenter.context;
                        Drawable drawable = ContextCompat.getDrawable(context, 2131230869);
                        float value = 0.0f;
                        // With no progress, value stays 0 and the first drawable is kept.
                        if (courseProgress != null) {
                            // A fully learned course shows its strength instead of its learned share.
                            if (courseProgress.getLearned().floatValue() == 100.0f) {
                                drawable = courseProgress.getStrength().floatValue() == 100.0f
                                        ? ContextCompat.getDrawable(progressPresenter.context, 2131230868)
                                        : ContextCompat.getDrawable(progressPresenter.context, 2131230870);
                            }
                            // Shows learned below 100 and strength at 100. The int cast truncates,
                            // so 99.7 becomes 99.
                            value = courseProgress.getLearned().floatValue() == 100.0f ? courseProgress.getStrength() : courseProgress.getLearned();
                        }
                        progressPresenter.view.showItemIcon((int) value, drawable);
                    }
                }
                return;
            case 2:
                DailyGoalPresenter dailyGoalPresenter = (DailyGoalPresenter) ((DailyGoalActivity) this.target).presenter;
                DailyGoalView dailyGoalView = dailyGoalPresenter.view;
                if (dailyGoalView != null) {
                    dailyGoalView.showRandomBgImage(dailyGoalPresenter.bgImage);
                }
                return;
            case 3:
                ((InbetweenContentActivity) this.target).proceed();
                return;
            case 4:
                WordCardFragment wordCardFragment = (WordCardFragment) this.target;
                LoopViewPager pager = wordCardFragment.binding.pager;
                // Finds the current page by a tag equal to its position. If nothing matches, no
                // tooltip is made.
                CaptionExampleView captionExampleView = (CaptionExampleView) pager.findViewWithTag(pager.getCurrentItem());
                if (captionExampleView != null) {
                    ViewGroup llDefinitionsContainer = captionExampleView.getCvExample().getLlDefinitionsContainer();
                    View anchor;
                    if (llDefinitionsContainer.getChildCount() > 0) {
                        anchor = llDefinitionsContainer.getChildAt(0);
                    } else {
                        anchor = null;
                    }
                    // Shows a tooltip anchored to the first definition.
                    if (anchor != null) {
                        q2.u_2.a_2 builder = new q2.u_2.a_2(wordCardFragment.getActivity());
                        builder.g = anchor;
                        builder.o = 1;
                        builder.a(2131230863);
                        builder.p = 1;
                        builder.n = 2131361924;
                        builder.c(2131558808, 2131363326);
                        builder.b = 180;
                        builder.i = (int) wordCardFragment.getContext().getResources().getDimension(2131165278);
                        builder.f = wordCardFragment.textProvider.getText(wordCardFragment.getContext(), "CTW");
                        builder.r = new DismissCallback(wordCardFragment);
                        wordCardFragment.tooltip = builder.b();
                        // The tooltip is built and stored either way, but shown only while the
                        // activity is not finishing.
                        if (wordCardFragment.getActivity() != null && !wordCardFragment.getActivity().isFinishing()) {
                            wordCardFragment.tooltip.i(0L);
                        }
                    }
                }
                return;
            case 5:
                SurveyPlugin.a((SurveyPlugin) this.target);
                return;
            default:
                ((YouTubePlayerBridge) this.target).a.onYouTubeIframeAPIReady();
                return;
        }
    }
}
