/*
 * Handles dialog clicks for two targets chosen by kind. Kind 0 sends a LearnModeActivity to the
 * store listing named by the market URI, and any other kind drives a RatingDialog's choices. Each
 * rating path ends by dismissing the rating dialog. Targets are cast without checks, so a
 * mismatched kind throws ClassCastException.
 */
package learn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.streak.ContentPresenter;

import app.sync.CapturedCallback;

import rating.FeedbackDialog;
import rating.RatingDialog;

import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;

  public DialogClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0: {
        Context context = (LearnModeActivity) target;
        context.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.google.android.tts")));
        return;
      }
      default: {
        RatingDialog ratingDialog = (RatingDialog) target;
        // A which of 0 opens feedback, 1 accepts and 2 declines; any other value, including the
        // platform's negative button constants, only dismisses.
        if (which != 0) {
          if (which != 1) {
            if (which == 2) {
              ratingDialog.actions.onDecline();
              // The callback's owner must be a DailyGoalActivity whose presenter is a
              // ContentPresenter, and its goal is refreshed; with no callback, only the decline is
              // recorded.
              CapturedCallback callback = ratingDialog.callback;
              if (callback != null) {
                ((ContentPresenter) ((DailyGoalActivity) callback.owner).presenter).refreshGoal();
              }
            }
          } else {
            ratingDialog.actions.onAccept();
            CapturedCallback callback = ratingDialog.callback;
            if (callback != null) {
              ((ContentPresenter) ((DailyGoalActivity) callback.owner).presenter).refreshGoal();
            }
          }
        } else {
          // The feedback dialog takes over the same callback and is shown only while a fragment
          // manager is available.
          FeedbackDialog feedbackDialog = new FeedbackDialog();
          feedbackDialog.callback = ratingDialog.callback;
          if (ratingDialog.getFragmentManager() != null) {
            feedbackDialog.showDialog(ratingDialog.getFragmentManager(), "FeedbackDialog");
          }
        }
        // Runs on every rating path, after any feedback dialog has been shown.
        ratingDialog.dismissDialog(false, false);
      }
    }
  }
}
