/*
 * Title and type are fixed when the row is created. Only selected can change; it starts false, so
 * a new row stays unchecked until setSelected(true) is called.
 */
package com.galvenor.fluentu.ui.audio_player;

/**
 * One row of the player options list: a subtitle line to show (type 1) or the auto-pause switch
 * (type 2), with its checked state.
 */
public class PlayerOption {
  private final String title;
  private final int type;
  private boolean selected;

  public PlayerOption(String title, int type) {
    this.title = title;
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
