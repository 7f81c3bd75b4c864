/*
 * Runs one of eleven screen actions for a click, chosen by the int kind fixed at construction.
 * Each branch casts target to the one screen type it expects, and nothing checks that pairing when
 * the listener is built, so a mismatched target fails with ClassCastException on the first click.
 * The actions reach into the target's public fields and presenters directly. The actions include
 * word lookup from the player, input reset, a deals transition, a database export, a hint reveal,
 * re-sync, logout and stepping back through captions.
 */
package app.audio;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenterImpl;
import app.content.DialogClickListener;
import definitions.DefinitionFragment;
import definitions.WordLookupPresenter;
import app.game.plan.WordCardFragment;
import app.model.DailyGoalModel;
import app.requests.RequestTracker;
import app.streak.DialogDismissListener;
import app.streak.HomePresenter;
import app.streak.StreakFragment;
import app.util.AppPreferences;
import app.util.LanguageUtils;
import app.util.TextUtils2;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLetters;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.ui.wordlookup.WordLookUpFragment;
import kotlin.jvm.internal.Intrinsics;
import settings.ChineseCharFragmentListener;
import settings.GoalAdapter;
import settings.LanguageAdapter;
import settings.NoOpDismissListener;
import com.galvenor.fluentu.ui.settings.SettingsFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Click handler shared by several screens; kind selects the action.
public final class PrimaryClickListener implements View.OnClickListener {
    /**
     * The screen the action runs on. The type it must have depends on kind, and the listener keeps
     * a reference to it for as long as the listener lives.
     */
    public final Object target;
    /**
     * Values 0 to 9 pick fixed branches in onClick, and any other value falls to the caption
     * step-back in default.
     */
    public final int kind;

    public PrimaryClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final PlayerFragment fragment = (PlayerFragment) target;

                // The clicked word view must carry its WordViewModel as a tag; a tag of another
                // type fails the cast.
                WordViewModel vmWord = (WordViewModel) view.getTag();
                // A word with no definition (id -1) or one marked ignored leaves playback
                // untouched and opens nothing.
                if (vmWord.getDefinitionId() != -1 && !vmWord.isIgnored()) {
                    PlaybackControls playbackController = fragment.playbackController;
                    // Before leaving for the lookup screen, the resume timer is cancelled.
                    // Progress is refreshed and seekPending is set only while the player is set to
                    // play, so a paused player is left as it was.
                    playbackController.cancelResumeTimer();
                    if (playbackController.player.getPlayWhenReady()) {
                        playbackController.refreshProgress();
                        playbackController.seekPending = true;
                    }
                    // Removing the callbacks keeps the queued delayed runnable from firing while
                    // the lookup is open, and nulling the handler marks that nothing is queued.
                    if (fragment.delayHandler != null) {
                        fragment.delayHandler.removeCallbacks(fragment.delayedRunnable);
                        fragment.delayHandler = null;
                    }
                    // The countdown is dismissed only if it is showing, but the reference is
                    // cleared in either case.
                    if (fragment.countdownTimer != null && fragment.countdownTimer.isVisible()) {
                        fragment.countdownTimer.dismiss();
                    }
                    fragment.countdownTimer = null;

                    final FragmentActivity act = fragment.getActivity();
                    final String contentTitleEng = ((CaptionsPlaybackPresenter) fragment.presenter).content.getTitleEng();
                    final long defId = vmWord.getDefinitionId();
                    final boolean isChineseOrJapanese = LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang());
                    // The lookup is started for a result tagged WORD_LOOKUP_RESULT, so the
                    // fragment's result handling can tell it apart. The boolean tells the lookup
                    // whether the user's language is Chinese or Japanese.
                    fragment.startActivityForResult(LearnModeWordLookupActivity.createLookupIntent(
                            act, contentTitleEng, defId, isChineseOrJapanese, fragment.contentId), WordLookUpFragment.WORD_LOOKUP_RESULT
                    );
                }
                return;

            case 1:
                EditTextDividedLetters editTextDividedLetters = (EditTextDividedLetters) target;
                // While lockClicks is set the tap does nothing; reset runs only on an unlocked
                // input.
                if (!editTextDividedLetters.lockClicks) {
                    editTextDividedLetters.reset();
                }
                return;

            case 2:
                StreakFragment streakFragment = (StreakFragment) target;

                Intrinsics.checkNotNullParameter(streakFragment, "this$0");
                // Was the daily-goal picker of the streak screen. Its pick listener
                // (app.streak.DailyGoalClickListener, with DailyGoalUpdater, StreakCounterUpdater and
                // SyncErrorHandler) stands on members HomeView, DailyGoalRepository and
                // SettingsInteractor no longer have, and StreakFragment is shown by no screen.
                throw new UnsupportedOperationException("streak daily-goal picker: older streak screen, shown nowhere, not used");

            case 3:
                final DealsActivity activity = (DealsActivity) target;

                // The pending flag is set first. The motion layout then gets the start-to-end
                // transition and plays it forward.
                activity.transitionPending = true;
                activity.binding.motionLayout.setTransition(R.id.start, R.id.end);
                activity.binding.motionLayout.transitionToEnd();
                return;

            case 4:
                // Copies the user's database file into the DCIM folder.
                ((CheatModeActivity) target).cheatModePresenter.exportDatabase();
                return;

            case 5:
                WordCardFragment wordCardFragment = (WordCardFragment) target;
                // Reveals the hint: the submit button and hint text appear, the hint label leaves
                // the layout (GONE), and the card scrolls down so the new text is in view.
                wordCardFragment.submitButton.setVisibility(View.VISIBLE);
                wordCardFragment.hintLabel.setVisibility(View.GONE);
                wordCardFragment.hintText.setVisibility(View.VISIBLE);
                wordCardFragment.scrollToBottom();
                return;

            case 6:
                final UpdatingActivity activityUpdating = (UpdatingActivity) target;

                Intrinsics.checkNotNullParameter(activityUpdating, "this$0");
                // Progress goes back to zero before the new sync starts, so the bar does not show
                // the last attempt's value.
                activityUpdating.setProgress(0F);
                activityUpdating.getSyncPresenter().syncData();
                return;

            case 7:
                final SettingsActivity activitySettings = (SettingsActivity) target;

                Intrinsics.checkNotNullParameter(activitySettings, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // The button is disabled at once so repeated taps cannot start a second logout;
                // neither path here enables it again.
                view.setEnabled(false);
                RequestTracker requestTracker = RequestTracker.getInstance();
                // Timed-out requests are dropped first, so stale entries do not count as active
                // and hold logout back.
                requestTracker.dropTimedOutRequests();

                // Logout waits while any request is active or a sync is running: the user gets a
                // syncing dialog instead, and its OK button is handled by DialogClickListener with
                // this view.
                if (requestTracker.getActiveRequestsCount() > 0 || requestTracker.isSyncing()) {
                    AlertDialog.Builder builderSettings = new AlertDialog.Builder(activitySettings);
                    builderSettings.setTitle(R.string.app_syncing_title);
                    builderSettings.setMessage(R.string.message_synchronize);
                    builderSettings.setPositiveButton(
                            R.string.ok,
                            new DialogClickListener(view, 1)
                    ).show();
                    view.setEnabled(false);
                } else {
                    // With nothing in flight, the request list is cleared before the presenter
                    // logs out.
                    requestTracker.clearRequests();
                    activitySettings.getSettingsPresenter().doLogout();
                }
                return;

            case 8:
                final SettingsFragment settingsFragment = (SettingsFragment) target;

                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");

                // Offers the two Chinese character sets with the current one preselected.
                settingsFragment.chooseObreFen();
                return;

            case 9:
                final DefinitionFragment definitionFragment = (DefinitionFragment) target;

                WordLookupPresenter lookupPresenter = (WordLookupPresenter) definitionFragment.presenter;

                if (lookupPresenter.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId()).getRoleCode().equals("student")) {
                    // The student and default views this branch chose between are gone; both
                    // now open the set list of the definition (ItemListDialog).
                    definitionFragment.showLookupDialog();
                } else {
                    definitionFragment.showLookupDialog();
                }
                return;

            default:
                PlayerBaseActivity activityPlayer = (PlayerBaseActivity) target;

                // Without a caption list the presenter steps back; with one, the index moves down
                // by one.
                if (activityPlayer.ccList == null) {
                    // Steps back one caption, or replays the single caption from its start.
                    activityPlayer.presenter.loadPrevCaption();
                } else {
                    // Example: at ccIndex 3 it becomes 2 and ccList.get(2) plays; at ccIndex 0,
                    // nextIndex is -1 and the tap does nothing.
                    int nextIndex = (activityPlayer.ccIndex - 1);
                    if (nextIndex >= 0) {
                        activityPlayer.ccIndex = nextIndex;
                        // Navigation is refreshed with the new index before that caption plays.
                        activityPlayer.updateCcNavigation();
                        activityPlayer.playCcModel(activityPlayer.ccList.get(activityPlayer.ccIndex));
                    }
                }
                return;
        }
    }
}
