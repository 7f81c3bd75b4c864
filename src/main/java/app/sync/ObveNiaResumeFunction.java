/*
 * Rx Function for the presenter's sync chain, with its step chosen by kind. Kind 0 moves the
 * view's progress to 48 with the label Comprehensibles and returns the comprehensibles sync. Any
 * other kind reads a saved ObveNia session JSON from preferences; if it parses, the session is
 * saved as not completed and then chained through SyncResultMapper and CaptionSyncMapper with the
 * session's progress and game mode. Otherwise it emits true so the chain continues unchanged.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.text.TextUtils;

import androidx.recyclerview.widget.ProgressHelper;

import app.util.AppPreferences;

import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.google.gson.Gson;

import logging.AppLogger;

public final class ObveNiaResumeFunction implements Function {
   public final int kind;
   public final ObveNiaPresenter presenter;

   public ObveNiaResumeFunction(ObveNiaPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final Object apply(Object flag) {
      switch (this.kind) {
      case 0:
         // The progress update runs before the sync observable is returned, so the view shows the
         // step as soon as the chain reaches it.
         ProgressHelper.update(48.0F, "Comprehensibles", this.presenter.view);
         return this.presenter.comprehensiblesSync.sync();
      default:
         ObveNiaPresenter presenter = this.presenter;
         String obveNia = AppPreferences.getInstance().getObveNia();
         // An empty or missing saved session skips straight to Observable.just(true).
         if (!TextUtils.isEmpty(obveNia)) {
            Gson gson = presenter.gson;
            // Without a Gson instance the session cannot be read, so it is treated like having no
            // saved session.
            if (gson != null) {
               ObveNiaSession session = (ObveNiaSession) gson.fromJson(obveNia, ObveNiaSession.class);
               if (session != null) {
                  AppLogger.log("Save not completed game plan");
                  // Progress and game mode are read before saving so CaptionSyncMapper gets the
                  // values from the stored session.
                  SessionProgress sessionProgress = session.getSessionProgress();
                  GameMode gameMode = session.getGameMode();
                  return presenter.obveNiaSaver.saveObveNia(false).flatMap(new SyncResultMapper(presenter, 1)).flatMap(new CaptionSyncMapper(presenter, sessionProgress, gameMode, 1));
               }
            }
         }

         return Observable.just(true);
      }
   }
}
