/*
 * Gives typed access to the main-word text view and dots view of the
 * view_korean_definitions_word_card layout. inflate places the layout's children inside the
 * caller's parent and binds that parent, so getRoot returns the parent. bind looks up tvMainWord
 * and then vDots, and throws naming the first missing one.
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

public final class ViewKoreanDefinitionsWordCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvMainWord;

  @NonNull
  public final View vDots;

  private ViewKoreanDefinitionsWordCardBinding(@NonNull View rootView,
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
  public static ViewKoreanDefinitionsWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated children are attached there, which is why the parent,
    // not the return value, is bound next.
    inflater.inflate(R.layout.view_korean_definitions_word_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKoreanDefinitionsWordCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMainWord;
      AppCompatTextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWord == null) {
        break missingId;
      }

      id = R.id.vDots;
      View vDots = ViewBindings.findChildViewById(rootView, id);
      if (vDots == null) {
        break missingId;
      }

      return new ViewKoreanDefinitionsWordCardBinding(rootView, tvMainWord, vDots);
    }
    // Only reached through a break; getResourceName turns id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
