/*
 * Dialog confirm handler for the subtitle options. It reads the checked flags from the shared
 * OptionsAdapter and passes the presenter the subtitles left unchecked, which are the ones to
 * hide.
 */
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
        // The loop runs over checked, so subtitles must be at least as long; index i names the
        // same option in both arrays.
        for (int index = 0; index < checked.length; index++) {
            if (!checked[index]) {
                arrayList.add(subtitles[index]);
            }
        }
        // Example: subtitles {A, B, C} with checked {true, false, true} give {B}; if every option
        // is checked, the array is empty.
        String[] hiddenSubtitles = (String[]) arrayList.toArray(new String[arrayList.size()]);
        // Stored per user and content language; for Chinese with network, the server script
        // setting is updated from which script remains visible.
        playerBaseActivity.presenter.saveSubtitlesToSettings(hiddenSubtitles);
    }
}
