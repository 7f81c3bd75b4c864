/*
 * Packs many small RxJava callbacks into one class. As a Consumer, accept runs one of thirteen
 * bodies chosen by kind; as a Function, apply runs one of six. Each body casts target to the
 * presenter, interactor, context or builder it works on, and casts value to the emitted item. So
 * an instance only works when its target and kind match each other and the stream it is subscribed
 * to. Most consumer bodies push results into a view or a presenter field. The function bodies turn
 * an emitted value into a new stream, a query result or a list item.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import android.content.Context;
import android.view.View;

import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.net.models.userdata.StartDataResponse;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;

import app.audio.CaptionsPlaybackPresenter;
import app.browse.BrowseDataSourceFactory;
import app.browse.BrowsePresenter;
import app.browse.view.CourseDownloadTask;
import app.callbacks3.ErrorHandler;
import com.galvenor.fluentu.databinding.ActivitySignPasswordBinding;
import app.callbacks3.ContentEventConsumer;
import app.util.AppPreferences;
import app.drawer.DrawerPresenterImpl;
import app.stats.FlashcardQuery;
import app.obvenia.presenter.ReadyForReviewPresenter;
import app.obvenia.presenter.ReadyForReviewView;
import app.inbetween.CaptionsPresenterImpl;
import app.inbetween.MyVocabPresenterImpl;
import display.ListItem;
import app.recent.RecentPresenterImpl;
import app.recent.RecentView;
import app.review.ReviewEventEmpty;
import app.review.ReviewEventError;
import app.review.ReviewEventSuccess;
import app.streak.ContentView;
import courses.list.ReviewPresenter;
import definitions.WordLookupPresenter;
import display.ContentModel2;
import learn.view.LearnProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.galvenor.fluentu.R;

public final class SwitchingCallback implements Consumer, Function {
   // selects which of the callback bodies below runs
   public final int kind;
   public final Object target;

   /**
    * The arguments come in the order target, then kind, unlike the field order.
    */
   public SwitchingCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      int kind = this.kind;
      // Only kind 1 uses index, as its loop counter.
      int index = 0;
      switch(kind) {
      case 0:
         ((List)this.target).remove(Long.valueOf(((FuProgress)value).getContent().intValue()));
         break;
      case 1:
         CaptionsPlaybackPresenter playbackPresenter = (CaptionsPlaybackPresenter)this.target;
         List captions = (List)value;

         while(true) {
            if (index >= captions.size()) {
               break;
            }

            CaptionWordsViewModel model = (CaptionWordsViewModel)captions.get(index);
            // When a captionId above 0 is set, only the matching caption is stored and the loop
            // stops at the first match. Otherwise every caption is stored. In both cases the key
            // is the start time minus limit, clamped at 0: a start of 1.5 with limit 2.0 is stored
            // under 0.0.
            if (playbackPresenter.captionId > 0L) {
               if (model.getId() == playbackPresenter.captionId) {
                  float shifted = model.getStartTime() - playbackPresenter.limit;
                  float startTime = shifted;
                  if (shifted < 0.0F) {
                     startTime = 0.0F;
                  }

                  playbackPresenter.captionsByTime.put(startTime, model);
                  break;
               }
            } else {
               float offset = model.getStartTime() - playbackPresenter.limit;
               float clamped;
               if (offset < 0.0F) {
                  clamped = 0.0F;
               } else {
                  clamped = offset;
               }

               playbackPresenter.captionsByTime.put(clamped, model);
            }

            ++index;
         }
         break;
      case 2:
         app.streak.ContentPresenter streakPresenter = (app.streak.ContentPresenter)this.target;
         Integer selected = (Integer)value;
         value = selected;
         // A selected value of 0 falls back to the presenter's index, so showProgress only
         // receives 0 when that index is itself 0.
         if (selected == 0) {
            value = streakPresenter.index;
         }

         ContentView contentView = streakPresenter.view;
         if (contentView != null) {
            contentView.showProgress((Integer)value);
         }
         break;
      case 3:
         app.content.ContentPresenter grammarPresenter = (app.content.ContentPresenter)this.target;
         List items = (List)value;
         grammarPresenter.sentences = items;
         List shown;
         // The full list is kept in sentences. When the presenter is not premiumLocked and the
         // list is longer than columnCount, only the first columnCount items are shown; for
         // example, columnCount 3 with 5 items shows 3. When premiumLocked is set, every item is
         // shown.
         if (!grammarPresenter.premiumLocked && items.size() > app.content.ContentPresenter.columnCount) {
            shown = items.subList(0, app.content.ContentPresenter.columnCount);
         } else {
            shown = items;
         }

         grammarPresenter.view.showSuggestions(shown);
         break;
      case 4:
         app.callbacks3.ContentPresenter statusPresenter = (app.callbacks3.ContentPresenter)this.target;
         ObveNiaSession statusSession = (ObveNiaSession)value;
         Intrinsics.checkNotNullParameter(statusPresenter, "this$0");
         // A built session marks the content as being learned (ContentEventConsumer kind 0).
         if (!statusSession.isEmpty()) {
            new ContentEventConsumer(statusPresenter, 0).accept(statusPresenter.contentId);
         }
         break;
      case 5:
         MyVocabPresenterImpl vocabPresenter = (MyVocabPresenterImpl)this.target;
         ObveNiaSession vocabSession = (ObveNiaSession)value;
         if (vocabPresenter.view != null) {
            // A non-empty session resets the course id to -1 before the screen finishes, and an
            // empty session shows the empty state. With no view attached, the result is dropped.
            if (!vocabSession.isEmpty()) {
               vocabPresenter.obveNiaManager.get().setCourseId(-1L);
               vocabPresenter.view.finishScreen();
            } else {
               vocabPresenter.view.showEmptyState();
            }
         }
         break;
      case 6:
         CaptionsPresenterImpl captionsPresenter = (CaptionsPresenterImpl)this.target;
         List captionList = (List)value;
         boolean hasCaptions;
         if (captionList != null) {
            if (!captionList.isEmpty()) {
               hasCaptions = true;
            } else {
               hasCaptions = false;
            }
         } else {
            hasCaptions = false;
         }

         // isFirstLoad records whether any caption ids arrived at all; both null and an empty list
         // count as none.
         captionsPresenter.isFirstLoad = hasCaptions;
         if (captionList != null && !captionList.isEmpty()) {
            // A request carries at most 400 ids: with 650 ids, the first 400 are sent and the rest
            // are not requested by this call.
            if (captionList.size() > 400) {
               captionList = captionList.subList(0, 400);
            }

            // The fetch runs on the io scheduler. Results reach DispatchingCallback kind 6 on the
            // main thread, and errors go to ErrorHandler kind 2.
            captionsPresenter.syncCaptionsOp.fetchCaptionsByIds(captionList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingCallback(captionsPresenter, 6), new ErrorHandler(captionsPresenter, 2));
         } else {
            // With no ids, the loading flag is cleared and caption events are observed straight
            // away, without a fetch.
            captionsPresenter.captionsLoading = false;
            captionsPresenter.observeCaptionEvents();
         }
         break;
      case 7:
         ReadyForReviewPresenter reviewPresenter = (ReadyForReviewPresenter)this.target;
         ObveNiaSession readySession = (ObveNiaSession)value;
         ReadyForReviewView reviewView = reviewPresenter.view;
         if (reviewView != null) {
            // The session itself is not inspected; any emission opens it, provided a view is
            // attached.
            reviewView.openSession();
         }
         break;
      case 8:
         BrowsePresenter browsePresenter = (BrowsePresenter)this.target;
         Boolean refresh = (Boolean)value;
         Intrinsics.checkNotNullParameter(browsePresenter, "this$0");
         BrowseDataSourceFactory dataSourceFactory = browsePresenter.getDataSourceFactory();
         Intrinsics.checkNotNull(dataSourceFactory);
         // Any emitted Boolean, true or false, invalidates the current data source so paging
         // reloads. checkNotNull throws if the factory is null.
         dataSourceFactory.getDataSource().invalidate();
         break;
      case 9:
         RecentPresenterImpl recentPresenter = (RecentPresenterImpl)this.target;
         List browseContentModels = (List)value;
         Intrinsics.checkNotNullParameter(recentPresenter, "this$0");
         ArrayList recentItems = new ArrayList();
         Intrinsics.checkNotNullExpressionValue(browseContentModels, "browseContentModels");
         recentItems.addAll(browseContentModels);
         // One extra ContentModel2, built from the user language and 10L, is always appended after
         // the recent models, so it is always the last item shown.
         recentItems.add(new ContentModel2(AppPreferences.getInstance().getUserLang(), 10L));
         RecentView recentView = recentPresenter.view;
         if (recentView != null) {
            recentView.showItems(recentItems);
         }
         break;
      case 10:
         LearnProgressView progressView = ((ReviewPresenter)this.target).view;
         if (progressView != null) {
            // Success shows the result list, while empty and error events both show the empty
            // state. Other event types, or a missing view, are ignored.
            if (value instanceof ReviewEventSuccess) {
               progressView.showProgressList(((ReviewEventSuccess)value).result);
            } else if (value instanceof ReviewEventEmpty || value instanceof ReviewEventError) {
               progressView.showEmpty();
            }
         }
         break;
      case 11:
         DrawerPresenterImpl drawerPresenter = (DrawerPresenterImpl)this.target;
         Boolean enabled = (Boolean)value;
         // Only true calls onFeatureEnabled; false does nothing, and a null value would throw when
         // unboxed.
         if (enabled) {
            drawerPresenter.view.onFeatureEnabled();
         }
         break;
      default:
         SignPasswordActivity activity = (SignPasswordActivity)this.target;
         Boolean valid = (Boolean)value;
         SignPasswordActivity.Companion companion = SignPasswordActivity.Companion;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         ActivitySignPasswordBinding binding = activity.binding;
         // A null binding is reported through Intrinsics.l and then throws, so the button is never
         // touched before the view is bound.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View nextButton = binding.bSignUp;
         Intrinsics.checkNotNull(valid);
         // The sign-up button's enabled state mirrors the emitted validity, after checkNotNull
         // rejects null.
         nextButton.setEnabled(valid.booleanValue());
      }

   }

   @Override
   public Object apply(Object value) throws Exception {
      int kind = this.kind;
      switch(kind) {
      case 0:
         SettingsInteractor settingsInteractor = (SettingsInteractor)this.target;
         StartDataResponse response = (StartDataResponse)value;
         // The start-data response is not read; the daily goal is refreshed from the review store.
         return settingsInteractor.reviewStore.refreshDailyGoal();
      case 1:
         CourseDownloadTask downloadTask = (CourseDownloadTask)this.target;
         List courses = (List)value;
         // Each course is mapped through MultiCaseMapper kind 4 and collected with toList. The
         // result is re-emitted as one list Observable, so empty input yields a single empty list.
         return Observable.fromIterable(courses).map(new MultiCaseMapper(downloadTask, 4)).toList().toObservable();
      case 2:
         FlashcardQuery flashcardQuery = (FlashcardQuery)this.target;
         List definitionIds = (List)value;
         QueryBuilder queryBuilder = flashcardQuery.daoSession.getFuFluencyDao().queryBuilder();
         WhereCondition condition = FuFluencyDao.Properties.DefinitionId.in(definitionIds);
         WhereCondition[] moreConditions = new WhereCondition[0];
         // The empty varargs array leaves DefinitionId in the given ids as the only filter on
         // fluency rows.
         queryBuilder.where(condition, moreConditions);
         List fluencies = queryBuilder.list();
         // A null query result is replaced with an empty list, so downstream code never receives
         // null.
         if (fluencies == null) {
            fluencies = new ArrayList();
         }

         return fluencies;
      case 3:
         WordLookupPresenter lookupPresenter = (WordLookupPresenter)this.target;
         Boolean loaded = (Boolean)value;
         // The Boolean is ignored; vocab is loaded synchronously for the pk of the presenter's
         // current definition.
         return lookupPresenter.wordRepository.loadVocabSync(lookupPresenter.definitionEntity.getPk());
      case 4:
         Context context = (Context)this.target;
         Boolean checked = (Boolean)value;
         // The item has kind (id) 4 and its enabled state follows the checked flag.
         ListItem item = new ListItem(context.getString(R.string.already_known), 0, 0, false, 0, 4L);
         item.enabled = checked;
         return item;
      default:
         // The emitted map is passed unchanged to the session builder, and the built session
         // becomes the output.
         return ((ObveNiaSessionBuilder)this.target).buildOneByOneNotUnderstood((Map)value);
      }
   }
}
