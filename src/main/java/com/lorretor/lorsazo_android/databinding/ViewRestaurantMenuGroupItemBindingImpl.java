/*
 * Copies a GroupHeaderRow's name, description, description-visibility flag and popular-icon flag
 * onto two text views and an image. setStub sets bit 1 and invalidateAll sets bit 2 in
 * mDirtyFlags, and both request a rebind. executeBindings later snapshots and clears the bits,
 * reads the row, and writes all four values in one pass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewRestaurantMenuGroupItemBindingImpl extends ViewRestaurantMenuGroupItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    /**
     * The popular icon is held here only; the base class has no public field for it.
     */
    private final AppCompatImageView mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Lists only the views without binding expressions; mapBindings finds name, description
        // and the icon (slots 1 to 3) through their tags.
        sparseIntArray.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.guidelineBottom, 6);
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
    }

    public ViewRestaurantMenuGroupItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 9 slots: root 0, name 1, icon 2, description 3, barrier 4 and guidelines 5 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ViewRestaurantMenuGroupItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Arguments follow the base constructor's order, not slot order: description is slot 3 and
        // name is slot 1.
        super(dataBindingComponent, view, 0, (Barrier) boundViews[4], (TextView) boundViews[3], (Guideline) boundViews[6], (Guideline) boundViews[8], (Guideline) boundViews[7], (Guideline) boundViews[5], (TextView) boundViews[1]);
        this.mDirtyFlags = -1;
        this.description.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) boundViews[2];
        this.mboundView2 = appCompatImageView;
        appCompatImageView.setTag(null);
        this.name.setTag(null);
        setRootTag(view);
        // Sets bit 2, so the first executeBindings writes the views even if setStub is never
        // called.
        invalidateAll();
    }

    public void executeBindings() {
        boolean descriptionVisibility;
        boolean showPopularIcon;
        String nameText;
        String descriptionText;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock; a setStub after this point sets bit 1
            // again and leaves another rebind pending instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RestaurantDetailRow.GroupHeaderRow stub = this.mStub;
        // Mask 3 covers bit 1 (row changed) and bit 2 (invalidate all). Example: after
        // construction and setStub, flags are 2|1 = 3, so the row is read. With a null row the
        // values fall back to null text and false flags.
        if ((dirtyFlags & 3) == 0 || stub == null) {
            nameText = null;
            showPopularIcon = false;
            descriptionVisibility = false;
            descriptionText = null;
        } else {
            showPopularIcon = stub.getShowPopularIcon();
            nameText = stub.getName();
            descriptionText = stub.getDescription();
            descriptionVisibility = stub.getDescriptionVisibility();
        }
        // With no dirty bit nothing is written, so the views keep what they last showed.
        if ((dirtyFlags & 3) != 0) {
            TextView descriptionView = this.description;
            TextViewBindingAdapter.setText(descriptionView, descriptionText);
            ViewBindingAdapterStatic.setVisibility(descriptionView, descriptionVisibility, false);
            ViewBindingAdapterStatic.setVisibility(this.mboundView2, showPopularIcon, false);
            TextViewBindingAdapter.setText(this.name, nameText);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1. Bit 2 still passes mask 3, so
            // every view is rewritten from the current row.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false so the caller knows this binding has no such variable; for id 26,
        // a value of another type fails at the cast.
        if (26 != variableId) {
            return false;
        }
        setStub((RestaurantDetailRow.GroupHeaderRow) variable);
        return true;
    }

    public void setStub(RestaurantDetailRow.GroupHeaderRow groupHeaderRow) {
        this.mStub = groupHeaderRow;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field is observed and this never requests a rebind.
        return false;
    }
}
