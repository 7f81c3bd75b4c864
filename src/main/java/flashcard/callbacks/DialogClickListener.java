/*
 * Handles a dialog button press according to the action code. Actions 0 and 1 open the store page
 * of the Google text-to-speech engine from a flashcard or set activity. Any other action dismisses
 * the dialog and logs out through the settings fragment's presenter.
 */
package flashcard.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galvenor.fluentu.ui.BaseView;

import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;

import com.galvenor.fluentu.ui.settings.SettingsFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {

  public final Object target;
  public final int action;

  /**
   * The target is cast in onClick to the class that matches the action, so pairing an action with
   * another kind of view throws ClassCastException.
   */
  public DialogClickListener(BaseView target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    switch (action) {
      case 0:
        InbetweenFlashcardActivity activity = (InbetweenFlashcardActivity) target;
        // store page of the Google text-to-speech engine
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=com.google.android.tts")));
        return;
      case 1:
        InbetweenRfrSetActivity callback = (InbetweenRfrSetActivity) target;
        callback.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.google.android.tts")));
        return;
      default:
        SettingsFragment fragment = (SettingsFragment) target;
        dialogInterface.dismiss();
        fragment.presenter.doLogout();
        return;
    }
  }
}
