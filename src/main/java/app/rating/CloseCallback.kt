/*
 * Hook the rating dialog invokes from closeRating, just before dismissing itself.
 */
package app.rating

interface CloseCallback {

    fun onClose()

}
