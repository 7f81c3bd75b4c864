/*
 * Handles two settings choices from a SettingsActivity, selected by which constructor built the
 * listener. The (int, activity) form sets mode 0, where a different row changes the level. The
 * (activity, int) form sets mode 1, where the change waits for the request queue, as in the
 * fragment's language listener, and then sends the English language name at the picked row. Both
 * modes close the dialog on every path.
 */
package settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import logging.Logger2;
import app.requests.RequestTracker;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.SettingsPresenter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SettingsChoiceListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Zero-based row treated as current in either mode; picking it again changes nothing.
     */
    public final int currentIndex;
    public final SettingsActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        // Starts true and turns false only when requests remain after timed-out ones are dropped.
        boolean queueEmpty = true;
        switch (mode) {
            case 0:
                int initialState = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                if (this.currentIndex != which) {
                    // Row index plus one, so row 0 sends level 1.
                    this.activity.getSettingsPresenter().changeLevel(which + 1);
                    return;
                }
                return;
            default:
                initialState = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                RequestTracker requestTracker = RequestTracker.getInstance();
                // Measured before dropTimedOutRequests, so it is only logged; the decision uses
                // the recheck below.
                boolean hasQueue = requestTracker.getActiveRequestsCount() > 0 || requestTracker.isSyncing();
                Logger2.log("Has request queue %s", hasQueue);

                requestTracker.dropTimedOutRequests();
                if (requestTracker.getActiveRequestsCount() > 0 || requestTracker.isSyncing()) {
                    queueEmpty = false;
                }
                if (!queueEmpty) {
                    dialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle(R.string.loginErrorTitle);
                    builder.setMessage(R.string.wait_until_sync);
                    // The alert's OK button uses DismissListener kind 0, which just closes it. The
                    // language is not changed, so the user has to pick again.
                    builder.setPositiveButton(R.string.button_ok, new DismissListener(0)).show();
                    return;
                }
                // Reached only when there are no active requests and no sync.
                requestTracker.clearRequests();
                dialog.dismiss();

                if (currentIndex != which) {
                    Context applicationContext = this.activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "this@SettingsActivity.applicationContext");
                    Locale locale = Locale.ENGLISH;
                    Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                    Configuration configuration = applicationContext.getResources().getConfiguration();
                    // A copy, so the English locale is applied to a separate context and not to
                    // the app's configuration.
                    Configuration englishConfiguration =  new Configuration(configuration);
                    englishConfiguration.setLocale(locale);
                    Resources resources = applicationContext.createConfigurationContext(
                            englishConfiguration).getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "localizedContext.resources");
                    String[] stringArray = resources.getStringArray(R.array.languages_array);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "getLocalizedResources(th…(R.array.languages_array)");
                    SettingsPresenter presenter = this.activity.getSettingsPresenter();
                    // which indexes the English array, so the dialog rows must follow the same
                    // order as languages_array.
                    String language = stringArray[which];
                    Intrinsics.checkNotNullExpressionValue(language, "localizedLanguages[which]");
                    presenter.changeLanguageToLearn(language);
                }
        }
    }

    /**
     * Argument order alone decides the mode; swapping the arguments silently selects the other
     * behavior.
     */
    public SettingsChoiceListener(int currentIndex, SettingsActivity settingsActivity) {
        this.mode = 0;
        this.currentIndex = currentIndex;
        this.activity = settingsActivity;
    }

    public SettingsChoiceListener(SettingsActivity settingsActivity, int currentIndex) {
        this.mode = 1;
        this.activity = settingsActivity;
        this.currentIndex = currentIndex;
    }
}
