package app.player.ui;

import app.base.DataView;

import com.galvenor.fluentu.ui.youtube.player.YoutubeView;

/**
 * Player presenter contract bound to the YouTube player view.
 */
public interface PlayerContract extends DataView<YoutubeView> {
}
