/*
 * Holds the views of a dialog layout: a progress bar, title and message texts, and an action
 * button.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding {
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final Button actionButton;
    public final TextView messageText;

    /**
     * rootLayout is accepted but not stored, so the root cannot be reached through this binding.
     */
    public DialogBinding(ConstraintLayout rootLayout, ProgressBar progressBar, TextView titleText,
                         Button actionButton, TextView messageText) {
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }
}
