/*
 * Concrete binding for the alternative row. It copies date, order number, price and restaurant
 * name into the four TextViews and sets the track button's visibility from isTracking. The
 * dirty-flag cycle has three steps. setItem ORs in 0x1 and invalidateAll sets the flags to 0x2.
 * requestRebind then leads to executeBindings, which copies and clears the flags under the lock
 * and rewrites all five views when either bit is set. The price-or-status view is filled here only
 * from getPrice.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewOrderItemAltBindingImpl extends ViewOrderItemAltBinding  {

    /**
     * Both tables are null, so every one of the six slots comes from a view bound by an expression
     * or from the LinearLayout at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewOrderItemAltBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested, matching indices 0 to 5 in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewOrderItemAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: restaurantName is slot 1, priceOrStatus 2,
        // orderNumber 3, date 4 and trackButton 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Every bound view and the slot-0 LinearLayout has its tag cleared once it is held in a
        // field.
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumber.setTag(null);
        this.priceOrStatus.setTag(null);
        this.restaurantName.setTag(null);
        this.trackButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 so the first pass writes all five views even with no item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Only id 11 reaches setItem; any other id leaves the binding unchanged and returns false.
        if (11 == variableId) {
            setItem((ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem.DisplayOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem.DisplayOrderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Uses OR so that a pending 0x2 is kept; for example, 2 | 1 gives 3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Copying and clearing under the lock means a setItem that arrives during binding is
            // not lost and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem.DisplayOrderItem item = mItem;
        java.lang.String itemDate = null;
        java.lang.String itemRestaurantName = null;
        // Starts as false so that a null item passes false to setVisibility for the track button.
        boolean itemIsTracking = false;
        java.lang.String itemOrderNumber = null;
        java.lang.String itemPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four texts become null and tracking stays false.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.restaurantName
                    itemRestaurantName = item.getRestaurantName();
                    // read item.orderNumber
                    itemOrderNumber = item.getOrderNumber();
                    // read item.isTracking
                    itemIsTracking = item.isTracking();
                    // read item.price
                    itemPrice = item.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.date, itemDate);
            TextViewBindingAdapter.setText(this.orderNumber, itemOrderNumber);
            // The priceOrStatus view receives the item's price and nothing else.
            TextViewBindingAdapter.setText(this.priceOrStatus, itemPrice);
            TextViewBindingAdapter.setText(this.restaurantName, itemRestaurantName);
            // Passes isTracking and a fixed false third argument to
            // ViewBindingAdapterStatic.setVisibility for the track button.
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.trackButton, itemIsTracking, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
