/*
 * Turns remotely configured report categories into a tree of prompt options and provides static
 * helpers for the prompt callbacks. getReportCategories reads a JSON array saved in preferences,
 * picks the section for the requested report type and hands it to buildPromptOptions.
 * buildPromptOptions calls buildPromptOption for each item, and that method recurses into the
 * item's children, linking each child to its parent node. Because the recursion calls
 * buildPromptOption virtually, a subclass override reaches every depth. handleInvocationUri and
 * restartViewInspection both work on the report held by the BugReportManager singleton.
 */
package app.bugreport2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.instabug.bug.BugPlugin;
import com.instabug.library.core.plugin.PluginPromptOption;

import app.bugreport.BugReportManager;
import app.context.ContextTask;
import app.contract.BugPluginContract;
import app.inspector.ViewInspectorHolder;
import app.preferences.BugPreferences;
import app.preferences.BugSettings;
import app.preferences.PreferenceManager;
import app.remote.RemoteReportCategory;
import app.storage.Preferences;
import app.support.AppLog;
import app.tasks.TaskExecutor;
import app.util.activity.ActivityUtils;
import instabug.interceptors.ActivityTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class ReportPromptBase {
    public final ArrayList<PluginPromptOption> buildPromptOptions(List<RemoteReportCategory> rawCategories,
    PluginPromptOption parentOption, String reportType) {

        ArrayList<PluginPromptOption> reportCategories = new ArrayList<>();

        // A null list counts as empty, so a node with null children and a missing remote config
        // both produce an empty list rather than null.
        int rawCategoriesSize = (rawCategories != null) ? rawCategories.size() : 0;
        for (int i = 0; i < rawCategoriesSize; i++) {
            // The position within the sibling list is passed as the index, so numbering restarts
            // at 0 under each parent.
            PluginPromptOption subOption = buildPromptOption(rawCategories.get(i), parentOption, reportType, i);
            reportCategories.add(subOption);
        }

        return reportCategories;
    }

    /**
     * rawCategory must be non-null. For example, a category with two children yields a node whose
     * sub-option list holds two nodes with indexes 0 and 1, each linked back to it as parent.
     */
    public PluginPromptOption buildPromptOption(RemoteReportCategory rawCategory,
    PluginPromptOption parentOption, String reportType, int index) {

        PluginPromptOption promptOption = new PluginPromptOption();
        promptOption.p(index);
        promptOption.t(rawCategory.title);
        promptOption.j(rawCategory.key);
        promptOption.l(true);
        promptOption.q(parentOption);

        // The node just built is passed as the parent, so every child links back to it.
        List<PluginPromptOption> subOptions = buildPromptOptions(rawCategory.children, promptOption, reportType);

        promptOption.s(subOptions);
        return promptOption;
    }

    public final ArrayList<PluginPromptOption> getReportCategories(String reportType) {
        PreferenceManager.getInstance();
        BugPreferences bugPreferences = BugPreferences.getInstance();
        Preferences preferences;
        String remoteReportCategories;
        // A missing preferences object or a missing key both leave the string null, which skips
        // parsing entirely.
        if (bugPreferences != null && (preferences = bugPreferences.preferences) != null) {
            remoteReportCategories = preferences.getString("ib_remote_report_categories", null);
        } else {
            remoteReportCategories = null;
        }

        List<RemoteReportCategory> remoteCategories = null;

        if (remoteReportCategories != null) {
            try {
                JSONArray jsonArray = new JSONArray(remoteReportCategories);
                // Maps the report type to the section name given to parseCategories; any other
                // type leaves remoteCategories null. reportType must be non-null, because
                // switching on a null String throws NullPointerException.
                switch (reportType) {
                    case "bug": {
                        remoteCategories = RemoteReportCategory.parseCategories("report-a-problem", jsonArray);
                        break;
                    }
                    case "feedback": {
                        remoteCategories = RemoteReportCategory.parseCategories("suggest-an-improvement", jsonArray);
                        break;
                    }
                    case "ask a question": {
                        remoteCategories = RemoteReportCategory.parseCategories("ask-a-question", jsonArray);
                        break;
                    }
                }
                // An empty parse result is turned into null, so both cases take the same path
                // below.
                if (remoteCategories == null || remoteCategories.size() <= 0) {
                    remoteCategories = null;
                }

            } catch (JSONException e) {
                // Malformed stored JSON is only logged, and the menu then gets no category nodes.
                AppLog.error("error while getRemoteSubReportCategories");
            }
        }

        if (remoteCategories == null) {
            PreferenceManager.getInstance();
            BugSettings.getInstance();
            remoteCategories = null;
        }

        // Top-level nodes get no parent; the caller attaches the returned list under its own
        // option.
        return buildPromptOptions(remoteCategories, null, reportType);
    }

    /**
     * Creates a new report only when the plugin and its app context are both available. If a URI
     * was given and the settings flag is on, it stores the URI's path on the report.
     */
    public static void handleInvocationUri(Uri invocationUri) {
        BugPluginContract bugPluginContract = (BugPlugin) com.instabug.library.core.plugin.a_2.a(BugPlugin.class);
        if (bugPluginContract != null && bugPluginContract.getAppContext() != null) {
            BugReportManager.getInstance().createReport(bugPluginContract.getAppContext());
        }

        if (invocationUri != null) {
            PreferenceManager.getInstance();
            // The report null check covers the case where no report was created above.
            if (PreferenceManager.getSettings().isFlagsEnabled() && BugReportManager.getInstance().report != null) {
                BugReportManager.getInstance().report.setPath(invocationUri.getPath());
            }
        }
    }

    /**
     * Returns without doing anything when no activity is tracked, no report exists, the report is
     * disabled, or the activity is excluded. Otherwise it swaps in a new capturer started on that
     * activity.
     */
    public static void restartViewInspection() {
        Activity activity = ActivityTracker.activityHolder.getActivity();
        if (activity == null) return;
        if (!(BugReportManager.getInstance().report != null && BugReportManager.getInstance().report.isEnabled()
                && !ActivityUtils.isExcluded(activity))) {
            return;
        }
        // Holding the class lock makes the check, cancel and replace of the shared capturer field
        // one step, so a concurrent call sees either the old capturer or the new one.
        synchronized (ViewInspectorHolder.class) {
            com.instabug.bug.screenshot.a_2 capturer = ViewInspectorHolder.capturer;
            if (capturer != null) {
                Context applicationContext = activity.getApplicationContext();
                // Cancel an inspection that is still in progress
                if (capturer.b) {
                    AppLog.debug("cancelViewInspection called, time in MS: " + System.currentTimeMillis());
                    capturer.a = true;
                    TaskExecutor.runInBackground(new ContextTask(applicationContext, 2));
                }
            }
            // A new capturer replaces the old one whether or not the old one was cancelled above.
            ViewInspectorHolder.capturer = new com.instabug.bug.screenshot.a_2();
            ViewInspectorHolder.capturer.c(activity);
        }
    }
}
