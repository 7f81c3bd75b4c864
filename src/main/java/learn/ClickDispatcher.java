package learn;

import android.content.Intent;
import android.view.View;

import app.learn.wordcard.WordCardFragment;

import app.course.progress.DeferredTask;

import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;

/**
 * One click listener for several screens; kind selects the branch and target must be the matching
 * type, or the cast throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        ((LearnModeActivity) target).presenter.alreadyKnow();
        return;
      case 1:
        EndOfSessionRfrActivity rfrActivity = (EndOfSessionRfrActivity) target;
        // The reminder (alarm) button of a review summary; the review summary presenter has no
        // reminder, and nothing builds this kind.
        throw new UnsupportedOperationException("end-of-session reminder click: no reminder on this screen");
      case 2: {
        // Kind 2 hides the tapped view, shows details, then posts a DeferredTask so it runs after
        // the layout pass.
        WordCardFragment fragment = (WordCardFragment) target;
        view.setVisibility(View.GONE);
        fragment.binding.extraInfoView.setVisibility(View.VISIBLE);
        fragment.binding.rootView.post(new DeferredTask(fragment, 1));
        return;
      }
      case 3: {
        SearchActivity activity = (SearchActivity) target;
        // Kind 3 always throws NullPointerException after the cast.
        throw null;
      }
      case 4:
        // The reminder time is changed on the notifications screen (request code 102, as the
        // settings screen opens it).
        SettingsActivity settingsActivity = (SettingsActivity) target;
        settingsActivity.startActivityForResult(new Intent(settingsActivity, SettingsNotificationsActivity.class), 102);
        return;
      // Any other kind expects an InvocationPromptFragment and does nothing unless both the item
      // and the listener are set.
      default:
        // The bug-reporting SDK's invocation prompt (its fragment and items are internal, with no
        // public type), so nothing is done here.
    }
  }
}
