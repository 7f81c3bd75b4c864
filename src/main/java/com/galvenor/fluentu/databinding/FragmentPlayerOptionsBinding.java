/*
 * Gives typed access to the views of the fragment_player_options layout: a title, a RecyclerView
 * and two buttons. inflate creates the layout and passes the root to bind. bind looks up the four
 * children by id in a fixed order and throws on the first missing one. Only when all four are
 * found is the private constructor called.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class FragmentPlayerOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final RecyclerView rvPlayerOptions;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance has passed bind's checks and all four child
   * fields are non-null.
   */
  private FragmentPlayerOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull RecyclerView rvPlayerOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rvPlayerOptions = rvPlayerOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params without adding the
    // view. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_player_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the id that failed, so the message below names that view and later
    // lookups are skipped. For example, if btnOk is absent, btnCancel is found, id becomes
    // R.id.btnOk, and the break skips rvPlayerOptions and tvTitle.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rvPlayerOptions;
      RecyclerView rvPlayerOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout gives a
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentPlayerOptionsBinding((RelativeLayout) rootView, btnCancel, btnOk,
          rvPlayerOptions, tvTitle);
    }
    // getResourceName returns the package-qualified name of the failed id, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
