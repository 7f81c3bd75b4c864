/*
 * Routes the recovery balloon's buttons to the presenter: each shows loading, sends true (primary)
 * or false (secondary), then clears the popup.
 */
package app.streak

class StreakDialogListener(private val fragment: StreakFragment) : ChoiceLayout.ChoiceListener {
    override fun onPrimaryClick() {
        fragment.showLoading()
        (fragment.presenter as HomePresenter).sendStreakRecovery(true)
        fragment.clearPopup()
    }

    override fun onSecondaryClick() {
        fragment.showLoading()
        (fragment.presenter as HomePresenter).sendStreakRecovery(false)
        fragment.clearPopup()
    }
}
