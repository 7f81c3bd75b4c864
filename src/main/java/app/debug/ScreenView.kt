/*
 * Receives a result string and a comparison string, either of which may be null.
 */
package app.debug

interface ScreenView {
    fun showResult(result: String?, comparisonResult: String?)
}
