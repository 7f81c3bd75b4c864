/*
 * Gives typed access to the main-word text view and dots view of the view_korean_definitions
 * layout, which, unlike the Japanese variants, has no second-word view. inflate adds the layout
 * into the caller's parent and binds that parent; bind requires both ids and throws naming
 * whichever is absent first.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewKoreanDefinitionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvMainWord;

  @NonNull
  public final View vDots;

  private ViewKoreanDefinitionsBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvMainWord, @NonNull View vDots) {
    this.rootView = rootView;
    this.tvMainWord = tvMainWord;
    this.vDots = vDots;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKoreanDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly because the annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_korean_definitions, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKoreanDefinitionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMainWord;
      AppCompatTextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWord == null) {
        break missingId;
      }

      // Checked only after tvMainWord was found; if both are missing, the message names
      // tvMainWord, not vDots.
      id = R.id.vDots;
      View vDots = ViewBindings.findChildViewById(rootView, id);
      if (vDots == null) {
        break missingId;
      }

      return new ViewKoreanDefinitionsBinding(rootView, tvMainWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
