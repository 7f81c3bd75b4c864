/*
 * Binds the two SwitchCompat views of the activity_settings_questions_types layout to final
 * fields, resolving each once by id. Both inflate overloads end in bind, which checks sGlyphs and
 * then sPinyin. It throws a NullPointerException naming the first missing id, so an instance
 * always holds both switches.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivitySettingsQuestionsTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx SwitchCompat, unlike the android.widget.Switch fields of the other
   * settings bindings here, so the layout must use SwitchCompat or a subclass for these ids.
   */
  @NonNull
  public final SwitchCompat sGlyphs;

  @NonNull
  public final SwitchCompat sPinyin;

  private ActivitySettingsQuestionsTypesBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat sGlyphs, @NonNull SwitchCompat sPinyin) {
    this.rootView = rootView;
    this.sGlyphs = sGlyphs;
    this.sPinyin = sPinyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsQuestionsTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsQuestionsTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_questions_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsQuestionsTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sGlyphs;
      // The lookup result is cast to SwitchCompat, so a view of another class with this id throws
      // ClassCastException rather than reaching the null check.
      SwitchCompat sGlyphs = ViewBindings.findChildViewById(rootView, id);
      if (sGlyphs == null) {
        break missingId;
      }

      id = R.id.sPinyin;
      SwitchCompat sPinyin = ViewBindings.findChildViewById(rootView, id);
      if (sPinyin == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; rootView must be a LinearLayout or the cast
      // throws.
      return new ActivitySettingsQuestionsTypesBinding((LinearLayout) rootView, sGlyphs, sPinyin);
    }
    // The message carries the full resource name of whichever id was checked last, sGlyphs if both
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
