package courses.list;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.google.cloud.speech.v1.stub.a_2;
import com.google.cloud.speech.v1p1beta1.stub.g_2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;

import javax.inject.Inject;

import com.galvenor.fluentu.utils.rxbus.RxBus;
import io.reactivex.schedulers.Schedulers;
import app.sync.ErrorHandler2;
import app.sync.ProgressManager;
import app.sync.SwitchingCallback;
import app.util.SettingsView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.settings.LocalStore;
import data.api.ContentRepository;
import data.api.UserStatus;
import learn.view.LearnPresenter;
import learn.view.LearnProgressView;

public final class ReviewPresenter implements LearnPresenter {

    @Inject public DaoSession daoSession;
    @Inject public RxBus analytics;
    @Inject public ProgressManager courseRepository;
    @Inject public ContentRepository recommendationRepository;
    @Inject public LocalStore contentSource;
    @Inject public UserStatus preferenceStore;

    public FUser user;
    public CompositeDisposable disposables = new CompositeDisposable();
    public LearnProgressView view;
    public LambdaObserver contentSubscription;
    public ConsumerSingleObserver singleSubscription;

    public boolean dataReady;
    public boolean loading;

    @Inject public ReviewPresenter() {
    }

    /**
     * The returned disposable goes into disposables so detachView disposes it. Once detachView has
     * run, RxJava's CompositeDisposable disposes anything added later straight away, so calling
     * this after detach has no lasting effect.
     */
    public final void loadContent() {
        disposables.add(courseRepository.syncProgress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandler2(this, 13), new a_2(9)));
    }

    /**
     * Returns null unless accountType is 1. Assumes a user row exists for the stored user id,
     * because its language level is read without a check.
     */
    public final List<BestContent> loadBestContent() {
        long userId = SettingsView.getInstance().getUserId();
        FUser user = daoSession.getFUserDao().load(userId);

        List<BestContent> bestContentList = null;
        SettingsView settings = SettingsView.getInstance();
        if (FluentUApplication.accountType == 1) {
            ContentRepository contentRepository = this.recommendationRepository;
            bestContentList = contentRepository.getBestContent(user.getLanguageLevel(),
                    settings.getLanguage(),
                    settings.getDialect());
        }

        return bestContentList;
    }

    /**
     * The view must be a LearnProgressView, or the cast throws. This is the only place
     * contentSubscription is set, and detachView reads it without a null check, so attach must
     * come before detach.
     */
    @Override public final void attachView(Object view) {
        this.view = (LearnProgressView) view;
        this.contentSubscription = analytics.subject.filter(new g_2(4))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchingCallback(this, 10));
    }

    /**
     * True as soon as one entry has a courseId above 0. A null or empty list, or one with only ids
     * of 0 or less, gives false.
     */
    public final boolean hasCourseContent(List<BestContent> bestContentList){
        boolean hasCourseContent = false;
        if(bestContentList != null) {
            for (BestContent bestContent : bestContentList) {
                if (bestContent.getCourseId() > 0l) {
                    hasCourseContent = true;
                    break;
                }
            }
        }
        return hasCourseContent;
    }

    @Override public final void detachView() {
        // Each subscription is disposed only if it is still live. The view is cleared last, after
        // nothing can deliver to it.
        if(!this.contentSubscription.isDisposed()){
            this.contentSubscription.dispose();
        }
        if(this.singleSubscription != null && !this.singleSubscription.isDisposed()){
            this.singleSubscription.dispose();
        }
        if(this.disposables != null && !this.disposables.isDisposed()){
            this.disposables.dispose();
        }
        this.view = null;
    }
}
