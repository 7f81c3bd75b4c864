/*
 * Declares the view references and the bindable contentName variable for the explore content item.
 * The work of pushing data into views is left to a subclass that implements setContentName. The
 * static inflate and bind overloads all delegate to ViewDataBinding, passing the
 * item_explore_content layout id so that the concrete binding for that layout is created. The
 * overloads without a component argument supply DataBindingUtil's default component. The
 * constructor only stores views it is handed, so every lookup has already happened before it runs.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public abstract class ItemExploreContentBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ProgressBar pbContentProgress;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvTimeLength;

  @Bindable
  protected String mContentName;

  protected ItemExploreContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageView, ImageView ivComplete, ImageView ivLevel, ImageView ivType,
      ProgressBar pbContentProgress, TextView titleTextView, TextView tvTimeLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivComplete = ivComplete;
    this.ivLevel = ivLevel;
    this.ivType = ivType;
    this.pbContentProgress = pbContentProgress;
    this.titleTextView = titleTextView;
    this.tvTimeLength = tvTimeLength;
  }

  /**
   * Implementations must store the value in mContentName and schedule a rebind, or the title view
   * will not change.
   */
  public abstract void setContentName(@Nullable String ContentName);

  @Nullable
  public String getContentName() {
    return mContentName;
  }

  @NonNull
  public static ItemExploreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only fills in the default component, so the two variants differ only in which
    // component reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. It attaches the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemExploreContentBinding>inflateInternal(inflater, R.layout.item_explore_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExploreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view detached. It also gets no layout params from
    // a parent, so the caller must add it somewhere before it is shown.
    return ViewDataBinding.<ItemExploreContentBinding>inflateInternal(inflater, R.layout.item_explore_content, null, false, component);
  }

  public static ItemExploreContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExploreContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the matching binding class is built for the view. The cast
    // holds only if the view was inflated from item_explore_content.
    return (ItemExploreContentBinding)bind(component, view, R.layout.item_explore_content);
  }
}
