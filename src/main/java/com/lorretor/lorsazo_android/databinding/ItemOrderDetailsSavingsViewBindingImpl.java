/*
 * Implements the order-details savings holder. It collects the root and two text views into a
 * 3-slot array and passes all three to the abstract class. It runs an empty rebind cycle tracked
 * by a monitor-guarded dirty flag, where invalidateAll sets the flag and schedules a rebind and
 * executeBindings clears it. setVariable and onFieldChange record nothing.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ItemOrderDetailsSavingsViewBindingImpl extends ItemOrderDetailsSavingsViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The label takes slot 1 and the value slot 2, with the root in slot 0, giving the size of
        // 3 below.
        sViewsWithIds.put(R.id.text_label, 1);
        sViewsWithIds.put(R.id.text_value, 2);
    }

    public ItemOrderDetailsSavingsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailsSavingsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes parentView, so the root needs no private field here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the plain tag and then calling setRootTag leaves only the binding on the root
        // view.
        this.parentView.setTag(null);
        setRootTag(root);
        // Schedules the first rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag is all that hasPendingBindings needs to report a pending rebind.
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
            // No view is written, so the rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
