/*
 * Holds a form's submit button and two text fields, all found by the caller and passed in.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormBinding {
    public final Button submitButton;
    public final EditText firstEditText;
    public final EditText secondEditText;

    /**
     * rootLayout is not kept; only the three child views are stored.
     */
    public FormBinding(ConstraintLayout rootLayout, Button submitButton,
                       EditText firstEditText, EditText secondEditText) {
        this.submitButton = submitButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }
}
