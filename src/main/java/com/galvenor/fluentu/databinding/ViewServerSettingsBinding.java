/*
 * Binds a form on a ConstraintLayout root with a save button, host and revision edit fields, their
 * two labels and two guidelines. inflate builds the tree from the layout resource and defers to
 * bind. bind looks up each child by ID in a fixed order and returns a binding only when all seven
 * are present. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewServerSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSave;

  @NonNull
  public final EditText etHost;

  @NonNull
  public final EditText etRevision;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvRevision;

  private ViewServerSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button bSave,
      @NonNull EditText etHost, @NonNull EditText etRevision, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull TextView tvHost, @NonNull TextView tvRevision) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.etHost = etHost;
    this.etRevision = etRevision;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.tvHost = tvHost;
    this.tvRevision = tvRevision;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the new view layout params from
    // parent. addView then attaches it only on request, which requires parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.view_server_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServerSettingsBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup returns null and break leaves the block, id
    // still holds the ID of the first missing child for the error message.
    int id;
    missingId: {
      id = R.id.bSave;
      Button bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.etHost;
      EditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.etRevision;
      EditText etRevision = ViewBindings.findChildViewById(rootView, id);
      if (etRevision == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.tvHost;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tvRevision;
      TextView tvRevision = ViewBindings.findChildViewById(rootView, id);
      if (tvRevision == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ViewServerSettingsBinding((ConstraintLayout) rootView, bSave, etHost, etRevision,
          guideline6, guideline7, tvHost, tvRevision);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry.
    // Suppose tvHost is the first absent view: the five earlier lookups pass, the tvHost lookup
    // breaks out, and the message ends with tvHost's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
