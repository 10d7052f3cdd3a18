/*
 * Implements the flat-discount offer holder. It finds the root FrameLayout and the offer text view
 * once, keeps the root privately and passes the text view up. The binding runs an empty rebind
 * cycle. A monitor-guarded dirty flag is set by invalidateAll and cleared by executeBindings, and
 * setVariable and onFieldChange store or observe nothing.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ItemFlatDiscountOfferBindingImpl extends ItemFlatDiscountOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The text view takes slot 1 and the root takes slot 0, which gives the array size of 2
        // below.
        sViewsWithIds.put(R.id.item_flat_discount_offer_text, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemFlatDiscountOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFlatDiscountOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 matches the single view parameter of the superclass constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every assignment, so the scheduled rebind sees finished fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0; any nonzero value makes hasPendingBindings return true.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the only work, because no view reads a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
