/*
 * Concrete taxes-and-fees binding that collects the root and three id-tagged views with a single
 * mapBindings pass over the tree. It passes them to the parent, then tags the root with itself and
 * queues a rebind. No variables are declared, so the one dirty bit only tracks a full refresh, and
 * executeBindings just clears it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class BottomSheetTaxesAndFeesBindingImpl extends BottomSheetTaxesAndFeesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Title, recycler and close button take slots 1 to 3; the root takes slot 0 and is not
        // listed here, so the array size is 4.
        sViewsWithIds.put(R.id.bottom_sheet_taxes_and_fees_title_text, 1);
        sViewsWithIds.put(R.id.bottom_sheet_taxes_and_fees_recycler, 2);
        sViewsWithIds.put(R.id.bottom_sheet_taxes_and_fees_close_button, 3);
    }

    public BottomSheetTaxesAndFeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetTaxesAndFeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root is a public parent field here, so its tag is cleared through that field;
        // setRootTag then stores this binding on the root.
        this.bottomSheetTaxesAndFeesRootConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the sole flag and asks for a rebind, leaving hasPendingBindings true until
                // executeBindings runs.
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
        // Returns true for every variable id although the layout declares none.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
