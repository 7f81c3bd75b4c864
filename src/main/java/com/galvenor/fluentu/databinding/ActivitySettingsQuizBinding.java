/*
 * Binds six Switch views of the activity_settings_quiz layout to final fields under a LinearLayout
 * root. inflate delegates to bind, which resolves the ids in declaration order and throws a
 * NullPointerException naming the first missing id. Only after all six are found is the instance
 * built. Four ids contain an underscore that the matching field names drop, so code reads
 * sEnableWQ25Learn where the layout uses sEnableWQ2_5Learn.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivitySettingsQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch sEnableHints;

  @NonNull
  public final Switch sEnableSQ;

  /**
   * Filled from the view with id sEnableWQ2_5Learn; the pairing of that id with this field rests
   * only on argument position in the constructor call inside bind.
   */
  @NonNull
  public final Switch sEnableWQ25Learn;

  @NonNull
  public final Switch sEnableWQ25Review;

  @NonNull
  public final Switch sEnableWQ36Learn;

  @NonNull
  public final Switch sEnableWQ36Review;

  /**
   * The four WQ parameters share the Switch type, so their order must line up with the arguments
   * in bind; a swap would compile but would put a switch into the wrong field.
   */
  private ActivitySettingsQuizBinding(@NonNull LinearLayout rootView, @NonNull Switch sEnableHints,
      @NonNull Switch sEnableSQ, @NonNull Switch sEnableWQ25Learn,
      @NonNull Switch sEnableWQ25Review, @NonNull Switch sEnableWQ36Learn,
      @NonNull Switch sEnableWQ36Review) {
    this.rootView = rootView;
    this.sEnableHints = sEnableHints;
    this.sEnableSQ = sEnableSQ;
    this.sEnableWQ25Learn = sEnableWQ25Learn;
    this.sEnableWQ25Review = sEnableWQ25Review;
    this.sEnableWQ36Learn = sEnableWQ36Learn;
    this.sEnableWQ36Review = sEnableWQ36Review;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs, rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsQuizBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sEnableHints;
      Switch sEnableHints = ViewBindings.findChildViewById(rootView, id);
      if (sEnableHints == null) {
        break missingId;
      }

      id = R.id.sEnableSQ;
      Switch sEnableSQ = ViewBindings.findChildViewById(rootView, id);
      if (sEnableSQ == null) {
        break missingId;
      }

      // Here the id and the local keep the underscore form; only the field names differ.
      id = R.id.sEnableWQ2_5Learn;
      Switch sEnableWQ2_5Learn = ViewBindings.findChildViewById(rootView, id);
      if (sEnableWQ2_5Learn == null) {
        break missingId;
      }

      id = R.id.sEnableWQ2_5Review;
      Switch sEnableWQ2_5Review = ViewBindings.findChildViewById(rootView, id);
      if (sEnableWQ2_5Review == null) {
        break missingId;
      }

      id = R.id.sEnableWQ3_6Learn;
      Switch sEnableWQ3_6Learn = ViewBindings.findChildViewById(rootView, id);
      if (sEnableWQ3_6Learn == null) {
        break missingId;
      }

      id = R.id.sEnableWQ3_6Review;
      Switch sEnableWQ3_6Review = ViewBindings.findChildViewById(rootView, id);
      if (sEnableWQ3_6Review == null) {
        break missingId;
      }

      // Passes the underscore-named locals positionally into the parameters of the fields without
      // underscores, in the order sEnableWQ2_5Learn, sEnableWQ2_5Review, sEnableWQ3_6Learn,
      // sEnableWQ3_6Review.
      return new ActivitySettingsQuizBinding((LinearLayout) rootView, sEnableHints, sEnableSQ,
          sEnableWQ2_5Learn, sEnableWQ2_5Review, sEnableWQ3_6Learn, sEnableWQ3_6Review);
    }
    // Reached only through a break, when id holds the first lookup that returned null;
    // getResourceName makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
