/*
 * Concrete binding for the share-location opt-in layout. It maps three view slots: the root
 * LinearLayout, the marker and the Compose button. It has no expressions to apply. setVm only
 * stores the view model, and executeBindings only clears the dirty flags, so a bind pass changes
 * no view.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.address.ui.sharelocation.ShareLocationOptInViewModel;

import com.lorretor.lorsazo_android.R;

public class FragmentShareLocationOptInBindingImpl extends FragmentShareLocationOptInBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts in this layout.
        sIncludes = null;
        // Slot 0 is the root; the two views with ids take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        FragmentShareLocationOptInBindingImpl.sViewsWithIds.put(R.id.marker, 1);
        FragmentShareLocationOptInBindingImpl.sViewsWithIds.put(R.id.sl_share_location_button, 2);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public FragmentShareLocationOptInBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentShareLocationOptInBindingImpl.sIncludes, FragmentShareLocationOptInBindingImpl.sViewsWithIds));
    }

    private FragmentShareLocationOptInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0, (View) bindings[1], (ComposeView) bindings[2]);
        // -1 marks the binding dirty until invalidateAll sets it to 2.
        this.mDirtyFlags = -1;

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings
            // clears it; which bit is set is not read.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the id of the "vm" variable
        if (34 == variableId) {
            this.setVm((ShareLocationOptInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(ShareLocationOptInViewModel Vm) {
        // Stores the view model for getVm without touching the dirty flags.
        super.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only resets the flags so hasPendingBindings turns false.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
