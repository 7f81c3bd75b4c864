package app.player.ui;

import app.base.DataView;

/**
 * Player presenter contract bound to a PlayerView.
 */
public interface PlayerContract extends DataView<PlayerView> {
}
