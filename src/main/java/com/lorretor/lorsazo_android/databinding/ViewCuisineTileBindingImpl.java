/*
 * Pushes one CuisineViewPagerItem onto a cuisine tile: setViewItem stores the item, sets bit 0x1
 * and requests a rebind, and executeBindings reads the item's background and name and hands them
 * to the image view and the text view. Both views share one mask, 0x3, so a new item or an
 * invalidate-all always refreshes both together. A null item still sets both views, using null
 * values.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewCuisineTileBindingImpl extends ViewCuisineTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;

    public ViewCuisineTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCuisineTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.background.setTag(null);
        // Slot 0 is the root card; slots 1 and 2 are the image and name views already passed to
        // the superclass.
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is left, and the 0x3 mask in executeBindings still matches it.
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
        // Id 32 is the id setViewItem notifies; a value of any other type throws
        // ClassCastException in the cast.
        if (32 == variableId) {
            setViewItem((ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewItem(@Nullable ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem ViewItem) {
        this.mViewItem = ViewItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // new bit and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem viewItem = mViewItem;
        // Both stay null when the item is null, and those nulls are still passed to the image and
        // text setters below.
        java.lang.String viewItemName = null;
        java.lang.String viewItemBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewItem != null) {
                    // read viewItem.background
                    viewItemBackground = viewItem.getBackground();
                    // read viewItem.name
                    viewItemName = viewItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapterStatic.setImageSrc(this.background, viewItemBackground);
            TextViewBindingAdapter.setText(this.name, viewItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewItem
        flag 1 (0x2L): null
    flag mapping end*/
}
