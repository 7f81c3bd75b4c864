/*
 * Sends a content-engagement-started event through the presenter's API service when called. It
 * passes the stored access token, the content and caption ids, the score, the content type, a
 * device label and whether responding is enabled as 1 or 0. It returns whatever trackEngagement
 * returns, so the caller controls when the request runs.
 */
package app.sync;

import android.content.Context;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class EngagementEventCallable implements Callable {
   public final ContentRemoteSource presenter;
   public final String contentId;
   public final String captionId;
   public final int score;
   public final String contentType;
   public final Context context;
   public final boolean isRespondingEnabled;

   public EngagementEventCallable(ContentRemoteSource presenter, String contentId, String captionId, int score, String contentType, Context context, boolean isRespondingEnabled) {
      this.presenter = presenter;
      this.contentId = contentId;
      this.captionId = captionId;
      this.score = score;
      this.contentType = contentType;
      this.context = context;
      this.isRespondingEnabled = isRespondingEnabled;
   }

   @Override
   public final Object call() {
      SyncInteractorBase presenter = this.presenter;
      String contentId = this.contentId;
      String captionId = this.captionId;
      int score = this.score;
      String contentType = this.contentType;
      Context context = this.context;
      // The API takes the flag as an integer, so true becomes 1 and false becomes 0.
      int isRespondingCapable = this.isRespondingEnabled ? 1 : 0;
      // A boolean resource read from the context chooses between the "Android tablet" and "Android
      // phone" labels.
      return presenter.api.service.trackEngagement(AppPreferences.getInstance().getAccessToken(), "event/content-engagement-started", contentId, captionId, score, contentType,
            context.getResources().getBoolean(2131034122) ? "Android tablet" : "Android phone", isRespondingCapable);
   }
}
