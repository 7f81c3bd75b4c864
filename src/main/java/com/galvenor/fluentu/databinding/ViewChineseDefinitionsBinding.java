/*
 * Gives typed access to the two text views and the dots view that the view_chinese_definitions
 * layout adds to a parent supplied by the caller. inflate puts the layout's children straight into
 * that parent and passes the parent to bind, so the parent becomes the root. bind looks the three
 * views up in a fixed order and throws on the first one missing, so a returned binding never holds
 * a null view.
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

public final class ViewChineseDefinitionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvMainWord;

  @NonNull
  public final AppCompatTextView tvSecondWord;

  @NonNull
  public final View vDots;

  private ViewChineseDefinitionsBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvMainWord, @NonNull AppCompatTextView tvSecondWord,
      @NonNull View vDots) {
    this.rootView = rootView;
    this.tvMainWord = tvMainWord;
    this.tvSecondWord = tvSecondWord;
    this.vDots = vDots;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChineseDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why parent, not the
    // returned view, is bound next.
    inflater.inflate(R.layout.view_chinese_definitions, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChineseDefinitionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the missing view's id; if
    // only tvSecondWord is absent, the message names R.id.tvSecondWord.
    missingId: {
      id = R.id.tvMainWord;
      AppCompatTextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWord == null) {
        break missingId;
      }

      id = R.id.tvSecondWord;
      AppCompatTextView tvSecondWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondWord == null) {
        break missingId;
      }

      id = R.id.vDots;
      View vDots = ViewBindings.findChildViewById(rootView, id);
      if (vDots == null) {
        break missingId;
      }

      return new ViewChineseDefinitionsBinding(rootView, tvMainWord, tvSecondWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
