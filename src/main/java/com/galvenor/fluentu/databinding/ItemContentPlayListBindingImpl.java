/*
 * Implements the item_content_play_list binding: it resolves the layout's views into a slot array,
 * tracks pending changes with dirty-flag bits and writes the content name into titleTextView on
 * rebind. setContentName and invalidateAll set bits and request a rebind; executeBindings later
 * takes and clears the bits under the object's lock and applies the text only when a relevant bit
 * is set. The constructor calls invalidateAll, so the first rebind always writes the title, even
 * when the name is null.
 */
package com.galvenor.fluentu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenor.fluentu.R;

public class ItemContentPlayListBindingImpl extends ItemContentPlayListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: imageView goes to slot 2 and ivType to
        // slot 3, while slot 0 is the root and slot 1 is titleTextView, which is not in this id
        // map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.ivType, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemContentPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the root and its children into a four-slot array, matching indices 0 to 3 used
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemContentPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the title view once mapping has used them, so those
        // views carry no binding tag afterwards.
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings applies the title text whether or not
        // setContentName was ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 only; that bit falls inside the 0x3 mask, so the
                // next executeBindings rewrites the title from the current name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts; any other id returns false so the
        // caller knows it was ignored.
        if (1 == variableId) {
            setContentName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentName(@Nullable String ContentName) {
        this.mContentName = ContentName;
        synchronized(this) {
            // OR-ing in 0x1 keeps any pending 0x2 bit; e.g. flags 0x2 become 0x3, and the next
            // executeBindings still sets the text once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setContentName that runs after this
        // point sets a fresh bit and causes another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentName = mContentName;
        // Example: after setContentName("Intro") the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the title becomes "Intro"; with the flags at 0, nothing is written.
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
