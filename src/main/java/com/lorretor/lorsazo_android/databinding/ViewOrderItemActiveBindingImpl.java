/*
 * Concrete active-row binding. It copies the item's date, order number and restaurant name into
 * the three TextViews and sets the track button's visibility from isTracking. setItem ORs bit 0x1
 * into mDirtyFlags and invalidateAll sets the flags to 0x2, and each then calls requestRebind.
 * executeBindings copies and clears the flags under the lock and rewrites all four views if either
 * bit is set. The restaurant icon, divider and click area are exposed but never written here.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewOrderItemActiveBindingImpl extends ViewOrderItemActiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots: restaurant_icon goes to
        // 5, divider to 6 and restaurant_click_area to 7. The private constructor reads these
        // slots back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.restaurant_icon, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.restaurant_click_area, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewOrderItemActiveBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are requested, matching indices 0 to 7 in the private constructor; slot 0 is
        // the ConstraintLayout kept as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewOrderItemActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: restaurantName is slot 1, orderNumber 2, date 3
        // and trackButton 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Tags are cleared only on the views that executeBindings writes and on the slot-0 layout;
        // the icon, divider and click area keep their tags.
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumber.setTag(null);
        this.restaurantName.setTag(null);
        this.trackButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 so the first executeBindings pass fills every view, writing nulls
        // and false if no item has been set yet.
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
        // Only id 11 is routed to setItem; any other id returns false and leaves the item
        // unchanged.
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
            // Uses OR so that a pending 0x2 from invalidateAll is kept; for example, 2 | 1 gives
            // 3.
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
            // Copying and resetting together under the lock means a concurrent setItem leaves a
            // new bit set and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem.DisplayOrderItem item = mItem;
        java.lang.String itemDate = null;
        java.lang.String itemRestaurantName = null;
        // Starts as false so that a null item passes false to setVisibility for the track button.
        boolean itemIsTracking = false;
        java.lang.String itemOrderNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three texts become null and tracking stays false, so one
                // pass fully clears a recycled row.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.restaurantName
                    itemRestaurantName = item.getRestaurantName();
                    // read item.orderNumber
                    itemOrderNumber = item.getOrderNumber();
                    // read item.isTracking
                    itemIsTracking = item.isTracking();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.date, itemDate);
            TextViewBindingAdapter.setText(this.orderNumber, itemOrderNumber);
            // Passes isTracking and a fixed false third argument to
            // ViewBindingAdapterStatic.setVisibility for the track button.
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.trackButton, itemIsTracking, false);
            TextViewBindingAdapter.setText(this.restaurantName, itemRestaurantName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
