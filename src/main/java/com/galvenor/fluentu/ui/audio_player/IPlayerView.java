/*
 * View contract the presenter uses to push the options list and obtain a Context.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.content.Context;

import java.util.List;

public interface IPlayerView {

  void updateOptions(List<PlayerOption> options, boolean isChinese);

  Context getContext();
}
