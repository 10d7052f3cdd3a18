/*
 * Binds the cash payment layout: a NestedScrollView root that holds one included payment-message
 * layout, kept in step with this binding. The constructor maps the inflated views, registers the
 * child binding and marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each also act on the child. One dirty-flag word records what needs
 * rebinding: bit 0x1 when the child reports a change, and bit 0x2 for a full invalidation.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCheckoutPaymentCashBindingImpl extends ViewCheckoutPaymentCashBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots: index 0 is the root scroll view, and index 1 receives the
        // included message binding, which sits inside the view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_checkout_payment_message"},
            new int[] {1},
            new int[] {com.lorretor.lorsazo_android.R.layout.view_checkout_payment_message});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ViewCheckoutPaymentCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a two-element array in slot order. The
        // private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCheckoutPaymentCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields. Local field 0 is the included message
        // binding, which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageBinding) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so its changes are reported back here through onFieldChange and its
        // bindings run from executeBindings.
        setContainedBinding(this.viewPaymentMessage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags, including the all-ones start value, with the
                // full-rebind bit. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        viewPaymentMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller that checks this binding
        // also sees the message view's state.
        if (viewPaymentMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewPaymentMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewPaymentMessage((com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewPaymentMessage(com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageBinding ViewPaymentMessage, int fieldId) {
        // Only field id 0 sets the dirty bit. For any other id the method returns false and
        // nothing is marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported during the child's
            // pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewPaymentMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewPaymentMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
