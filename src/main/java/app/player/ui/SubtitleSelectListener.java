package app.player.ui;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import app.util.AppPreferences;
import app.util.LanguageUtils;
import app.util.TextUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * On dialog confirm, saves the unchecked subtitle tracks as hidden and refreshes the caption.
 */
public final class SubtitleSelectListener implements DialogInterface.OnClickListener {
    public final PlayerBaseActivity activity;
    public final String[] subtitles;
    public final OptionsAdapter adapter;

    public SubtitleSelectListener(PlayerBaseActivity playerBaseActivity, String[] subtitles, OptionsAdapter optionsAdapter) {
        this.activity = playerBaseActivity;
        this.subtitles = subtitles;
        this.adapter = optionsAdapter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayerBaseActivity playerBaseActivity = this.activity;
        String[] subtitles = this.subtitles;
        OptionsAdapter optionsAdapter = this.adapter;
        ArrayList arrayList = new ArrayList(subtitles.length);
        boolean[] checked = optionsAdapter.checked;
        // Index i of checked matches subtitles[i]; subtitles must be at least as long as checked.
        for (int index = 0; index < checked.length; index++) {
            if (!checked[index]) {
                arrayList.add(subtitles[index]);
            }
        }
        String[] hiddenSubtitles = (String[]) arrayList.toArray(new String[arrayList.size()]);
        PlayerContract playerContract = playerBaseActivity.presenter;
        AppPreferences appPreferences = AppPreferences.getInstance();
        String language = ((CaptionPlaylist) playerContract).language;
        HashSet hashSet = new HashSet(Arrays.asList(hiddenSubtitles));
        // Preference key combines the key name, the content language and the active user id, so
        // each user and language has its own hidden set.
        appPreferences.prefs.edit().putStringSet(new StringBuilder("user_hided_subtitles").append(language).append(appPreferences.getActiveUserId()).toString(), hashSet).apply();
        ((CaptionPlaylist) playerContract).view.refreshCaption();
        // For Chinese with network, the server script setting is updated from which script remains
        // visible.
        if (LanguageUtils.isChinese(((CaptionPlaylist) playerContract).language) && TextUtils2.isNetworkAvailable(((CaptionPlaylist) playerContract).view.getContext())) {
            List hiddenList = Arrays.asList(hiddenSubtitles);
            String simplified = ((CaptionPlaylist) playerContract).view.getContext().getResources().getStringArray(2130903050)[0];
            String traditional = ((CaptionPlaylist) playerContract).view.getContext().getResources().getStringArray(2130903050)[1];
            HashMap hashMap = new HashMap();
            // Nothing is sent when both scripts are hidden; when neither is hidden the map is sent
            // empty.
            if (!hiddenList.contains(simplified) || !hiddenList.contains(traditional)) {
                if (hiddenList.contains(simplified)) {
                    hashMap.put("use_traditional", String.valueOf(1));
                } else if (hiddenList.contains(traditional)) {
                    hashMap.put("use_traditional", String.valueOf(0));
                }
                ((CaptionPlaylist) playerContract).settings.get().updateUserSettings(hashMap);
            }
        }
    }
}
