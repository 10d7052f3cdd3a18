/*
 * Feeds the view model's no-orders text stream to the TextView in slot 1 through the binding
 * component's text adapter. setVm, or setVariable with id 34, stores the model, sets dirty bit
 * 0x1, notifies property listeners and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, then rebinds the text whenever either
 * bit is set.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The layout binds one expression, the text view's vm.noOrdersText; it has no views with ids.
 * mapBindings therefore needs two slots (the root and the text), and sViewsWithIds is null.
 */
public class ViewOrderEmptyBindingImpl extends ViewOrderEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewOrderEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewOrderEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2 so that hasPendingBindings reports true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so an earlier full rebind request is
            // not lost when the model changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a setVm arriving during a pass
            // sets a fresh bit that the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel vm = mVm;
        // 0x3 is a vm change (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            io.reactivex.Observable<java.lang.String> vmNoOrdersText = null;
            // With no model set the adapter receives null, e.g. after setVm(null) the TextView is
            // bound with a null Observable.
            if (vm != null) {
                vmNoOrdersText = vm.getNoOrdersText();
            }
            // Binding goes through the component's adapter because the value is an Observable of
            // String, not plain text the TextView could take directly.
            mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView1, vmNoOrdersText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
