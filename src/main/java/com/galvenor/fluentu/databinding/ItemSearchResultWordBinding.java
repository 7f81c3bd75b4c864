/*
 * Wraps an inflated search-result word row, a LinearLayout holding a word TextView and a
 * translation TextView, so callers get typed references instead of repeated ID lookups. Both
 * inflate overloads end in bind, and bind is the one place where the view tree is checked. The
 * root is exposed twice, as getRoot() and as the public layoutWord field, and both point to the
 * same object. A layout without either required TextView makes bind throw, so a caller never
 * receives a binding with a missing child.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemSearchResultWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutWord;

  @NonNull
  public final TextView searchResultWord;

  @NonNull
  public final TextView searchResultWordTranslation;

  private ItemSearchResultWordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWord, @NonNull TextView searchResultWord,
      @NonNull TextView searchResultWordTranslation) {
    this.rootView = rootView;
    this.layoutWord = layoutWord;
    this.searchResultWord = searchResultWord;
    this.searchResultWordTranslation = searchResultWordTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without attaching the view; attaching is done below only when asked. If
    // attachToParent is true and parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_search_result_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultWordBinding bind(@NonNull View rootView) {
    // The root itself serves as layoutWord. The cast runs before any child lookup, so a root that
    // is not a LinearLayout throws ClassCastException rather than the missing-ID error.
    LinearLayout layoutWord = (LinearLayout) rootView;

    int id;
    missingId: {
      // Children are checked in field order, and the first one not found ends the labelled block
      // with its ID recorded, so only one missing view is ever reported.
      TextView searchResultWord = ViewBindings.findChildViewById(rootView, R.id.search_result_word);
      if (searchResultWord == null) {
        id = R.id.search_result_word;
        break missingId;
      }

      TextView searchResultWordTranslation = ViewBindings.findChildViewById(rootView, R.id.search_result_word_translation);
      if (searchResultWordTranslation == null) {
        id = R.id.search_result_word_translation;
        break missingId;
      }

      return new ItemSearchResultWordBinding((LinearLayout) rootView, layoutWord, searchResultWord,
          searchResultWordTranslation);
    }
    // getResourceName turns the recorded ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
