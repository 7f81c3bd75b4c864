package app.flashcard.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.galvenor.fluentu.R

/**
 * Enables the create button only while the title field holds text, and switches its text color to
 * match.
 */
class TermTextWatcher(private val dialog: FlashcardCreateDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Reads the field itself rather than s; both hold the same text after a change.
        val term = dialog.binding.titleEditText.text.toString()
        // An empty field disables the button, while a single space has length 1 and enables it.
        if (term.length == 0) {
            dialog.binding.bFlashcardCreate.isEnabled = false
            // Throws when the dialog is detached, because context!! is null then.
            dialog.binding.bFlashcardCreate.setTextColor(ContextCompat.getColor(dialog.context!!, R.color.primary_text_light))
        } else {
            dialog.binding.bFlashcardCreate.isEnabled = true
            dialog.binding.bFlashcardCreate.setTextColor(ContextCompat.getColor(dialog.context!!, R.color.black))
        }
    }
}
