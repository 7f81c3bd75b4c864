/*
 * One click listener serves many screens: actionType picks the type the target is cast to and what
 * the click does there. Values 5 to 11 are handled in the outer switch, 0 to 4 in the inner one,
 * and any other value treats the target as a player screen and cycles its playback speed. A target
 * of the wrong type for its action throws ClassCastException, and action 9 always throws.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.addto.CreateFlashcardDialogFragment;
import app.audio.CaptionsPlaybackPresenter;
import app.audio.PlayerFragment;
import app.learn.wordcard.WordCardFragment;

import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.help.HelpActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

public final class TooltipClickListener implements View.OnClickListener {
  public final Object target;
  public final int actionType;

  public TooltipClickListener(Object target, int actionType) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override public final void onClick(View v) {
    switch(actionType) {
      case 11:
        Context activity = (SettingsActivity) this.target;
        // Settings opens the help screen through an explicit intent.
        activity.startActivity(new Intent(activity, HelpActivity.class));
        return;
      case 6:
        InbetweenRfrSetActivity rfrSetActivity = (InbetweenRfrSetActivity)this.target;
        // Action 6 hides the progress bar and dialog and reveals the vocabulary view; the empty
        // view is only made visible here, never hidden.
        rfrSetActivity.binding.vwVocab.progressBar.setVisibility(View.GONE);
        rfrSetActivity.binding.dwDialog.setVisibility(View.GONE);
        rfrSetActivity.binding.vwVocab.setVisibility(View.VISIBLE);
        // isEmpty is true only when the adapter has no items; the empty view is shown only
        // then.
        boolean isEmpty = rfrSetActivity.binding.vwVocab.adapter.getItemCount() != 0 ? false : true;
        if (isEmpty) {
          rfrSetActivity.binding.vwVocab.emptyView.setVisibility(View.VISIBLE);
        }

        // App bar scrolling follows the vocabulary list size: any entries enable it, zero disables
        // it.
        if (rfrSetActivity.binding.vwVocab.getVocabListSize() > 0L) {
          rfrSetActivity.enableAppBarScroll();
        } else {
          rfrSetActivity.disableAppBarScroll();
        }
        return;
      case 5:
        InbetweenFlashcardActivity flashcardActivity = (InbetweenFlashcardActivity)this.target;
        flashcardActivity.hideLoading();
        return;
      case 7:
        LearnModeActivity learnActivity = (LearnModeActivity)this.target;
        Timber.d("onNextClicked");
        learnActivity.presenter.provideNextActions();
        return;
      case 9:
        // An action panel's presenter click: no such panel here, and the one view built with this
        // kind (the plan word card's keyboard toggle) never was one, so the cast failed before.
        throw new UnsupportedOperationException("ActionPanelFragment action click: other-generation screen, not used here");
      case 10:
        CreateFlashcardDialogFragment dialog = (CreateFlashcardDialogFragment)this.target;
        dialog.hideKeyboard();
        dialog.dismiss();
        return;
      case 8:
        ((WordCardFragment)this.target).presenter.setItemState(v.getId(), true);
        return;
      default:
        switch(this.actionType) {
          case 0:
            TooltipDemo bp = (TooltipDemo)this.target;
            // The popup is dismissed first, then the got-it callback runs only if one is set.
            bp.popupWindow.dismiss();
            if(bp.callback != null) {
              bp.callback.tooltipGotItClicked();
            }
            return;
          case 1:
            PlayerFragment fragment = (PlayerFragment)this.target;
            CaptionsPlaybackPresenter m = (CaptionsPlaybackPresenter) fragment.presenter;
            // With no caption id list the click only cancels the resume timer. Otherwise the next
            // index is the current one plus one; e.g. 5 ids with current index 4 gives 5, past the
            // end, so the view gets a null intent with code 0 and playback resumes; a valid index
            // resets seek state, clears the favorite flag and loads that content.
            if (m.captionIds != null) {
              int index = m.indexOfContent() + 1;
              if (index >= m.captionIds.size()) {
                m.view.launchForResult((Intent)null, 0);
                m.view.resumePlayback();
              } else {
                m.isSeekPending = false;
                m.lastSeek = -1.0F;
                m.view.setFavorite(false);
                // The content id is set before the intent is built, so the extra carries the new
                // id.
                m.contentId = ((Long)m.captionIds.get(index)).longValue();
                m.view.launchForResult(new Intent().putExtra("audioContentIdBundleKey", m.contentId), -1);
                m.refreshContent();
                m.view.hideKeyboard();
              }
            }
            // The controls drop a pending delayed resume.
            fragment.playbackController.cancelResumeTimer();
            return;
          case 2:
            ContentCompleteActivity completeActivity = (ContentCompleteActivity)this.target;
            completeActivity.navigateOnComplete();
            return;
          case 3:
            // The deals presenter picks the plan id from the discount size, tracks it under the
            // "yearly" label and starts the purchase.
            ((DealsActivity) this.target).presenter.buySubscription();
            return;
          case 4:
            InbetweenContentActivity contentActivity = (InbetweenContentActivity)this.target;
            contentActivity.finishScreen();
            return;
          default:
            PlayerBaseActivity playerActivity = (PlayerBaseActivity)this.target;
            // The index wraps to 0 after the last entry; e.g. 4 speeds with index 3 becomes 4,
            // which exceeds 3, so it resets to 0.
            ++playerActivity.speedIndex;
            if (playerActivity.speedIndex > playerActivity.speeds.size() - 1) {
              playerActivity.speedIndex = 0;
            }

            float newSpeed = ((Float)playerActivity.speeds.get(playerActivity.speedIndex)).floatValue();
            // The rate reaches the player only when one exists, but the label always shows the new
            // speed.
            if (playerActivity.youTubePlayer != null) {
              playerActivity.youTubePlayer.setPlaybackRate(newSpeed);
            }

            playerActivity.updateSpeedLabel(newSpeed);
            return;
        }
    }
  }
}
