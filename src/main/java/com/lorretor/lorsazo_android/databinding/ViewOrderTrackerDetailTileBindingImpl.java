/*
 * Fills an order tracker detail tile from a DetailTileStub. setItem, or setVariable with id 11,
 * stores the stub and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the bits under the object's lock and reads the stub's title, body, icon,
 * meals text and flags. It then derives the meals-line visibility and the icon id and applies
 * everything through static adapters. Because these adapters are static, no binding component is
 * required.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import common.feature.orderTracker.model.DetailTileStub;
import common.model.RichText;

public class ViewOrderTrackerDetailTileBindingImpl extends ViewOrderTrackerDetailTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The guideline and view2 ids map to slots 7 to 10 of the 11-slot array. Slots 0 to 6 are the
     * tagged views that receive values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineIcon, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.top_guideline, 9);
        sViewsWithIds.put(R.id.bottom_guideline, 10);
    }

    public ViewOrderTrackerDetailTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 holds the card view. The cast order must follow the base constructor's parameters.
     */
    private ViewOrderTrackerDetailTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.body.setTag(null);
        this.cancelOrderButton.setTag(null);
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.mealsDelivered.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 alone marks a full rebind. Because executeBindings tests 0x3, either bit refreshes
     * every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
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
        // Only id 11 is handled and any other id returns false. A value that is not a
        // DetailTileStub throws at the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((DetailTileStub) variable);
        }
        else {
            variableSet = false;
                    }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DetailTileStub Item) {
        // Several setItem calls made before the pending rebind lead to one pass that reads only
        // the last stub.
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
        // Taking and zeroing the bits together keeps any bit set during the pass for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemCancelButtonVisible = false;
        boolean itemProgressVisible = false;
        boolean itemMealsDeliveryVisible = false;
        java.lang.Integer itemIcon = null;
        java.lang.String itemTitle = null;
        int itemIconResource = 0;
        java.lang.String itemMealsDelivery = null;
        DetailTileStub item = mItem;
        RichText itemBody = null;

        if ((dirtyFlags & 0x3l) != 0) {
            // With a null stub, the body, title, meals text and icon stay null and the booleans
            // stay false.
            if (item != null) {
                // read item.cancelButtonVisible
                itemCancelButtonVisible = item.getCancelButtonVisible();
                // read item.progressVisible
                itemProgressVisible = item.isProgressVisible();
                // read item.body
                itemBody = item.getBody();
                // read item.title
                itemTitle = item.getTitle();
                // read item.mealsDelivery
                itemMealsDelivery = item.getMealsDelivery();
                // read item.icon
                itemIcon = item.getIcon();
            }
            // the meals delivered line is shown only when it has text
            itemMealsDeliveryVisible = itemMealsDelivery != null;
            // safeUnbox turns a null icon into 0, so setImageResource receives 0 instead of the
            // unboxing throwing. For example, a stub whose icon is null gives itemIconResource 0.
            itemIconResource = ViewDataBinding.safeUnbox(itemIcon);
        }
        if ((dirtyFlags & 0x3l) != 0) {
            // The body goes through the RichText adapter rather than plain setText.
            ViewBindingAdapterStatic.setSingleStyledText(this.body, itemBody);
            ViewBindingAdapterStatic.setVisibility(this.cancelOrderButton, itemCancelButtonVisible, false);
            this.icon.setImageResource(itemIconResource);
            TextViewBindingAdapter.setText(this.mealsDelivered, itemMealsDelivery);
            // The visibility test checks only for null, so a non-null empty meals string still
            // counts as visible while showing no text.
            ViewBindingAdapterStatic.setVisibility(this.mealsDelivered, itemMealsDeliveryVisible, false);
            ViewBindingAdapterStatic.setVisibility(this.progressBar, itemProgressVisible, false);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
