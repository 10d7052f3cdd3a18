/*
 * Concrete row binding. mapBindings fills a three-slot array: slot 0 holds the ConstraintLayout
 * root, and slots 1 and 2 hold the name text and the delete icon as listed in sViewsWithIds. The
 * private constructor casts those slots into the parent's fields, clears the root's tag and
 * registers the binding on the root. No variables are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear mDirtyFlags.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewSavedAddressRowBindingImpl extends ViewSavedAddressRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vsa_address_name, 1);
        // These slot numbers must match the bindings[] indices cast in the constructor, where slot
        // 2 is the ImageView.
        sViewsWithIds.put(R.id.vsa_delete, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewSavedAddressRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size of 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSavedAddressRowBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field's all-ones initial value is already in place before the constructor
                // body runs, and this replaces it with 1. executeBindings later drops it to 0, and
                // any nonzero value reports pending bindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
