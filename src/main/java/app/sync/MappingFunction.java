/*
 * Acts as one RxJava mapping function whose behavior is picked by the type code; each branch casts
 * the shared target to a different presenter, interactor or activity and transforms the emitted
 * value. Branches 0 and 1 store lists in the local database and return TRUE. Branch 2 asks the
 * remote API for a course's progress, and branch 5 zips vocab counts with a content list. Branches
 * 3 and 4 unwrap server replies into a value or an error, branch 7 loads courses for the user's
 * level, and the default turns search text into a search request pair.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuCourseDao;
import com.galvenor.fluentu.interactors.model.ActionResult;
import com.galvenor.fluentu.net.models.CheckPurchaseResponse;
import com.galvenor.fluentu.ui.custom.search.recycler.LimitedRecyclerViewWithTitle;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;

import app.content.ContentPresenter;
import courses.list.ReviewPresenter;
import logging.Logger2;
import app.util.AppPreferences;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public final class MappingFunction implements Function {
    public final int type;
    public final Object target;

    public MappingFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                ComprehensibleRepository captionSource = (ComprehensibleRepository) this.target;
                List list = (List) obj;
                // Null or empty input skips the write; the result is TRUE either way.
                if (list != null && !list.isEmpty()) {
                    captionSource.daoProvider.get().getFuDefPreviewCaptionsDao().insertOrReplaceInTx(list);
                }
                return Boolean.TRUE;
            case 1:
                SyncInteractorBase flashcardDownloader = (SyncInteractorBase) this.target;
                List comprehensibles = (List) obj;
                if (comprehensibles != null && !comprehensibles.isEmpty()) {
                    flashcardDownloader.daoProvider.get().getFuComprehensibleDao().insertOrReplaceInTx(comprehensibles);
                }
                return Boolean.TRUE;
            case 2:
                ProgressManager progressManager = (ProgressManager) this.target;
                final Long courseId = (Long) obj;
                return progressManager.remoteApi.get().getProgress(courseId);
            case 3:
                RatingContentInteractor ratingInteractor = (RatingContentInteractor) this.target;
                Result result = (Result) obj;
                Logger2.log("syncContentRating flatMap");
                // A Result with no response carries a transport error instead; it is re-emitted as
                // an error so downstream sees a failure, not a value.
                if (result.response() == null) {
                    Throwable error = result.error();
                    return Observable.error(error);
                }
                Response response = result.response();
                // Only exactly 200 counts as success; any other code, such as 204 or 304, becomes
                // an HttpException.
                if (response.raw().code() != 200) {
                    return Observable.error(new HttpException(result.response()));
                }
                // The server's Date header is saved as the last rating sync time before the body
                // is passed on.
                ratingInteractor.saveLastUserRatingSyncDate(result.response().headers().get("Date"));
                Object body = result.response().body();
                return Observable.just(body);
            case 4:
                SettingsInteractor settingsInteractor = (SettingsInteractor) this.target;
                CheckPurchaseResponse checkPurchaseResponse = (CheckPurchaseResponse) obj;
                ActionResult actionResult = new ActionResult();
                // Success needs both the success flag and an empty error text; a success flag with
                // any error message still fails, and only the success path saves the purchase.
                if (checkPurchaseResponse.isSuccess() && TextUtils.isEmpty(checkPurchaseResponse.getError())) {
                    settingsInteractor.savePurchaseResponse(checkPurchaseResponse);
                    actionResult.success = true;
                } else {
                    actionResult.success = false;
                    actionResult.error = checkPurchaseResponse.getError();
                }
                return Observable.just(actionResult);
            case 5:
                ContentPresenter contentPresenter = (ContentPresenter) this.target;
                final List contentItems = (List) obj;
                // Observable.just emits once, so zip yields at most one combined item.
                return Observable.zip(contentPresenter.buildVocabCounts(contentItems), Observable.just(contentItems), new com.google.cloud.speech.v1p1beta1.stub.e_2(3));
            case 6:
                // The content-list presenter and its saveContentList interactor are nowhere in the app.
                throw new UnsupportedOperationException("content list save: class not in the tree, not used here");
            case 7:
                ReviewPresenter reviewPresenter = (ReviewPresenter) this.target;
                FUser load = reviewPresenter.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
                reviewPresenter.user = load;
                // With no stored user the difficulty falls back to 1; the loaded user, possibly
                // null, is kept on the presenter.
                int intValue = load == null ? 1 : load.getLanguageLevel().intValue();
                QueryBuilder queryBuilder = reviewPresenter.daoSession.getFuCourseDao().queryBuilder();
                WhereCondition difficulty = FuCourseDao.Properties.Difficulty.eq(intValue);
                // Both conditions are ANDed: a course must match the difficulty and have type
                // "course".
                WhereCondition[] conditions = {FuCourseDao.Properties.Type.eq("course")};
                queryBuilder.where(difficulty, conditions);
                List courses = queryBuilder.build().list();
                // Guarantees the caller a non-null list.
                return courses == null ? new ArrayList() : courses;
            default:
                SearchActivity searchActivity = (SearchActivity) this.target;
                CharSequence charSequence = (CharSequence) obj;
                // 3 = grammar, 2 = title, 1 = words, 0 = everywhere
                int searchType = 1;
                // The three views are checked in order, so if several show all, the first wins;
                // the initial value 1 stays when only the third view is expanded.
                if (((LimitedRecyclerViewWithTitle) searchActivity.binding.resultsBinding.firstView).showingAll) {
                    Logger2.log("Search BY_GRAMMAR");
                    searchType = 3;
                } else if (((LimitedRecyclerViewWithTitle) searchActivity.binding.resultsBinding.secondView).showingAll) {
                    Logger2.log("Search BY_TITLE");
                    searchType = 2;
                } else if (((LimitedRecyclerViewWithTitle) searchActivity.binding.resultsBinding.thirdView).showingAll) {
                    Logger2.log("Search BY_WORDS");
                } else {
                    Logger2.log("Search EVERYWHERE");
                    searchType = 0;
                }
                Logger2.log("Search ");
                // Typing "cat" with no view expanded gives Pair(0, "cat").
                return new Pair(Integer.valueOf(searchType), charSequence.toString());
        }
    }
}
