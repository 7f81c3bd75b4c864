/*
 * Holds the shared debouncer and network manager used to fetch report categories. It sends the GET
 * request for them and stores serialized categories in encrypted preferences.
 * DebouncedCategoriesTask routes fetches through debouncer, and WordCardPresenter receives the
 * response.
 */
package app.reporting;

import android.content.SharedPreferences;

import app.network.NetworkRequest;

import app.preferences.EncryptedPreferences;
import app.preferences.PreferenceManager;

import app.sdk.tasks.JobLauncher;

import app.support.AppLog;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;

public final class ReportCategories extends JobLauncher
{

    /**
     * Delay of 3000 milliseconds, used to group repeated category requests into one.
     */
    public static final TaskDebouncer debouncer = new TaskDebouncer(3000L);
    public static final NetworkManager networkManager = new NetworkManager();
    public static ReportCategories instance;

    private ReportCategories()
    {
    }

    public static void saveCategories(String serializedCategories)
    {
        PreferenceManager.getInstance().getClass();
        EncryptedPreferences encryptedpreferences = EncryptedPreferences.getInstance();
        SharedPreferences.Editor editor;
        // If the encrypted preferences or their editor are missing, the categories are not saved
        // and no error is raised.
        if (encryptedpreferences != null && (editor = encryptedpreferences.editor) != null)
        {
            editor.putString("ib_remote_report_categories", serializedCategories);
            encryptedpreferences.editor.apply();
            return;
        } else
        {
            return;
        }
    }

    /**
     * Creates the single instance on first call; synchronized so that concurrent first calls still
     * share one object.
     */
    public static synchronized ReportCategories getInstance()
    {
        if (instance == null)
            instance = new ReportCategories();
        return instance;
    }

    public static void requestCategories()
    {
        AppLog.debug("Getting enabled features for this application");
        NetworkRequest.RequestBuilder requestbuilder = new NetworkRequest.RequestBuilder();
        requestbuilder.url = "/application_categories";
        requestbuilder.method = "GET";
        requestbuilder.cacheable = false;
        NetworkRequest networkrequest = new NetworkRequest(requestbuilder);
        networkManager.doRequest("CORE", 1, networkrequest, new WordCardPresenter());
    }
}
