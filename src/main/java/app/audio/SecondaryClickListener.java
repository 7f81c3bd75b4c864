/*
 * Runs one of thirteen screen actions for a click, chosen by the int kind fixed at construction.
 * Each branch casts target to the screen type that kind expects, so a mismatched pair fails with
 * ClassCastException only when clicked. Most branches hand straight to a presenter or activity
 * method. The branch for the review set chains two RxJava calls that run on the io scheduler and
 * deliver on the main thread.
 */
package app.audio;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import definitions.DefinitionFragment;
import app.dispatch.CallbackDispatcher;
import app.dispatch.MappingFunction;
import app.inbetween.CaptionsPresenterImpl;
import app.learn.wordcard.WordCardFragment;
import app.learn2.LearnQuestionFragment;
import app.streak.HomePresenter;
import app.streak.StreakFragment;
import app.sync.ErrorHandler2;
import app.util.AppPreferences;
import app.util.TextUtils2;
import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLetters;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatSettingsActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.ui.settings.SettingsFragment;
import com.galvenor.fluentu.R;

// Click handler shared by several screens; kind selects the action.
public final class SecondaryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SecondaryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Shared by kinds 0 and 11, which only need the fragment's hosting activity.
        Fragment fragment;
        switch (kind) {
            case 0:
                fragment = (PlayerFragment) target;

                // Going back from the player runs through the activity's back handling rather than
                // finishing it directly.
                fragment.getActivity().onBackPressed();
                return;

            case 1:
                EditTextDividedLetters editTextDividedLetters = (EditTextDividedLetters) target;
                // The same reset as the primary listener's kind 1: ignored while lockClicks is
                // set.
                if (!editTextDividedLetters.lockClicks) {
                    editTextDividedLetters.reset();
                }
                return;

            case 2:
                StreakFragment streakFragment = (StreakFragment) target;

                Intrinsics.checkNotNullParameter(streakFragment, "this$0");

                HomePresenter homeFreeze = (HomePresenter) streakFragment.getPresenter();

                // The freeze cost is read from preferences and is 0 when never stored, so an unset
                // cost lets any user with a known point count through.
                long streakFreezeCost = AppPreferences.getInstance().prefs.getLong("streak_freeze_cost", 0);
                Integer gamepoints = homeFreeze.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId()).getGamepoints();

                // A null point count always counts as not enough. Example: with a cost of 50, a
                // user with 80 points sees the countdown, while 30 points or null shows the empty
                // state.
                if (gamepoints != null && streakFreezeCost <= gamepoints) {
                    homeFreeze.view.showCountdown(streakFreezeCost);
                } else {
                    homeFreeze.view.showEmptyState();
                }
                return;

            case 3:
                DealsActivity activity = (DealsActivity) target;

                activity.onBackRequested();
                return;

            case 4:
                CaptionsPresenterImpl presenterRfr = (CaptionsPresenterImpl) ((InbetweenRfrSetActivity) target).presenter;
                // Only a set with at least one word starts a session; an empty set shows the
                // loading error instead.
                if (presenterRfr.countWords() > 0) {
                    String counter = "0";

                    // Engagement start is reported with counter "0", the "Learned" label and type
                    // "rfr". The success value is ignored and errors go to MappingFunction(3).
                    com.galvenor.fluentu.FluentUApplication.getAppComponent().eventsInteractor().contentEngagedStartedObservable(presenterRfr.view.getContext(), counter, "Learned", "rfr", 0, AppPreferences.getInstance().isRedirectedToContent()
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            response -> {
                            },
                            new MappingFunction(3)
                    );

                    // The view is marked busy before the session is built. Game mode 4 is flagged
                    // offline when no network is available. On the main thread, the first
                    // consumer, ErrorHandler2 kind 9, receives the result, and the second,
                    // CallbackDispatcher kind 8, receives the error.
                    presenterRfr.view.setBusy(true);
                    GameMode rfrGameMode = new GameMode(4);
                    rfrGameMode.setOffline(!TextUtils2.isNetworkAvailable(presenterRfr.context));
                    presenterRfr.obveNiaManager.get().buildNextObveNia(rfrGameMode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new ErrorHandler2(presenterRfr, 9), new CallbackDispatcher(presenterRfr, 8)
                    );
                } else {
                    presenterRfr.view.showError(presenterRfr.context.getString(R.string.error_loading_words));
                }
                return;

            case 5:
                ((LearnQuestionFragment) target).presenter.selectOption(view.getId(), false);
                return;

            case 6:
                final CheatModeActivity cheatModeActivity = (CheatModeActivity) target;

                CheatSettingsActivity.Companion.getClass();
                cheatModeActivity.startActivity(new Intent(cheatModeActivity, CheatSettingsActivity.class));
                return;

            case 7:
                ((WordCardFragment) target).presenter.setItemState(view.getId(), false);
                return;

            case 8:
                final app.game.plan.WordCardFragment wordCardFragment = (app.game.plan.WordCardFragment) target;
                // Only the typed answer is cleared; focus and keyboard stay as they are.
                wordCardFragment.answerInput.clearText();
                return;

            case 9:
                SettingsActivity settingsActivity = (SettingsActivity) target;

                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Was the upgrade button of the older settings screen; its presenter action is gone
                // and SettingsFragment.changePlan opens pricing now.
                throw new UnsupportedOperationException("older settings upgrade click: no such presenter member here, not used");

            case 10:
                SettingsFragment settingsFragment = (SettingsFragment) target;

                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");

                settingsFragment.onSyncClick();
                return;

            case 11:
                fragment = (DefinitionFragment) target;

                // The result is set before going back, so the caller that started this screen for
                // a result receives RESULT_OK.
                fragment.getActivity().setResult(Activity.RESULT_OK);
                fragment.getActivity().onBackPressed();
                return;

            default:
                final PlayerBaseActivity activityPlayer = (PlayerBaseActivity) target;

                // Any kind above 11 advances to the next caption.
                activityPlayer.playNextCaption();
                return;
        }
    }
}
