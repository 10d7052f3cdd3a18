/*
 * Binds one past order entry from a DisplayOrderItem onto the views held by the layout's base
 * binding. Callers hand the item in through setItem or setVariable, which set a dirty bit and ask
 * for a rebind. executeBindings later snapshots and clears the bits, reads each item property
 * once, and pushes text, enabled state, progress and visibility into the views. mDirtyFlags is the
 * only state these steps share, and the object's own lock guards it. A null item is allowed and
 * leaves every text null and every boolean false.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewOrderItemPastBindingImpl extends ViewOrderItemPastBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and looks for every view
     * within this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to slots 8 to 18 of the 19-slot
     * bindings array. Slots 0 to 7 hold the tagged views that get values. Any id added here needs
     * a free slot below the array size passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_top, 8);
        sViewsWithIds.put(R.id.order_rating_negative, 9);
        sViewsWithIds.put(R.id.order_rating_positive, 10);
        sViewsWithIds.put(R.id.restaurant_overflow_menu, 11);
        sViewsWithIds.put(R.id.restaurant_click_area, 12);
        sViewsWithIds.put(R.id.order_total, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.divider_2, 15);
        sViewsWithIds.put(R.id.restaurant_icon, 16);
        sViewsWithIds.put(R.id.view_receipt_button, 17);
        sViewsWithIds.put(R.id.divider_bottom, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewOrderItemPastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type that the base constructor expects, in the order of its
     * parameters. A slot that does not match gives a wrong view or a ClassCastException. The 0
     * passed as local field count means no observable fields are tracked.
     */
    private ViewOrderItemPastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[6]
            , (android.view.View) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            );
        // Clears the tags that marked bound views during lookup, since the binding now holds
        // direct references to them.
        this.cancelledText.setTag(null);
        this.date.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNumber.setTag(null);
        this.orderTotalPrice.setTag(null);
        this.reorderButton.setTag(null);
        this.reorderProgress.setTag(null);
        this.restaurantName.setTag(null);
        // Stores this binding on the root view, then marks everything dirty so the first rebind
        // fills each view even before an item is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. Bit 0x2 means rebind all, and
        // executeBindings tests 0x3, so this bit alone is enough to push the current item.
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the all-ones start value the field holds
        // before the constructor calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 11 belongs to this layout. Other ids return false so the caller can
        // tell the variable was not used, and a value of the wrong type throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((DisplayOrderHistoryItem.DisplayOrderItem) variable);
        }
        else {
            variableSet = false;
                    }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DisplayOrderHistoryItem.DisplayOrderItem Item) {
        // Sets bit 0x1 under the lock, notifies listeners of property 11, then schedules
        // executeBindings. Several calls made before the rebind collapse into one pass that reads
        // only the last item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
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
        // The snapshot and the clear happen together under the lock, so a bit that setItem sets
        // during the pass survives for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOrderHistoryUiNumber = null;
        boolean itemEnabled = false;
        java.lang.String itemOrderHistoryUiPrice = null;
        boolean itemOrderHistoryUiProgressVisible = false;
        java.lang.String itemOrderHistoryDate = null;
        boolean itemOrderHistoryUiVisible = false;
        DisplayOrderHistoryItem.DisplayOrderItem item = mItem;
        java.lang.String itemOrderHistoryUiNameRestaurant = null;
        boolean itemOrderHistoryIsCancelledOrRejected = false;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero. After invalidateAll
        // they are 0x2, and 0x2 & 0x3 is also nonzero. Only a pass with flags 0 skips both blocks.
        if ((dirtyFlags & 0x3l) != 0) {
                    // With a null item the locals keep their defaults, so texts are set to null,
                    // the reorder button is disabled, and the visibility adapters receive false.
                    if (item != null) {
                        // read item.orderNumber
                        itemOrderHistoryUiNumber = item.getOrderNumber();
                        // read item.reorderProgressVisible
                        itemOrderHistoryUiProgressVisible = item.isReorderProgressVisible();
                        // read item.price
                        itemOrderHistoryUiPrice = item.getPrice();
                        // read item.date
                        itemOrderHistoryDate = item.getDate();
                        // read item.reorderVisible
                        itemOrderHistoryUiVisible = item.isReorderVisible();
                        // read item.reorderEnabled
                        itemEnabled = item.isReorderEnabled();
                        // read item.restaurantName
                        itemOrderHistoryUiNameRestaurant = item.getRestaurantName();
                        // read item.isCancelledOrRejected
                        itemOrderHistoryIsCancelledOrRejected = item.isCancelledOrRejected();
                    }
        }
        if ((dirtyFlags & 0x3l) != 0) {
            ViewBindingAdapterStatic.setVisibility(this.cancelledText, itemOrderHistoryIsCancelledOrRejected, false);
            TextViewBindingAdapter.setText(this.date, itemOrderHistoryDate);
            TextViewBindingAdapter.setText(this.orderNumber, itemOrderHistoryUiNumber);
            TextViewBindingAdapter.setText(this.orderTotalPrice, itemOrderHistoryUiPrice);
            this.reorderButton.setEnabled(itemEnabled);
            // The progress layout's progress state comes from isReorderProgressVisible.
            this.reorderProgress.setProgress(itemOrderHistoryUiProgressVisible);
          ViewBindingAdapterStatic.setVisibility(this.reorderProgress, itemOrderHistoryUiVisible, false);
            TextViewBindingAdapter.setText(this.restaurantName, itemOrderHistoryUiNameRestaurant);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
