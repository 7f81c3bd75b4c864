/*
 * Presenter for the learn screen that syncs progress, listens for bus events while a view is
 * attached and queries best content for the current user. Progress sync runs on the io scheduler
 * and delivers on the main thread. Its subscription joins a composite that detachView disposes
 * together with the bus subscription and any single subscription. attachView must run before
 * detachView, which disposes the bus subscription without a null check.
 */
package courses.list;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;

import javax.inject.Inject;

import com.galvenor.fluentu.utils.rxbus.RxBus;
import io.reactivex.schedulers.Schedulers;
import app.sync.ErrorHandler2;
import app.sync.ProgressManager;
import app.sync.SwitchingCallback;
import app.util.AppPreferences;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.settings.LocalStore;
import data.api.UserStatus;
import learn.view.LearnPresenter;
import learn.view.LearnProgressView;

public final class ReviewPresenter implements LearnPresenter {

    @Inject public DaoSession daoSession;
    @Inject public RxBus analytics;
    @Inject public ProgressManager courseRepository;
    @Inject public IBestContentInteractor recommendationRepository;
    @Inject public LocalStore contentSource;
    @Inject public UserStatus preferenceStore;

    public FUser user;
    /**
     * Owns the progress sync subscriptions and is created once with the presenter.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public LearnProgressView view;
    public LambdaObserver contentSubscription;
    public ConsumerSingleObserver singleSubscription;

    public Disposable refreshSubscription;

    public boolean dataReady;
    public boolean wordsEmpty;
    public boolean pendingRefresh;
    public boolean loading;

    @Inject public ReviewPresenter() {
    }

    public final void loadContent() {
        disposables.add(courseRepository.syncProgress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandler2(this, 13), new com.google.cloud.speech.v1p1beta1.stub.c_2(2)));
    }

    /**
     * Returns null unless accountType is 1. A missing user row for the stored user id falls back
     * to level 1, as in the course query.
     */
    public final List<BestContent> loadBestContent() {
        // The user is loaded afresh from the DAO by the stored id, not taken from the user field.
        long userId = AppPreferences.getInstance().getUserId();
        FUser user = daoSession.getFUserDao().load(userId);

        List<BestContent> bestContentList = null;
        AppPreferences settings = AppPreferences.getInstance();
        // The interactor is queried only when userState is 1; any other state returns null.
        if (FluentUApplication.userState == 1) {
            IBestContentInteractor contentRepository = this.recommendationRepository;
            bestContentList = contentRepository.getBestContent(settings.getUserLanguage(),
                    user == null ? 1 : user.getLanguageLevel(),
                    settings.getUserLocale());
        }

        return bestContentList;
    }

    @Override public final void attachView(LearnProgressView view) {
        this.view = view;
        // Bus events that pass the filter are observed on the main thread and go to the callback;
        // the observer is kept so detachView can dispose it.
        this.contentSubscription = (LambdaObserver) analytics.toObservable().filter(new com.google.cloud.speech.v1p1beta1.stub.g_2(4))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchingCallback(this, 10));
    }

    /**
     * True as soon as any entry has a course id above 0, so ids 0 and 7 give true; a null or empty
     * list gives false.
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

    public final FUser getUser() {
        return user;
    }

    /** The course screen's premium tooltips go to paying users only. */
    public final boolean isUserActive(FUser user) {
        return preferenceStore.isPremium(user);
    }

    @Override public final void detachView() {
        if(!this.contentSubscription.isDisposed()){
            this.contentSubscription.dispose();
        }
        if(this.singleSubscription != null && !this.singleSubscription.isDisposed()){
            this.singleSubscription.dispose();
        }
        // Once disposed, the composite is not recreated, so a later loadContent subscription is
        // disposed as soon as it is added.
        if(this.disposables != null && !this.disposables.isDisposed()){
            this.disposables.dispose();
        }
        // The view reference is dropped so the presenter no longer holds the detached view.
        this.view = null;
    }
}
