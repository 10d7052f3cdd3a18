/*
 * Concrete binding for the cart item details layout, built from a view tree that is already
 * inflated. The static table gives each id-bearing child view a slot from 1 to 8 in the array that
 * mapBindings fills, with slot 0 holding the root ConstraintLayout. The private constructor casts
 * those slots into the base class's public fields. With no variables, the dirty-flag cycle only
 * records that a pass is pending until executeBindings clears it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorretor.lorsazo_android.R;

public class ViewHolderCartItemDetailsBindingImpl extends ViewHolderCartItemDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vhcid_item_quantity, 1);
        sViewsWithIds.put(R.id.vhcid_item_name, 2);
        sViewsWithIds.put(R.id.vhcid_line_items, 3);
        sViewsWithIds.put(R.id.vhcid_item_instructions, 4);
        sViewsWithIds.put(R.id.vhcid_item_price, 5);
        sViewsWithIds.put(R.id.vhcid_discount, 6);
        sViewsWithIds.put(R.id.vhcid_offer_tag, 7);
        sViewsWithIds.put(R.id.vhcid_discount_layout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ViewHolderCartItemDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: the root at index 0 plus the eight ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHolderCartItemDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts every id and returns true without storing anything, because the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags. hasPendingBindings reports true from construction until this
        // runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
