/*
 * Builds the toolbar-with-address binding from its view tree. The layout has no variables, so the
 * only state is a dirty flag that invalidateAll sets to 1 and executeBindings clears. The public
 * constructor maps the tree into six slots using the id table. The private constructor casts them
 * to their widget types, hands them to the superclass, clears the root's tag and schedules the
 * first pass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewToolbarWithAddressBindingImpl extends ViewToolbarWithAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 5; slot 0 is the root, which becomes toolbarAddressRoot.
        sViewsWithIds.put(R.id.vta_address_type, 1);
        sViewsWithIds.put(R.id.vta_address_info, 2);
        sViewsWithIds.put(R.id.ta_chevron, 3);
        sViewsWithIds.put(R.id.vta_button, 4);
        sViewsWithIds.put(R.id.vta_group, 5);
    }

    private long mDirtyFlags = -1L;

    public ViewToolbarWithAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    private ViewToolbarWithAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 0, 2, 1, 4, 5 to match the superclass's parameter order; swapping
        // the two TextView slots would still compile but would mix up the address type and the
        // address info.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4], (androidx.constraintlayout.widget.Group) bindings[5]
        );
        // The root's tag is cleared once mapping has used it.
        this.toolbarAddressRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
