/*
 * Builds a JSON object whose error key holds MiscUtils.exceptionToJson of the message and
 * throwable, then hands it to CrashReportDispatcher.reportCrash. Nothing is sent when the
 * throwable is null or crash reporting is disabled. A JSONException while building the payload is
 * logged and the report is dropped.
 */
package app.crashreporting;

import app.concurrent.SafeRunnable;

import app.support.AppLog;

import app.tracking.LocaleUtils;

import com.instabug.library.Feature;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util.MiscUtils;

public final class FormattedExceptionReport
    implements SafeRunnable
{

    public final Throwable throwable;
    public final String message;
    public final Map extras;

    public FormattedExceptionReport(String s, Throwable throwable1)
    {
        throwable = throwable1;
        message = s;
        // This constructor always leaves extras null, so reportCrash receives a null map.
        extras = null;
    }

    public final void run()
    {
        if (throwable == null)
            return;
        // reportCrash repeats this feature check after syncing the core state.
        if (LocaleUtils.getFeatureState(Feature.CRASH_REPORTING) == Feature.State.DISABLED)
            return;
        Throwable throwable1 = throwable;
        String s = message;
        Map map = extras;
        if (throwable1 != null)
        {
            AppLog.debug((new StringBuilder("CrashReporting createFormattedException")).append(throwable1.getClass().getCanonicalName()).toString());
            JSONObject jsonobject = new JSONObject();
            try
            {
                jsonobject.put("error", MiscUtils.exceptionToJson(s, throwable1));
                CrashReportDispatcher.reportCrash(jsonobject, map);
            }
            catch (JSONException jsonexception)
            {
                AppLog.error("createFormattedException error ");
            }
        }
    }
}
