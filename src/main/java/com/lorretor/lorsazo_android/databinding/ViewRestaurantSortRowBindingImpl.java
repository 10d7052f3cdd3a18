/*
 * Copies a SortOptionRow's option text and divider flag onto the label and a divider view. setRow
 * sets bit 1 and invalidateAll sets bit 2 in mDirtyFlags, and each is followed by a rebind
 * request. executeBindings snapshots and clears the bits, reads the row, and writes both values.
 * setVariable accepts only id 22 and routes it to setRow.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.features.restaurants.ui.filter.SortOptionRow;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lorretor.lorsazo_android.R;

public class ViewRestaurantSortRowBindingImpl extends ViewRestaurantSortRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    /**
     * The divider is held here only; the base class has no public field for it.
     */
    private final View mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Lists only views without binding expressions; the divider and the label (slots 1 and 2)
        // are found through their tags.
        sparseIntArray.put(R.id.radio_selected, 3);
        sViewsWithIds.put(R.id.guidelineLeft, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
    }

    public ViewRestaurantSortRowBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 6 slots: root 0, divider 1, label 2, radio button 3, and guidelines 4 and 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ViewRestaurantSortRowBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Arguments follow the base constructor's order: the guidelines first, then the label from
        // slot 2 and the radio button from slot 3.
        super(dataBindingComponent, view, 0, (Guideline) boundViews[4], (Guideline) boundViews[5], (TextView) boundViews[2], (MaterialRadioButton) boundViews[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        View dividerView = (View) boundViews[1];
        this.mboundView1 = dividerView;
        dividerView.setTag(null);
        this.optionName.setTag(null);
        setRootTag(view);
        // Sets bit 2, so the first executeBindings writes the views even without a row.
        invalidateAll();
    }

    public void executeBindings() {
        boolean showDivider;
        String option;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock; a setRow after this point raises bit 1
            // again and stays pending.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SortOptionRow row = this.mRow;
        // Example: a new binding given a row has flags 2|1 = 3, so getShowDivider and getOption
        // are read. With a null row, the text is null and the flag is false.
        if ((dirtyFlags & 3) == 0 || row == null) {
            option = null;
            showDivider = false;
        } else {
            showDivider = row.getShowDivider();
            option = row.getOption();
        }
        // No dirty bit means no writes, leaving the previous text and divider state.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapterStatic.setVisibility(this.mboundView1, showDivider, false);
            TextViewBindingAdapter.setText(this.optionName, option);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Other ids return false; for id 22, a value of another type fails at the cast.
        if (22 != variableId) {
            return false;
        }
        setRow((SortOptionRow) variable);
        return true;
    }

    public void setRow(SortOptionRow sortOptionRow) {
        this.mRow = sortOptionRow;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field is observed and this never requests a rebind.
        return false;
    }
}
