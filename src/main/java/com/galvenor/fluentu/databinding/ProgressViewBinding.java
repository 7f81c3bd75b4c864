/*
 * Holds nine dot views as public final fields, with no root view and no ViewBinding interface, so
 * it cannot inflate or look anything up by itself.
 */
package com.galvenor.fluentu.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The nine dots of the sign-up progress row; ProgressView inflates them into itself and hands them
 * over in order.
 */
public final class ProgressViewBinding {
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  @NonNull
  public final View dot6;

  @NonNull
  public final View dot7;

  @NonNull
  public final View dot8;

  @NonNull
  public final View dot9;

  public ProgressViewBinding(@NonNull View dot1, @NonNull View dot2, @NonNull View dot3,
      @NonNull View dot4, @NonNull View dot5, @NonNull View dot6, @NonNull View dot7,
      @NonNull View dot8, @NonNull View dot9) {
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.dot7 = dot7;
    this.dot8 = dot8;
    this.dot9 = dot9;
  }
}
