/*
 * RxJava function whose kind picks one of several flatMap steps; cases 0 to 2 return a new
 * Observable built from the input and target. Kind 0 stores a visitor-hash response and emits
 * true. Kind 1 reloads and saves content view counts, with token-error and retry handling. Kind 2
 * turns a course list into review screen rows.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.ContentViewCountNetModel;
import com.galvenor.fluentu.net.models.VisitorHashResponse;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;
import app.stats.DispatchingMapper;
import courses.list.ReviewPresenter;

public final class SwitchFunction implements Function {
    public final int kind;
    public final Object target;

    public SwitchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                ((VisitorHashInteractor) target).onVisitorHash((VisitorHashResponse) input);
                // The response is consumed for its side effect; downstream sees exactly one true.
                return Observable.just(Boolean.TRUE);
            case 1:
                {
                    ObveNiaPresenter presenter = (ObveNiaPresenter) target;
                    // Posts a progress value of 60 tagged syncDailyGoal before the view-count
                    // request starts.
                    presenter.eventBus.send(new ProgressModel(60.0F, "syncDailyGoal"));
                    Observable first = presenter.loadContentViewCount();
                    Observable<Response<ContentViewCountNetModel>> viewCounts = presenter.loadContentViewCount();
                    Observable<AccessToken> token = presenter.getAccessToken();
                    // The first count request is subscribed. On error, AccessTokenErrorHandler
                    // receives the token observable and a separately built second count request to
                    // resume with. retryWhen wraps both, so a retry starts again from the first
                    // request, and defaultIfEmpty makes an empty result emit true.
                    return first.onErrorResumeNext(new AccessTokenErrorHandler(presenter, token, viewCounts))
                            .retryWhen(new RetryWithDelay(3, 2000, ObveNiaPresenter.class.getSimpleName()))
                            .flatMap(response -> presenter.saveContentViewCounts((Response<ContentViewCountNetModel>) response))
                            .defaultIfEmpty(Boolean.TRUE);
                }
            case 2:
                {
                    ReviewPresenter presenter = (ReviewPresenter) target;
                    List list = (List) input;
                    Observable result;
                    // An empty course list short-circuits to one empty list and leaves wordsEmpty
                    // unchanged.
                    if (!list.isEmpty()) {
                        presenter.wordsEmpty = false;
                        // Only the first course is used. Its pk is a long, so only digits can
                        // appear at that spot in the concatenated SQL below.
                        long coursePk = ((FuCourse) list.get(0)).getPk();
                        FUser user = presenter.user;
                        // Access is granted when there is no user or the user is premium.
                        boolean hasAccess = user == null || presenter.preferenceStore.isPremium(user);
                        // The review and vocab rows come from the local store (BackgroundTask kind 1 built the same rows).
                        Observable loader = Observable.fromCallable(() -> presenter.contentSource.buildStatItems(hasAccess, presenter.view.getContext())).subscribeOn(Schedulers.io());
                        List items = presenter.loadBestContent();
                        // zip waits for both the stat items and the mapped playlist list and pairs
                        // one of each. A failure or an empty completion in either yields no
                        // combined value.
                        result = Observable.zip(loader,
                                Observable.just("SELECT DISTINCT FUCOURSE.PK, FUCOURSE.TITLE, FUCOURSE.DIFFICULTY,FUCOURSE.ITEMS_COUNT,FUCOURSE.DESCRIPTION, FUCOURSE.IS_PREMIUM, FURATING.COUNT as RATING_COUNT, FURATING.AVG as RATING FROM FUCOURSEENTITY JOIN FUCOURSE ON FUCOURSEENTITY.ENTITY = FUCOURSE.PK left Join FURATING ON FUCOURSE.PK = FURATING.ENTITY and FURATING.TYPE = 'playlist'  WHERE FUCOURSEENTITY.COURSE ="
                                + coursePk
                                + " AND FUCOURSEENTITY.ENTITY_TYPE = 'course' AND FUCOURSE.TYPE = 'playlist' ORDER BY FUCOURSE.DIFFICULTY, FUCOURSEENTITY.DATE")
                                .flatMap(new DispatchFunction(presenter, 8)).doAfterNext(new com.google.cloud.speech.v1p1beta1.stub.d_2(7))
                                .map(new DispatchingMapper(presenter, hasAccess, items)).toList().toObservable(), new app.dispatch.CallbackDispatcher(presenter, 1));
                    } else {
                        result = Observable.just(new ArrayList<>());
                    }
                    return result;
                }
            case 3:
                throw new UnsupportedOperationException("ObveNiaManager sync-result step: a game-plan builder lambda the builder now runs inline; no caller builds this case");
            case 4:
                throw new UnsupportedOperationException("CaptionStateBuilder words step: a game-plan builder lambda the builder now runs inline; no caller builds this case");
            default:
                throw new UnsupportedOperationException("DefinitionStateBuilder definitions step: a game-plan builder lambda the builder now runs inline; no caller builds this case");
        }
    }
}
