/*
 * Binds the view_dialog_filter layout: a LinearLayout root holding format and topic containers,
 * spinners for formats, levels and topics, and cancel and ok text views. inflate builds the root
 * with attachToRoot false, adds it to parent only when asked, then calls bind on the root. bind
 * needs all seven children and looks them up in declaration order, throwing on the first one it
 * cannot find, so a returned binding never holds a null field.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewDialogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFormats;

  @NonNull
  public final LinearLayout llTopics;

  @NonNull
  public final Spinner sFormats;

  @NonNull
  public final Spinner sLevels;

  @NonNull
  public final Spinner sTopics;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private ViewDialogFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFormats, @NonNull LinearLayout llTopics, @NonNull Spinner sFormats,
      @NonNull Spinner sLevels, @NonNull Spinner sTopics, @NonNull TextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llFormats = llFormats;
    this.llTopics = llTopics;
    this.sFormats = sFormats;
    this.sLevels = sLevels;
    this.sTopics = sTopics;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters while attachToParent
    // decides on addView; true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so a break reports exactly that view; e.g.
    // with sLevels absent, the message names R.id.sLevels and the three later lookups are skipped.
    missingId: {
      id = R.id.llFormats;
      LinearLayout llFormats = ViewBindings.findChildViewById(rootView, id);
      if (llFormats == null) {
        break missingId;
      }

      id = R.id.llTopics;
      LinearLayout llTopics = ViewBindings.findChildViewById(rootView, id);
      if (llTopics == null) {
        break missingId;
      }

      id = R.id.sFormats;
      Spinner sFormats = ViewBindings.findChildViewById(rootView, id);
      if (sFormats == null) {
        break missingId;
      }

      id = R.id.sLevels;
      Spinner sLevels = ViewBindings.findChildViewById(rootView, id);
      if (sLevels == null) {
        break missingId;
      }

      id = R.id.sTopics;
      Spinner sTopics = ViewBindings.findChildViewById(rootView, id);
      if (sTopics == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seven lookups, so a root of another type fails here
      // with ClassCastException, not with the missing-view error.
      return new ViewDialogFilterBinding((LinearLayout) rootView, llFormats, llTopics, sFormats,
          sLevels, sTopics, tvCancel, tvOk);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
