/*
 * Routes every click to one of twelve actions, chosen by caseNo, on a target object passed in when
 * the listener is built. Each case casts target to a specific screen, dialog or view type, so the
 * caseNo given must match the target's type or the cast throws ClassCastException. The cases cover
 * dismissing popups and dialogs, saving subtitle settings, playing audio, toggling views, logging
 * in, hiding the keyboard, opening screens, picking a daily goal and starting a full sync. No
 * state is kept between clicks other than the two constructor values.
 */
package app.tooltip

import com.mimedor.tooltip.TooltipDemo

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.audio.LanguageSettingsFragment
import app.audio.LanguageSettingsPresenterImpl
import app.obvenia.presenter.DismissKindListener
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl
import app.learnmode.LearnModeFragment
import app.learnmode2.CaptionExampleView
import app.listeners.ConfirmListener
import app.requests.RequestTracker
import app.ui.dialogs.LoadingDialog2
import app.util.AppPreferences
import app.util.LanguageUtils
import app.util.TextUtils2
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.InfoActivity
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity
import com.galvenor.fluentu.ui.login_flow.LoginActivity
import com.galvenor.fluentu.ui.login_flow.LoginPresenterImpl
import com.galvenor.fluentu.ui.pricing.PricingActivity
import com.galvenor.fluentu.ui.settings.SettingsActivity
import search.SearchFragment
import com.galvenor.fluentu.ui.settings.DialogSingleChoiceDailyGoalAdapter
import settings.GoalPickListener
import com.galvenor.fluentu.ui.settings.SettingsFragment
import java.util.Arrays

class ClickListener(val target: Any, val caseNo: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (caseNo) {
            0 -> {
                val popup = target as TooltipDemo
                // The popup is dismissed before the optional callback is told, so the callback
                // runs after the window is gone.
                popup.popupWindow.dismiss()
                if (popup.callback != null) {
                    popup.callback!!.tooltipGotItClicked()
                }
            }

            1 -> {
                val fragment = target as LanguageSettingsFragment
                val presenter = fragment.presenter as LanguageSettingsPresenterImpl
                val items = fragment.adapter.items
                val hiddenItems = ArrayList<String>()
                val preferences = AppPreferences.getInstance()
                // Every unchecked item except the auto-pause one has its label added to the hidden
                // subtitle list.
                for (item in items) {
                    // type 2 is the auto-pause switch, which is stored on its own
                    if (item.index == 2) {
                        preferences.sharedPreferences.edit().putBoolean("auto_pause", item.checked).apply()
                        continue
                    }
                    if (!item.checked) {
                        hiddenItems.add(item.label)
                    }
                }
                val userId = preferences.getUserId()
                val hidden = hiddenItems.toTypedArray()
                // Hidden subtitles are saved per user and per user language, so the same labels
                // can be stored separately for each language.
                preferences.setHiddenSubtitles(userId, preferences.getUserLanguage(), *hiddenItems.toTypedArray())
                if (LanguageUtils.isChinese(preferences.getUserLanguage()) && TextUtils2.isNetworkAvailable(presenter.view.getContext())) {
                    val hiddenList = Arrays.asList(*hidden)
                    val firstScript = presenter.view.getContext().resources.getStringArray(R.array.chinese_subtitles_array)[0]
                    val secondScript = presenter.view.getContext().resources.getStringArray(R.array.chinese_subtitles_array)[1]
                    val params = HashMap<String, String>()
                    // unless both scripts are hidden, sync the use_traditional setting
                    if (!hiddenList.contains(firstScript) || !hiddenList.contains(secondScript)) {
                        if (hiddenList.contains(firstScript)) {
                            params["use_traditional"] = 1.toString()
                        } else if (hiddenList.contains(secondScript)) {
                            params["use_traditional"] = 0.toString()
                        }
                        presenter.repository.saveSettings(params, null)
                    }
                }
                val callback = fragment.viewHost
                // The host is told only after the local save and any settings sync request have
                // been issued.
                if (callback != null) {
                    callback.onSettingsSaved()
                }
            }

            2 -> {
                val dialog = target as LoadingDialog2
                // The progress animation is stopped before dismissing, and the dismissed listener
                // is notified last.
                dialog.binding.progressBar.clearAnimation()
                dialog.dismiss()
                val listener = dialog.callback
                if (listener != null) {
                    listener.onDismissed()
                }
            }

            3 -> {
                val captionView = target as CaptionExampleView
                // Plays this caption example's audio, passing true to playAudio.
                captionView.playAudio(true)
            }

            4 -> {
                val activity = target as InbetweenContentActivity
                // The vocab heading (tvVocab): the dialogue list and its divider go, the vocab list
                // shows, and its header when the list has items.
                activity.binding.dialogueView.visibility = View.GONE
                activity.binding.vocabView.visibility = View.VISIBLE
                if (activity.binding.vocabView.adapter.itemCount != 0) {
                    activity.binding.vocabHeader.visibility = View.VISIBLE
                }
                activity.binding.vocabDivider.visibility = View.GONE
            }

            5 -> {
                (target as ContentDetailActivity).onWordsPracticeClicked()
            }

            6 -> {
                val fragment = target as LearnModeFragment
                // The clicked view's id is passed so the presenter can tell which control was
                // tapped.
                fragment.presenter.playAudio(view.id, true)
            }

            7 -> {
                val activity = target as LoginActivity
                val login = activity.binding.etLogin.text.toString()
                val password = activity.binding.etPassword.text.toString()
                val presenter = activity.loginPresenter as LoginPresenterImpl
                // Nothing happens when the presenter has no attached view.
                if (presenter.loginView != null) {
                    // The predicate trims every character up to and including the space, so
                    // control characters are removed as well. For example, " user\n" becomes
                    // "user".
                    val trimmedLogin = login.trim { it <= ' ' }
                    password.trim { it <= ' ' }
                    var isValid = false
                    if (TextUtils.isEmpty(trimmedLogin)) {
                        // An empty login shows the invalid_login string as both the dialog title
                        // and the message.
                        presenter.loginView!!.showErrorDialog(
                            presenter.loginView!!.provideContext().getString(R.string.invalid_login),
                            presenter.loginView!!.provideContext().getString(R.string.invalid_login)
                        )
                    } else {
                        isValid = true
                    }
                    if (!isValid) {
                        return
                    }
                    presenter.loginView!!.showProgress()
                    val context = presenter.loginView!!.provideContext()
                    if (TextUtils2.isNetworkAvailable(context)) {
                        // The login is sent trimmed and the password untrimmed.
                        presenter.login(trimmedLogin, password)
                        return
                    }
                    // With no network, the progress shown above is hidden again and an internet
                    // error is shown.
                    presenter.loginView!!.hideProgress()
                    presenter.loginView!!.showError(context.getString(R.string.internet_error))
                }
            }

            8 -> {
                val fragment = target as SearchFragment
                val imm = fragment.activity!!.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                // The keyboard is hidden from the view that currently has focus. If nothing has
                // focus, nothing happens.
                val view = fragment.activity!!.currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }

            9 -> {
                val activity = target as PricingActivity
                // Opens the info screen with its "mode" extra set to false.
                val intent = Intent(activity, InfoActivity::class.java).putExtra("mode", false)
                activity.startActivity(intent)
            }

            10 -> {
                val activity = target as SettingsActivity
                val current = activity.settingsPresenter.dailyGoalModels
                // The settings screen's own goal list adapter (GoalAdapter takes the other model type).
                val adapter = DialogSingleChoiceDailyGoalAdapter(activity, current)
                val dialog = AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.title_daily_goal))
                    .setAdapter(adapter, GoalPickListener(current, activity))
                    .setNegativeButton(R.string.cancel, DismissKindListener(1))
                    .create()
                dialog.show()
                // The buttons of an AlertDialog exist only after show(), so the negative button's
                // text size is set afterwards.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).textSize = 14f
            }

            else -> {
                val fragment = target as SettingsFragment
                // The button is disabled at once so repeated taps cannot start a second check or
                // sync.
                view.isEnabled = false
                val tracker = RequestTracker.getInstance()
                // Requests that have timed out are dropped first so they do not count as active.
                tracker.dropTimedOutRequests()
                if (tracker.activeRequestsCount > 0 || tracker.isSyncing) {
                    val builder = AlertDialog.Builder(fragment.context!!)
                    builder.setTitle(R.string.dialog_problem)
                    builder.setMessage(R.string.dialog_reset_requests)
                    // With requests still active or a sync running, a dialog is shown instead of
                    // syncing, and its button is given this view through ConfirmListener.
                    builder.setPositiveButton(R.string.keep_waiting, ConfirmListener(view, 1)).show()
                    view.isEnabled = false
                } else {
                    // When nothing is pending, the tracked requests are cleared before a full sync
                    // starts.
                    tracker.clearRequests()
                    fragment.presenter.syncAll()
                }
            }
        }
    }
}
