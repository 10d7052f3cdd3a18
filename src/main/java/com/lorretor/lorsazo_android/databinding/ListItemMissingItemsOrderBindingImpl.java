/*
 * Fills a missing-items order row from a MissingItemsOrderViewStub. setOrder stores the stub, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. Later, executeBindings
 * takes and clears the flags under a lock, reads the stub's strings and colours once, and pushes
 * them to the four text views. Text colours go through the binding component's
 * TextViewBindingAdapter, so a component must be present; the constructor checks this.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderViewStub;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemMissingItemsOrderBindingImpl extends ListItemMissingItemsOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout, kept only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMissingItemsOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: index 0 is the root and indices 1 to 4 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMissingItemsOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices map to views as restaurant name 1, order number 2, total 3, completion
        // time 4. The superclass takes them in a different order, hence the shuffled indices.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Fails at construction when no component supplies the app's own TextViewBindingAdapter,
        // since executeBindings calls it for every colour.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has found the views, so they no longer carry layout
        // markers.
        this.mboundView0.setTag(null);
        this.miosCompletionTime.setTag(null);
        this.miosOrderNumber.setTag(null);
        this.miosOrderTotal.setTag(null);
        this.miosRestaurantName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Together with 0x1, it falls under the 0x3 mask
                // tested in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 is the only variable this binding accepts. Any other id returns false, so the
        // caller knows it was ignored.
        if (16 == variableId) {
            setOrder((MissingItemsOrderViewStub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable MissingItemsOrderViewStub Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id 16 matched in setVariable, then schedules the
        // rebind.
        notifyPropertyChanged(16);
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
            // The snapshot and the reset happen together. A setOrder arriving mid-bind therefore
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderOrderTotal = null;
        int orderSecondaryColor = 0;
        int orderRegularColor = 0;
        java.lang.String orderOrderNumber = null;
        java.lang.String orderCompletionTime = null;
        MissingItemsOrderViewStub order = mOrder;
        java.lang.String orderRestaurantName = null;

        // Either flag makes every value be re-read. With a null order, all four strings stay null
        // and both colours stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (order != null) {
                    // read order.orderTotal
                    orderOrderTotal = order.getOrderTotal();
                    // read order.secondaryColor
                    orderSecondaryColor = order.getSecondaryColor();
                    // read order.regularColor
                    orderRegularColor = order.getRegularColor();
                    // read order.orderNumber
                    orderOrderNumber = order.getOrderNumber();
                    // read order.completionTime
                    orderCompletionTime = order.getCompletionTime();
                    // read order.restaurantName
                    orderRestaurantName = order.getRestaurantName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Completion time and order number take the secondary colour, while total and
            // restaurant name take the regular one. For example, a stub whose secondary colour is
            // 0xFF888888 greys only the first two views.
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.miosCompletionTime, orderSecondaryColor);
            TextViewBindingAdapter.setText(this.miosCompletionTime, orderCompletionTime);
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.miosOrderNumber, orderSecondaryColor);
            TextViewBindingAdapter.setText(this.miosOrderNumber, orderOrderNumber);
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.miosOrderTotal, orderRegularColor);
            TextViewBindingAdapter.setText(this.miosOrderTotal, orderOrderTotal);
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.miosRestaurantName, orderRegularColor);
            TextViewBindingAdapter.setText(this.miosRestaurantName, orderRestaurantName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
