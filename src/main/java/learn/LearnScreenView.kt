/*
 * Declares what a learn screen must provide to its controller: loading and progress display,
 * messages and errors, navigation, the current user id, and creation of step fragments.
 */
package learn

import android.content.Context
import android.os.Bundle

interface LearnScreenView {
    fun  setVisibility(visibility: Int)
    fun showMessage(message: String)

    fun showError()
    fun getContext(): Context
    fun showTitle(title: String)
    fun setEnabled(enabled: Boolean)
    fun finish()

    /**
     * Builds a fragment from the given title value and arguments and returns it as a TouchHandler.
     */
    fun createFragment(mTitles: Int, args: Bundle): TouchHandler
    fun showLoading()
    fun hideLoading()
    fun setProgress(i: Float)
    fun setStep(position: Int)
    fun getUserId(): Long
    fun openUrl(any: String)

    fun showDialog()
    fun goBack()
}
