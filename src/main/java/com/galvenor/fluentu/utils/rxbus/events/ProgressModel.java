/*
 * Bus event holding a float progress value; the constructor logs the label and then the value, so
 * label "sync " with 0.5f logs "ProgressModel: sync 0.5".
 */
package com.galvenor.fluentu.utils.rxbus.events;

import timber.log.Timber;

public class ProgressModel {
  private float progress;

  public ProgressModel(float progress, String log) {
    this.progress = progress;
    Timber.d("ProgressModel: " + log + progress);
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }
}
