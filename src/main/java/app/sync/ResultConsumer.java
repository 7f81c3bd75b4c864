/*
 * One Consumer serves many unrelated screens and repositories: kind picks the branch and decides
 * how target and payload are cast, so a mismatched pair throws ClassCastException inside accept.
 * Its branches log sync errors and pass them on, merge content ratings, replace stored topics,
 * reset a vocab entry and record an offline connection for it, hand results to views, finish the
 * deals flow, and feed session or caption state objects. Every kind above 11 falls to the
 * CaptionStateBuilder branch.
 */
package app.sync;

import com.galvenor.fluentu.interactors.RatingContentInteractor;

import io.reactivex.functions.Consumer;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.browse.BrowsePresenter;
import app.browse.ContentView;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenterImpl;
import app.items.ItemListPresenterImpl;
import app.model.DailyGoalPresenterImpl;
import app.model.DailyGoalView;
import app.events.ServerErrorModel;
import com.galvenor.fluentu.utils.rxbus.events.LoadUserFromDBModel;
import app.ui.callbacks.VocabPresenter;
import app.ui.callbacks2.DealsPresenter;
import app.ui.callbacks2.DealsView;
import app.ui.callbacks2.FinishAndSplashTask;
import app.ui.home.MenuPresenter;
import app.util.AppPreferences;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FTopic;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.interactors.model.ActionResult;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.TopicModel;
import com.galvenor.fluentu.net.models.TopicsResponse;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.start.StartActivity;
import android.content.Intent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import com.galvenor.fluentu.R;

public final class ResultConsumer implements Consumer {
   public final int kind;
   /**
    * Receiver of the payload; its required type depends on kind.
    */
   public final Object target;

   public ResultConsumer(Object targetObj, int kind) {
      this.kind = kind;
      this.target = targetObj;
   }

   @Override
   public final void accept(Object payload) throws Exception {
      switch (this.kind) {
      case 0: {
         // Kind 0 expects a Throwable, which is logged, printed and then handed to the syncer's
         // handleError.
         SyncInteractorBase syncer = (FluencySyncer) this.target;
         Throwable error = (Throwable) payload;
         AppLogger.logError(error);
         error.printStackTrace();
         syncer.handleError(error);
         return;
      }
      case 1: {
         RatingContentInteractor ratingInteractor = (RatingContentInteractor) this.target;
         Map map = (Map) payload;
         // Incoming ratings are put into the map returned by getContentRating, with equal keys
         // overwritten; the logged size is read again after the merge.
         Map pendingRatings = ratingInteractor.getContentRating();
         pendingRatings.putAll(map);
         AppLogger.log("subscribe %s", ratingInteractor.getContentRating().size());
         return;
      }
      case 2: {
         SyncInteractorBase settingsInteractor = (SettingsInteractor) this.target;
         TopicsResponse response = (TopicsResponse) payload;
         // A null response, null data or an empty list leaves stored topics untouched; otherwise
         // all topics are deleted and the new ones inserted, so the table holds exactly the latest
         // response.
         if (response != null && response.getData() != null) {
            List<TopicModel> data = response.getData();
            if (!data.isEmpty()) {
               ArrayList<FTopic> topics = new ArrayList<>();
               for (TopicModel model : data) {
                  FTopic topic = new FTopic();
                  // The model's int id is widened to long for the topic primary key.
                  topic.setPk((long) model.getId());
                  topic.setName(model.getName());
                  topic.setPopularity(model.getPopularity());
                  topics.add(topic);
               }

               if (!topics.isEmpty()) {
                  settingsInteractor.daoProvider.get().getFTopicDao().deleteAll();
                  settingsInteractor.daoProvider.get().getFTopicDao().insertInTx(topics);
               }
            }
         }
         return;
      }
      case 3: {
         SyncInteractorBase vocabRepository = (VocabSyncRepository) this.target;
         FuVocab vocab = (FuVocab) payload;
         // The vocab entry is saved with isAlreadyKnow set to 0, and an offline connection record
         // for its pk is inserted or replaced, so repeated calls keep one record per vocab.
         vocab.setIsAlreadyKnow(0);
         vocabRepository.daoProvider.get().getFuVocabDao().update(vocab);
         vocabRepository.daoProvider.get().getFuOfflineConnectionDao().insertOrReplace(VocabSyncRepository.createVocabConnectionLogged(vocab.getPk()));
         return;
      }
      case 4: {
         VocabPresenter vocabPresenter = (VocabPresenter) this.target;
         List vocabWords = (List) payload;
         vocabPresenter.setVocabWords(vocabWords);
         // A HashSet drops repeated audio values, so each one is preloaded once; words with null
         // audio are skipped, and preloading is called only when some audio exists.
         HashSet audios = new HashSet<>();
         for (VocabWord word : (List<VocabWord>) vocabWords) {
            if (word.getAudio() != null) {
               String audio = word.getAudio();
               audios.add(audio);
            }
         }

         if (!audios.isEmpty()) {
            vocabPresenter.getSpeechFacade().preloadAudio(new ArrayList<>(audios));
         }
         return;
      }
      case 5: {
         DealsPresenter dealsPresenter = (DealsPresenter) this.target;
         ActionResult result = (ActionResult) payload;
         DealsView dealsView = dealsPresenter.activity;
         // If the deals view is already gone, the result is ignored.
         if (dealsView != null) {
            DealsActivity activity = (DealsActivity) dealsView;
            // Any dialog still showing is dismissed before the screen finishes or moves on.
            Dialog dialog = activity.state;
            if (dialog != null && dialog.isShowing()) {
               activity.state.dismiss();
            }

            // On success the retry counter and the free-trial flag are reset, then the user is
            // synced; errors are passed to ErrorLogger(3) and completion runs FinishAndSplashTask.
            if (result.success) {
               FluentUApplication.retryCount = 0;
               AppPreferences.getInstance().setOpenedAsFreeTrial(false);
               dealsPresenter.preferences.syncUserCompletable().doOnError(new ErrorLogger(3)).subscribe(new FinishAndSplashTask(dealsPresenter));
            } else {
               // On failure the deals screen finishes and StartActivity is launched from it.
               Activity dealsActivity = (DealsActivity) dealsPresenter.activity;
               dealsActivity.finish();
               dealsActivity.startActivity(new Intent(dealsActivity, StartActivity.class));
            }
         }
         return;
      }
      case 6: {
         CheatModePresenterImpl cheatModePresenter = (CheatModePresenterImpl) this.target;
         cheatModePresenter.view.startLearn();
         return;
      }
      case 7: {
         MenuPresenter menuPresenter = (MenuPresenter) this.target;
         Boolean visible = (Boolean) payload;
         menuPresenter.view.setHasCourseProgress(visible);
         return;
      }
      case 8: {
         BrowsePresenter browsePresenter = (BrowsePresenter) this.target;
         ContentView contentView = browsePresenter.view;
         contentView.refreshContent();
         return;
      }
      case 9: {
         DailyGoalPresenterImpl goalPresenter = (DailyGoalPresenterImpl) this.target;
         DailyGoalView goalView = goalPresenter.view;
         // With no view attached, nothing happens; payload types other than the three below are
         // ignored.
         if (goalView != null) {
            // Both error models show progress and then an error message loaded from string
            // resources through the view's context.
            if (payload instanceof ServerErrorModel) {
               goalView.showProgress();
               DailyGoalView errorView = goalPresenter.view;
               DailyGoalView contextView = goalPresenter.view;
               Context context = contextView.provideContext();
               String message = context.getString(R.string.server_error);
               errorView.showError(message);
            } else if (payload instanceof ErrorRevisionModel) {
               goalView.showProgress();
               DailyGoalView errorView = goalPresenter.view;
               DailyGoalView contextView = goalPresenter.view;
               Context context = contextView.provideContext();
               String message = context.getString(R.string.app_version_error);
               errorView.showError(message);
            } else if (payload instanceof LoadUserFromDBModel) {
               goalView.showProgress();
               DailyGoalView savedView = goalPresenter.view;
               savedView.onGoalSaved();
            }
         }
         return;
      }
      case 10: {
         ItemListPresenterImpl itemListPresenter = (ItemListPresenterImpl) this.target;
         List items = (List) payload;
         itemListPresenter.view.showItems(items);
         return;
      }
      case 11:
         ((ObveNiaSession) this.target).checkCurrentState((Boolean) payload);
         return;
      default:
         ((CaptionStateBuilder) this.target).storeCaptionViewModels((List) payload);
      }
   }
}
