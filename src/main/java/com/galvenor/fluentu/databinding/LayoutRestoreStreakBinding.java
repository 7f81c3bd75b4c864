/*
 * Binds a layout of two buttons and two text views whose contents are inflated directly into a
 * caller-supplied parent. The layouts with a root of their own work differently: here the parent
 * itself becomes the binding's root, so getRoot returns that ViewGroup and bind searches it for
 * the four views.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Typed as a plain View because it is whatever parent the caller supplied, not a view created from
 * this layout.
 */
public final class LayoutRestoreStreakBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton bRestore;

  @NonNull
  public final AppCompatButton bRestoreCancel;

  @NonNull
  public final TextView tvRestoreDesc;

  @NonNull
  public final TextView tvRestoreStreakTitle;

  private LayoutRestoreStreakBinding(@NonNull View rootView, @NonNull AppCompatButton bRestore,
      @NonNull AppCompatButton bRestoreCancel, @NonNull TextView tvRestoreDesc,
      @NonNull TextView tvRestoreStreakTitle) {
    this.rootView = rootView;
    this.bRestore = bRestore;
    this.bRestoreCancel = bRestoreCancel;
    this.tvRestoreDesc = tvRestoreDesc;
    this.tvRestoreStreakTitle = tvRestoreStreakTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestoreStreakBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check means a null parent fails with the message "parent" before anything is
    // inflated, whatever the annotation promises.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once, so this binding has
    // no detached form.
    inflater.inflate(R.layout.layout_restore_streak, parent);
    // The parent, not an inflated root, is bound, so lookups also cover any views the parent
    // already held.
    return bind(parent);
  }

  @NonNull
  public static LayoutRestoreStreakBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bRestore;
      AppCompatButton bRestore = ViewBindings.findChildViewById(rootView, id);
      if (bRestore == null) {
        break missingId;
      }

      id = R.id.bRestoreCancel;
      AppCompatButton bRestoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (bRestoreCancel == null) {
        break missingId;
      }

      id = R.id.tvRestoreDesc;
      TextView tvRestoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreDesc == null) {
        break missingId;
      }

      id = R.id.tvRestoreStreakTitle;
      TextView tvRestoreStreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreStreakTitle == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View.
      return new LayoutRestoreStreakBinding(rootView, bRestore, bRestoreCancel, tvRestoreDesc,
          tvRestoreStreakTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
