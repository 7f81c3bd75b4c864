/*
 * Presenter contract for the player options dialog: bind a view, load options, save the edits.
 */
package com.galvenor.fluentu.ui.audio_player;

import java.util.List;

public interface IPlayerOptionsPresenter {
  void bindView(IPlayerView view);

  void unbindView();

  void loadData();

  void saveOptions(List<PlayerOption> playerOptionList);
}
