package com.galvenor.fluentu.ui.settings;

/**
 * Host of SettingsFragment: told when the fragment shows a new level, with the index it shows.
 */
public interface SettingsListener {
    void onLevelChanged(int level);
}
