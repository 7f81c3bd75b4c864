/*
 * A bottom sheet that inflates the form layout, checks that each required child view exists, and
 * builds a FormBinding from the root and three of those views. Once the view exists, it fills both
 * text fields from the "host" and "revision" arguments, falling back to fixed defaults when a key
 * is absent, and hands the submit button to a ViewActionHandler. onCreateView must finish before
 * onViewCreated, because binding is lateinit and is set only on success.
 */
package app.debug

import com.galvenor.fluentu.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.audio.ViewActionHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.FormBinding

class DebugDialog : BottomSheetDialogFragment() {

    /**
     * Assigned only when every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FormBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // Uses the fragment's own layoutInflater, not the parameter, and attaches to no parent;
        // the fragment machinery adds the returned root.
        val view = layoutInflater.inflate(R.layout.form, null, false)
        // Every required child must be present; the first missing id is reported
        var missingId = R.id.submitButton
        // missingId is advanced just before each lookup, so a failed lookup leaves it naming that
        // view.
        val submitButton = ViewBindings.findChildViewById<Button>(view, R.id.submitButton)
        if (submitButton != null) {
            missingId = R.id.firstEditText
            val firstEditText = ViewBindings.findChildViewById<EditText>(view, R.id.firstEditText)
            if (firstEditText != null) {
                missingId = R.id.secondEditText
                val secondEditText = ViewBindings.findChildViewById<EditText>(view, R.id.secondEditText)
                if (secondEditText != null) {
                    missingId = R.id.guideline_end
                    // The guidelines and labels are only checked for presence; they are not kept
                    // in the binding.
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_end) != null) {
                        missingId = R.id.guideline_start
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_start) != null) {
                            missingId = R.id.tvFirstLabel
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvFirstLabel) != null) {
                                missingId = R.id.tvSecondLabel
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tvSecondLabel) != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    val layout = view as ConstraintLayout
                                    binding = FormBinding(layout, submitButton, firstEditText, secondEditText)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments!! requires a Bundle to be set before the dialog is shown, or this throws
        // NullPointerException.
        binding.firstEditText.setText(arguments!!.getString("host", "www.service.example"))
        binding.secondEditText.setText(arguments!!.getString("revision", "312100"))
        // Passes this fragment and the code 8 to the handler, which decides what a click does.
        binding.submitButton.setOnClickListener(ViewActionHandler(this, 8))
    }

    interface Listener {
        fun onHostChanged(value: String?)

        fun onRevisionChanged(revision: String?)

        fun onBack()
    }
}
