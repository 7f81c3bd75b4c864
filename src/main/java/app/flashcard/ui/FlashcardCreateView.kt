/*
 * Callback for a submitted term, with an optional lookup request.
 */
package app.flashcard.ui

interface FlashcardCreateView {

    fun onTermSubmitted(term: String, launchLookup: Boolean)
}
