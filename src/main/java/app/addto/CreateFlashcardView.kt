/*
 * Receives the name submitted from the flashcard dialog.
 */
package app.addto

interface CreateFlashcardView {

    fun onNameSubmitted(name: String)
}
