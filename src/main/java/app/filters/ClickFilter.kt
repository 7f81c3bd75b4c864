/*
 * Filters click events before they create anything.
 */
package app.filters

import android.text.TextUtils
import app.addto.CreateFlashcardDialogFragment
import app.flashcard.ui.FlashcardCreateDialog
import io.reactivex.functions.Predicate

/**
 * Lets a create-button click through only while the dialog's name field holds text; kind picks the
 * dialog the target is.
 */
class ClickFilter(private val target: Any, private val kind: Int) : Predicate<Any> {
    override fun test(click: Any): Boolean {
        return when (kind) {
            // Kind 11 reads the CreateFlashcardDialogFragment's field; every other kind assumes a
            // FlashcardCreateDialog, and a target of another type throws. The text is trimmed
            // first, so "  " blocks the click while " Verbs " passes.
            11 -> !TextUtils.isEmpty((target as CreateFlashcardDialogFragment).binding.titleEditText.text.toString().trim())
            else -> !TextUtils.isEmpty((target as FlashcardCreateDialog).binding.titleEditText.text.toString().trim())
        }
    }
}
