/*
 * Base type for the data-bound item_vocab_rfr layout. It exposes four views and two bindable
 * string values, content name and count. The setters are abstract; the concrete subclass stores
 * each value, marks it dirty and asks for a rebind. The getters return whatever was last set.
 * Every inflate and bind overload goes through ViewDataBinding with either a given or the default
 * binding component.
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

public abstract class ItemVocabRfrBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvItemsCount;

  /**
   * Written by the subclass's setContentName. It stays null until a value is set, and
   * getContentName returns it unchanged.
   */
  @Bindable
  protected String mContentName;

  /**
   * Written by the subclass's setCount and read back by getCount. It is null before the first set.
   */
  @Bindable
  protected String mCount;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, passed straight to
   * ViewDataBinding.
   */
  protected ItemVocabRfrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView ivType, TextView titleTextView, TextView tvItemsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.ivType = ivType;
    this.titleTextView = titleTextView;
    this.tvItemsCount = tvItemsCount;
  }

  public abstract void setContentName(@Nullable String contentName);

  @Nullable
  public String getContentName() {
    return mContentName;
  }

  public abstract void setCount(@Nullable String count);

  @Nullable
  public String getCount() {
    return mCount;
  }

  @NonNull
  public static ItemVocabRfrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use
   * {@link ItemVocabRfrBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup,
   *   boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemVocabRfrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for this layout
    // id, which is why the result can be typed as the abstract base.
    return ViewDataBinding.<ItemVocabRfrBinding>inflateInternal(inflater, R.layout.item_vocab_rfr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVocabRfrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link ItemVocabRfrBinding#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemVocabRfrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload with a parent, but with no parent and no attaching.
    return ViewDataBinding.<ItemVocabRfrBinding>inflateInternal(inflater, R.layout.item_vocab_rfr, null, false, component);
  }

  @NonNull
  public static ItemVocabRfrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link ItemVocabRfrBinding#bind(android.view.View)}
   */
  @Deprecated
  public static ItemVocabRfrBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding by layout id. The cast relies on that id mapping to
    // this type.
    return (ItemVocabRfrBinding)bind(component, view, R.layout.item_vocab_rfr);
  }
}
