/*
 * Receives the add-to dialog's picked item and its two action requests.
 */
package app.addto

interface AddToListener {

    fun onItemSelected(id: String, name: String)

    fun onNewFlashcardRequested()

    fun onCreateSetRequested()
}
