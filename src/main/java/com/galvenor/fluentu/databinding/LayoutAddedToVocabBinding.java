/*
 * Binds the layout_added_to_vocab layout, a LinearLayout root holding the tvAdded and tvUndo text
 * views. Inflation never attaches through the inflater; when asked, the root is added to the
 * parent afterwards and then passed to bind. bind returns an instance only when both views are
 * found, and otherwise throws naming the first missing id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class LayoutAddedToVocabBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAdded;

  public final TextView tvUndo;

  private LayoutAddedToVocabBinding(LinearLayout rootView, TextView tvAdded, TextView tvUndo) {
    this.rootView = rootView;
    this.tvAdded = tvAdded;
    this.tvUndo = tvUndo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent layout params.
   */
  public static LayoutAddedToVocabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAddedToVocabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attaching on, the inflater would return the parent, so attaching is done separately.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_added_to_vocab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAddedToVocabBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // tvAdded is checked first, so it is the one reported when both views are absent.
      id = R.id.tvAdded;
      TextView tvAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      return new LayoutAddedToVocabBinding((LinearLayout) rootView, tvAdded, tvUndo);
    }
    // Converts the failed numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
