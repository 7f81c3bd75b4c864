/*
 * Binds the activity_settings_sound layout, a LinearLayout and two Switch views under a
 * LinearLayout root, to final fields. inflate inflates the layout detached, optionally adds it to
 * a parent, and hands it to bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first missing one; otherwise it returns an instance whose fields
 * are never null.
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

public final class ActivitySettingsSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as its own field next to sEnableQuestionSound; bind only requires that some LinearLayout
   * carries this id, not that it contains that switch.
   */
  @NonNull
  public final LinearLayout llEnableQuestionSound;

  @NonNull
  public final Switch sEnableQuestionSound;

  @NonNull
  public final Switch sEnableSound;

  private ActivitySettingsSoundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEnableQuestionSound, @NonNull Switch sEnableQuestionSound,
      @NonNull Switch sEnableSound) {
    this.rootView = rootView;
    this.llEnableQuestionSound = llEnableQuestionSound;
    this.sEnableQuestionSound = sEnableQuestionSound;
    this.sEnableSound = sEnableSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs,
    // instead of parent.
    View root = inflater.inflate(R.layout.activity_settings_sound, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llEnableQuestionSound;
      // A view with this id must be a LinearLayout, or the generic lookup's cast throws
      // ClassCastException before the null check.
      LinearLayout llEnableQuestionSound = ViewBindings.findChildViewById(rootView, id);
      if (llEnableQuestionSound == null) {
        break missingId;
      }

      id = R.id.sEnableQuestionSound;
      Switch sEnableQuestionSound = ViewBindings.findChildViewById(rootView, id);
      if (sEnableQuestionSound == null) {
        break missingId;
      }

      id = R.id.sEnableSound;
      Switch sEnableSound = ViewBindings.findChildViewById(rootView, id);
      if (sEnableSound == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's outermost
      // element to be a LinearLayout.
      return new ActivitySettingsSoundBinding((LinearLayout) rootView, llEnableQuestionSound,
          sEnableQuestionSound, sEnableSound);
    }
    // Only the first missing id in lookup order is reported, because each break skips every later
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
