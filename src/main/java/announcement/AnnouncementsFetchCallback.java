/*
 * Network callback for an announcements fetch. On success it first records the current time under
 * "announcements_last_fetch_time" in the announcement cache's preferences, but only when both the
 * cache and its editor exist. It then parses the response's "published" array into Announcement
 * objects and passes the list to AnnouncementManager.onAnnouncementsFetched. A null response, a
 * JSONException while parsing, or an error callback each end in manager.onFetchFailed.
 */
package announcement;

import android.content.SharedPreferences;

import announcements.AnnouncementCache;
import announcements.AnnouncementManagerHolder;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.models.Announcement;

import java.util.ArrayList;
import java.util.List;

import network.NetworkRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnnouncementsFetchCallback implements NetworkRequest.RequestCallback {

    public final AnnouncementManager manager;

    public AnnouncementsFetchCallback(AnnouncementManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object response) {
        try {
            // Called only for its side effect; the returned holder is not kept.
            AnnouncementManagerHolder.getInstance();
            long currentTime = TimeUtils.currentTimeMillis();
            // Remember when the announcements were last fetched
            if (AnnouncementCache.getInstance() != null) {
                AnnouncementCache cache = AnnouncementCache.getInstance();
                SharedPreferences.Editor editor = cache.editor;
                if (editor != null) {
                    // The time is written before the response is checked, so it is updated even
                    // when the response is null or fails to parse.
                    editor.putLong("announcements_last_fetch_time", currentTime);
                    cache.editor.apply();
                }
            }

            if (response != null) {
                // The cast expects a JSONObject; only JSONException is caught below.
                JSONObject json = (JSONObject) response;
                JSONArray surveys = json.getJSONArray("published");
                List<Announcement> announcements = new ArrayList<>();
                for (int i = 0; i < surveys.length(); ++i) {
                    JSONObject jsonItem = surveys.getJSONObject(i);
                    Announcement announcement = new Announcement();
                    // Each element is turned back into a string for Announcement.fromJson. An
                    // empty array still reaches the manager as an empty list.
                    announcement.fromJson(jsonItem.toString());
                    announcements.add(announcement);
                }
                AnnouncementManager.onAnnouncementsFetched(manager, announcements);
            } else {
                manager.onFetchFailed(new NullPointerException("json response is null"));
            }
        } catch (JSONException ex) {
            manager.onFetchFailed(ex);
        }
    }

    @Override
    public final void onError(Object error) {
        // The error object is cast to Throwable before it is forwarded, so the caller must pass a
        // Throwable here.
        Throwable throwable = (Throwable) error;
        manager.onFetchFailed(throwable);
    }
}
