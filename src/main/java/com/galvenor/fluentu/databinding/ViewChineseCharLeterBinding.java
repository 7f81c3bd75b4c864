/*
 * Binds view_chinese_char_leter, a LinearLayout holding an InputConnectionEditText and a plain
 * View. inflate builds the layout detached, optionally adds it to a parent, and passes the root to
 * bind. bind looks up both children by id and either returns the holder or throws, naming the
 * first missing view. The root is held privately and returned by getRoot.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.InputConnectionEditText;

public final class ViewChineseCharLeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputConnectionEditText tvMainWord;

  @NonNull
  public final View vDots;

  private ViewChineseCharLeterBinding(@NonNull LinearLayout rootView,
      @NonNull InputConnectionEditText tvMainWord, @NonNull View vDots) {
    this.rootView = rootView;
    this.tvMainWord = tvMainWord;
    this.vDots = vDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChineseCharLeterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and no layout params are built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChineseCharLeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the LinearLayout root, not the parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_chinese_char_leter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChineseCharLeterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // tvMainWord is checked before vDots, so it is the one reported when both are absent.
    missingId: {
      id = R.id.tvMainWord;
      // The generic lookup is cast to InputConnectionEditText at assignment, so a view with this
      // id of another type throws ClassCastException rather than the missing-view error.
      InputConnectionEditText tvMainWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWord == null) {
        break missingId;
      }

      id = R.id.vDots;
      // vDots is typed as plain View, so any view with this id is accepted, and only its absence
      // fails.
      View vDots = ViewBindings.findChildViewById(rootView, id);
      if (vDots == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, after both lookups have
      // succeeded.
      return new ViewChineseCharLeterBinding((LinearLayout) rootView, tvMainWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
