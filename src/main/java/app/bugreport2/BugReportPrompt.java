/*
 * Builds the "report a bug" entry of the prompt menu along with its category sub-entries.
 * createBugReportOption fills a fresh option with localized title and description strings. It
 * attaches a callback that, when the entry is picked, prepares the shared report through the base
 * class helpers, records the picked category names and launches the reporting screens. It then
 * hangs the category tree from getReportCategories("bug") beneath the entry. The buildPromptOption
 * override gives each category node in that tree the same two fixed values set on the parent
 * entry.
 */
package app.bugreport2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import app.bugreport.BugReportManager;
import app.core.CoreState;
import app.core.SessionManager;
import app.remote.RemoteReportCategory;
import app.support.AppLog;
import app.support.LocalizedStrings;
import app.support.StringLocalizer;
import app.tracking.LocaleUtils;

import java.util.ArrayList;
import java.util.Locale;

public final class BugReportPrompt extends ReportPromptBase {

    @Override
    public final PluginPromptOption buildPromptOption(RemoteReportCategory rawCategory,
    PluginPromptOption parentOption, String reportType, int index) {

        // The base builds the node and recurses into its children by calling buildPromptOption,
        // which dispatches to this override, so nested nodes also get the two values set next.
        PluginPromptOption promptOption = super.buildPromptOption(rawCategory, parentOption, reportType, index);
        promptOption.m(1);
        promptOption.r(0);

        return promptOption;
    }

    public final PluginPromptOption createBugReportOption(final Context context) {

        PluginPromptOption option = new PluginPromptOption();
        option.p(0);
        option.m(1);
        option.k(R.drawable.ibg_core_ic_report_bug);
        option.r(0);
        Locale locale = LocaleUtils.getLocale(context);
        // The bundled resource string for the context's locale is passed to StringLocalizer as the
        // fallback, together with the placeholder key.
        option.t(StringLocalizer.localize(
                InstabugCustomTextPlaceHolder.Key.REPORT_BUG,
                LocalizedStrings.getString(R.string.IBGPromptOptionsReportBug, context, locale, null)));
        Locale descriptionLocale = LocaleUtils.getLocale(context);
        option.j(StringLocalizer.localize(InstabugCustomTextPlaceHolder.Key.REPORT_BUG_DESCRIPTION,
                LocalizedStrings.getString(R.string.ib_bug_report_bug_description, context, descriptionLocale, null)));

        option.o(new PluginPromptOption.b_2() {
            @Override
            public void a(Uri invocationUri, String... categoryNames) {

                CoreState.getInstance();
                SessionManager.getInstance();
                AppLog.debug("Handle invocation request new bug");
                ReportPromptBase.handleInvocationUri(invocationUri);

                // Categories are written only when a report exists. The list is replaced with a
                // fresh one first, so names from an earlier pick do not carry over; "Report a
                // problem" is added first, then each name passed to the callback.
                if (BugReportManager.getInstance().report != null) {
                    BugReportManager.getInstance().report.setCategories(new ArrayList<String>());

                    BugReportManager.getInstance().report.addCategory("Report a problem");
                    for (String categoryName : categoryNames) {
                        BugReportManager.getInstance().report.addCategory(categoryName);
                    }
                }


                // This runs before either activity below is started, so it acts on whichever
                // activity ActivityTracker holds at that moment.
                ReportPromptBase.restartViewInspection();

                context.startActivity(InstabugDialogActivity.L5(context, null, null, null, true));
                Intent intent = new Intent(context, ReportingContainerActivity.class);
                intent.putExtra("com.instabug.library.process", 162);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);

            }
        });

        option.l(true);
        // Gets an empty list when no categories are stored, when none match "bug", or when the
        // stored JSON fails to parse.
        option.s(getReportCategories("bug"));//handle sub options

        return option;
    }
}
