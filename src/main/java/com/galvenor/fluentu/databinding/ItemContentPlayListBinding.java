/*
 * Declares the data-binding contract for the item_content_play_list layout: three view fields and
 * a bindable content-name variable. setContentName is left abstract for a subclass that applies
 * the value to the views. The inflate and bind variants route through ViewDataBinding, using
 * DataBindingUtil's default component unless a component is passed to the deprecated overloads.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenor.fluentu.R;

public abstract class ItemContentPlayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView titleTextView;

  /**
   * Last value passed to setContentName; getContentName reads it back, and the implementing
   * subclass writes it into titleTextView.
   */
  @Bindable
  protected String mContentName;

  /**
   * The subclass passes views it has already resolved; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ItemContentPlayListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView ivType, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivType = ivType;
    this.titleTextView = titleTextView;
  }

  /**
   * The implementation must store the value, mark the binding dirty and request a rebind so
   * titleTextView is updated.
   */
  public abstract void setContentName(@Nullable String contentName);

  @Nullable
  public String getContentName() {
    return mContentName;
  }

  @NonNull
  public static ItemContentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns the binding instance for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemContentPlayListBinding>inflateInternal(inflater, R.layout.item_content_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment.
    return ViewDataBinding.<ItemContentPlayListBinding>inflateInternal(inflater, R.layout.item_content_play_list, null, false, component);
  }

  public static ItemContentPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast, so it must be the binding created for
    // item_content_play_list.
    return (ItemContentPlayListBinding)bind(component, view, R.layout.item_content_play_list);
  }
}
