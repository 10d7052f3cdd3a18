/*
 * Concrete binding for the taxes and fees item. mapBindings fills four slots: the root in slot 0
 * and three text views found by id. The constructor passes them to the superclass in its parameter
 * order. With no variables, the dirty flags only track whether a rebind is pending: invalidateAll
 * sets one bit and requests a rebind, and executeBindings clears it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ItemTaxesAndFeesBindingImpl extends ItemTaxesAndFeesBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views With IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers decide the array indexes used in the constructor: title 1,
        // description 2, amount 3.
        sViewsWithIds.put(R.id.item_tax_and_fees_title_text, 1);
        sViewsWithIds.put(R.id.item_tax_and_fees_description_text, 2);
        sViewsWithIds.put(R.id.item_tax_and_fees_amount_text, 3);
    }

    private long mDirtyFlags = -1L;


    public ItemTaxesAndFeesBindingImpl(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ItemTaxesAndFeesBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Slot 0 is the root itself, so it becomes the root constraint field, and no separate root
        // field is kept.
        super(bindingComponent, root,0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
        );


        // Clears the tag the layout used to mark the root for mapping, now that mapBindings has
        // found it.
        this.itemTaxAndFeesRootConstraint.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
