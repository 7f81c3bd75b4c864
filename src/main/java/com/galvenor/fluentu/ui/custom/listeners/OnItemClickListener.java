/*
 * Callback for browse-content list items: an item tap with its position, model and several item
 * views, plus playlist, download and remove actions.
 */
package com.galvenor.fluentu.ui.custom.listeners;

import android.view.View;

import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;

public interface OnItemClickListener {
    void onItemClick(int position, BrowseContentModel model, View wordCountView, View durationView, View ccView, View premiumView, View viewPosition);
    void onPlaylist();
    void onItemDownload(BrowseContentModel model);
    void onRemoveClicked(BrowseContentModel model);
}
