/*
 * Implements the explore content binding. It collects the layout's views into an array once, then
 * writes contentName into the title view whenever a rebind runs. A bitmask of dirty flags, guarded
 * by the instance lock, records what has changed: setContentName and invalidateAll set bits and
 * request a rebind. executeBindings later swaps the mask to zero and updates the title only if a
 * relevant bit was set. setVariable accepts only variable id 1.
 */
package com.galvenor.fluentu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenor.fluentu.R;

public class ItemExploreContentBindingImpl extends ItemExploreContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slots in the bindings array. The slot numbers here must match the casts
   * in the private constructor, or views land in the wrong fields.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.ivComplete, 3);
    sViewsWithIds.put(R.id.tvTimeLength, 4);
    sViewsWithIds.put(R.id.pbContentProgress, 5);
    sViewsWithIds.put(R.id.ivLevel, 6);
    sViewsWithIds.put(R.id.ivType, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemExploreContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's views into an array of 8 slots, and the private
    // constructor reads indexes 0 to 7 from it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemExploreContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ProgressBar) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      );
    // Slot 0 is the root ConstraintLayout and slot 1 is the title; neither appears in
    // sViewsWithIds.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTextView.setTag(null);
    // Ties this binding to the root view so that a later lookup of the binding from that view can
    // find it.
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings writes the title even if setContentName
    // has never been called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: bit 0x2 stands for a full rebind and replaces any earlier
        // bits. executeBindings tests 0x3, so 0x2 on its own still updates the title.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flags are read under the same lock that the setters use, so a change made on another
        // thread is seen here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 1 is the same property id that setContentName notifies. Any other id leaves state
      // untouched and returns false, so the caller knows the variable was not taken.
      if (1 == variableId) {
          setContentName((String) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setContentName(@Nullable String ContentName) {
    this.mContentName = ContentName;
    synchronized(this) {
        // Bit 0x1 marks contentName as changed. It is set under the lock because executeBindings
        // reads and clears the mask at the same point.
        mDirtyFlags |= 0x1L;
    }
    // Listeners for property 1 are told first, then a rebind is scheduled to update the view.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound (the local field count is 0), so no field change ever needs a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the mask together means a setter that runs during binding sets fresh
    // bits for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentName = mContentName;
    // The mask 0x3 covers both contentName and full invalidation. If only setContentName ran,
    // dirtyFlags is 0x1 and the title is set. If nothing changed, it is 0 and no view is touched.
    // A null contentName is passed on to setText as is.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, contentName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): contentName
        flag 1 (0x2L): null
    flag mapping end*/
}
