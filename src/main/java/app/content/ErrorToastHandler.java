/*
 * Handles a submitted flashcard name on the in-between content screen: it closes the info fragment
 * if it is visible, then shows a toast built from the added_to string and the name.
 */
package app.content;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

import app.addto.CreateFlashcardDialogFragment;
import com.galvenor.fluentu.R;

public final class ErrorToastHandler implements CreateFlashcardDialogFragment.NameListener {
    public final InbetweenContentActivity activity;

    @Override
    public final void onNameSubmitted(String name) {
        InbetweenContentActivity activity = this.activity;
        Fragment fragment = activity.infoFragment;
        if (fragment != null && fragment.isVisible()) {
            activity.infoFragment.dismiss();
            // The field is cleared so a later submission does not try to dismiss the same
            // fragment.
            activity.infoFragment = null;
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, activity.getString(R.string.added_to, name), 0).show();
    }

    public ErrorToastHandler(InbetweenContentActivity activity) {
        this.activity = activity;
    }
}
