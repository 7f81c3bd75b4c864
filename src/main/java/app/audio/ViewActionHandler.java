/*
 * Dispatches a click by actionId to one screen action, casting target to the type that id expects:
 * repeat toggling in the player, a list's load-all link, a deals transition, cheat-mode loading
 * and settings, the daily goal choice, a debug server dialog and a definition dialog. Ids no case
 * matches fall to the default, which presses back on a PlayerBaseActivity. A target of the wrong
 * type fails with ClassCastException on click.
 */
package app.audio;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.ui.custom.search.recycler.LimitedRecyclerViewWithTitle;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatSettingsActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import com.galvenor.fluentu.databinding.LayoutSettingsCheatBinding;
import app.databinding.FormBinding;
import app.model.DailyGoalModel;
import app.util.AppPreferences;
import definitions.DefinitionFragment;
import definitions.WordLookupPresenter;
import kotlin.text.StringsKt;
import app.debug.DebugDialog;
import com.galvenor.fluentu.ui.settings.SettingsFragment;

import java.util.List;

public final class ViewActionHandler implements View.OnClickListener {
    public final Object target;
    public final int actionId;

    public ViewActionHandler(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int id_ = actionId;
        switch (id_) {
            case 0: {
                final PlayerFragment fragment = (PlayerFragment) target;
                final PlaybackControls controls = fragment.playbackController;
                final CaptionsPlaybackPresenter presenter = (CaptionsPlaybackPresenter) fragment.presenter;
                logging.Logger2.log("switchRepeatMode");
                // Flips repeat mode: turning it on anchors lastSeek at presenter.startTime, while
                // turning it off stores -1 and sets wasPaused.
                final boolean newValue = !presenter.isSeekPending;
                presenter.isSeekPending = newValue;
                if (!newValue) {
                    presenter.wasPaused = true;
                }
                presenter.lastSeek = (newValue ? presenter.startTime : -1.0f);
                presenter.view.setFavorite(newValue);
                // The anchor is copied into the controls so that ResumeAfterDelayTimer seeks back
                // to it after its countdown, or skips the seek when it is -1.
                controls.savedPosition = presenter.lastSeek;
                return;
            }
            case 1: {
                final LimitedRecyclerViewWithTitle list = (LimitedRecyclerViewWithTitle) target;
                // Nothing happens when the list has no load-all listener; otherwise the clicked
                // view is passed on unchanged.
                if (list.loadAllClickListener != null) {
                    final View.OnClickListener listener = list.loadAllClickListener;
                    listener.onClick(v);
                }
                return;
            }
            case 2: {
                final DealsActivity dealsActivity = (DealsActivity) target;
                dealsActivity.transitionPending = true;
                dealsActivity.binding.motionLayout.setTransition(2131363208, 2131362127);
                dealsActivity.binding.motionLayout.transitionToEnd();
                return;
            }
            case 3: {
                final CheatModeActivity activity = (CheatModeActivity) target;
                // Loads the content's captions (one per hash) as cheat items and shows them.
                activity.cheatModePresenter.loadCaptions();
                return;
            }
            case 4: {
                final CheatSettingsActivity activity = (CheatSettingsActivity) target;
                AppPreferences preferences = AppPreferences.getInstance();
                LayoutSettingsCheatBinding binding = activity.binding;
                boolean isChecked = binding.cbPricingSkip.isChecked();
                // The checkbox state is stored under review_pricing; apply writes it
                // asynchronously, so the click returns at once.
                preferences.sharedPreferences.edit().putBoolean("review_pricing", isChecked).apply();
                return;
            }
            case 6: {
                // Was a click of the older settings screen; no presenter has that action now.
                throw new UnsupportedOperationException("older settings screen action: no such presenter member here, not used");
            }
            case 7: {
                final SettingsFragment settingsFragment = (SettingsFragment) target;
                // Offers the daily goals with the current one checked; a new pick is saved.
                settingsFragment.chooseDailyGoal();
                return;
            }
            case 8: {
                final DebugDialog fragment = (DebugDialog) target;
                boolean configChanged = false;
                FormBinding binding = fragment.binding;
                Editable hostEdit = binding.firstEditText.getText();
                binding = fragment.binding;
                Editable revisionEdit = binding.secondEditText.getText();

                // A host counts only when it is non-blank after trimming, and it is reported only
                // when the trimmed text differs from the dialog's host argument; the listener
                // receives the untrimmed text.
                String hostTrimmedNew = StringsKt.trim(hostEdit.toString()).toString();
                boolean hostGiven = !TextUtils.isEmpty(hostTrimmedNew);
                if (hostGiven) {
                    Bundle arguments = fragment.getArguments();
                    String host = arguments.getString("host", "www.server.example");
                    String hostTrimmedOld = StringsKt.trim(hostEdit.toString()).toString();
                    if (!host.equals(hostTrimmedOld)) {
                        DebugDialog.Listener dialogListener = fragment.getListener();
                        dialogListener.onHostChanged(hostEdit.toString());
                        configChanged = true;
                    }
                }

                String revisionTrimmedNew = StringsKt.trim(revisionEdit.toString()).toString();
                boolean revisionGiven = !TextUtils.isEmpty(revisionTrimmedNew);
                // A revision also needs isDigitsOnly to pass on the raw text, so surrounding
                // spaces reject it even though the blank check trims: 42 with a leading space is
                // skipped.
                if (revisionGiven && TextUtils.isDigitsOnly(revisionEdit)) {
                    Bundle arguments = fragment.getArguments();
                    // When the revision argument is absent, its default is used, and a value equal
                    // to it sends no callback.
                    String revision = arguments.getString("revision", "312100");
                    String revisionTrimmedOld = StringsKt.trim(revisionEdit.toString()).toString();
                    if (!revision.equals(revisionTrimmedOld)) {
                        DebugDialog.Listener dialogListener = fragment.getListener();
                        dialogListener.onRevisionChanged(revisionEdit.toString());
                        configChanged = true;
                    }
                }

                // onBack fires once if the host, the revision or both changed, and not at all when
                // neither did.
                if (configChanged) {
                    DebugDialog.Listener dialogListener = fragment.getListener();
                    dialogListener.onBack();
                }
                return;
            }
            case 9: {
                final DefinitionFragment fragment = (DefinitionFragment) target;
                final WordLookupPresenter wordLookupPresenter = (WordLookupPresenter) fragment.presenter;
                wordLookupPresenter.view.showMessageDialog();
                return;
            }
            default: {
                final PlayerBaseActivity activity = (PlayerBaseActivity) target;
                activity.onBackPressed();
                return;
            }
        }
    }
}
