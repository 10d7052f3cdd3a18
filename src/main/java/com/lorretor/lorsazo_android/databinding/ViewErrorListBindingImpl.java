/*
 * Binds the error list's two variables through the binding component's ViewBindingAdapter. enabled
 * drives the empty-state panel's visibility, and retryClicked becomes the go-back button's click
 * listener. Setters store their value, set a bit in mDirtyFlags under the lock and request a
 * rebind; executeBindings applies only the adapter calls whose bits are set. Bit 0x1 is
 * retryClicked, 0x2 is enabled and 0x4 is a full invalidation.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewErrorListBindingImpl extends ViewErrorListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is found by id, in slot 2; slot 0 is the empty-state panel and slot 1
        // is the button.
        sViewsWithIds.put(R.id.fc_center_guideline, 2);
    }

    public ViewErrorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewErrorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // executeBindings reaches the adapter through mBindingComponent, so the component is
        // checked here at construction rather than on the first rebind.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.fcEmptyState.setTag(null);
        this.fcGoBackToRestaurants.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags with 0x4 keeps both mask checks true for the first pass.
                mDirtyFlags = 0x4L;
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
        // Id 39 routes to setRetryClicked and id 12 to setEnabled, the same ids they announce; any
        // other id returns false.
        if (39 == variableId) {
            setRetryClicked((io.reactivex.functions.Consumer) variable);
        }
        else if (12 == variableId) {
            setEnabled((io.reactivex.Observable<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryClicked(@Nullable io.reactivex.functions.Consumer RetryClicked) {
        this.mRetryClicked = RetryClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable io.reactivex.Observable<java.lang.Boolean> Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.functions.Consumer retryClicked = mRetryClicked;
        io.reactivex.Observable<java.lang.Boolean> enabled = mEnabled;

        // enabled is passed as the Observable itself, null included; flags 0x2 or 0x4 reach this
        // call.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.fcEmptyState, enabled, false);
        }
        // Example: calling only setRetryClicked gives flags 0x1, which passes 0x5 but not 0x6, so
        // only the listener is set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.fcGoBackToRestaurants, retryClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryClicked
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
    flag mapping end*/
}
