/*
 * Controls the sign-up questions screen and records each answer the user gives.
 */
package signup

interface SignUpPresenter {

    fun attachView(view: SignUpView)
    fun detachView()
    fun recordAnswer(qid: Int,answer: String, selectedOpt: String)
}
