/*
 * Saves a new language choice from a SettingsFragment dialog, but only when no network requests
 * are pending. It first drops timed-out requests. If requests are still active or a sync is
 * running, it closes the dialog and shows a wait-for-sync alert instead. Otherwise it clears the
 * tracker and closes the dialog. For a row other than the current one, it then sends the presenter
 * the English name at that row of the languages array.
 */
package settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import app.obvenia.presenter.DismissKindListener;
import logging.Logger2;
import app.requests.RequestTracker;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.settings.SettingsFragment;
import com.galvenor.fluentu.ui.settings.SettingsPresenter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LanguageSaveListener implements DialogInterface.OnClickListener {

    public final SettingsFragment owner;
    public final int index;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment settingsFragment = this.owner;
        int index = this.index;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        RequestTracker requestTracker = RequestTracker.getInstance();
        // Logged before timed-out requests are dropped, so the log can report a queue while the
        // check below still passes.
        Logger2.log("Has request queue %s", requestTracker.getActiveRequestsCount() > 0 || requestTracker.isSyncing());
        requestTracker.dropTimedOutRequests();
        // Checked again after stale requests are dropped; only requests that are still active, or
        // a running sync, block the change.
        if (requestTracker.getActiveRequestsCount() > 0 || requestTracker.isSyncing()) {
            dialog.dismiss();
            Context context = settingsFragment.getContext();
            // Throws if the fragment has no context, as when it is no longer attached.
            Intrinsics.checkNotNull(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.loginErrorTitle);
            builder.setMessage(R.string.wait_until_sync);
            builder.setPositiveButton(R.string.button_ok, new DismissKindListener(2)).show();
            return;
        }
        // The tracker is emptied before the language change is sent.
        requestTracker.clearRequests();
        dialog.dismiss();

        if (index != which) {
            Context context = settingsFragment.getContext();
            Intrinsics.checkNotNull(context);
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context!!.applicationContext");
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            Configuration configuration = applicationContext.getResources().getConfiguration();
            // Copies the configuration so that setting the English locale does not alter the
            // application's own resources.
            Configuration englishConfiguration =  new Configuration(configuration);
            englishConfiguration.setLocale(locale);
            Resources resources = applicationContext.createConfigurationContext(
                    englishConfiguration).getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "localizedContext.resources");
            // Read from English resources, so the name sent depends only on the row index and not
            // on the device locale. For example, row 3 always sends entry 3 of the English array.
            String[] stringArray = resources.getStringArray(R.array.languages_array);
            Intrinsics.checkNotNullExpressionValue(stringArray, "getLocalizedResources(co…(R.array.languages_array)");
            SettingsPresenter presenter = settingsFragment.presenter;
            String language = stringArray[which];
            Intrinsics.checkNotNullExpressionValue(language, "localizedLanguages[which]");
            presenter.changeLanguageToLearn(language);
        }
    }

    public LanguageSaveListener(int index, SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
        this.index = index;
    }
}
