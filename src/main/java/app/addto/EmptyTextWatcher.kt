/*
 * Enables the create button with the primary text colour only while the title field is non-empty.
 * Otherwise it disables the button and greys it out.
 */
package app.addto

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.galvenor.fluentu.R

class EmptyTextWatcher(val owner: CreateFlashcardDialogFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        // The owner must still be attached, because context!! throws otherwise.
        if (owner.binding.titleEditText.text.toString().length == 0) {
            owner.binding.bFlashcardCreate.apply {
                isEnabled = false
                setTextColor(ContextCompat.getColor(owner.context!!, R.color.transparent_black_12))
            }
        } else {
            owner.binding.bFlashcardCreate.apply {
                isEnabled = true
                setTextColor(ContextCompat.getColor(owner.context!!, R.color.text_color_primary))
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }
}
