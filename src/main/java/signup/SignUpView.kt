/*
 * Declares the screen actions SignUpPresenterImpl uses to read the email and context and to move
 * between sign-up screens.
 */
package signup

import android.content.Context

interface SignUpView {
    fun getUserEmail(): String
    fun getContext(): Context?
    fun openStep(i: Int)
    fun openHomeScreen()
    fun openPlanScreen(email: String)
    fun openSourceScreen(email: String)
    fun openReasonScreen(email: String)
}
