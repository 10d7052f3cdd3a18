/*
 * Concrete search-for-item binding. mapBindings fills a four-slot array from sViewsWithIds, with
 * the root in slot 0. The root is exposed as searchForItemContainer, so there is no separate
 * rootLayout field, and the tag is cleared through that inherited field. mDirtyFlags only records
 * whether a rebind is pending, because there are no variables or observed fields.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewSearchForItemBindingImpl extends ViewSearchForItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.iconContainer, 3);
    }

    public ViewSearchForItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSearchForItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent takes views in declaration order while the slots follow sViewsWithIds, so the
        // indices cross: arrow is slot 1, iconContainer is slot 3, the root is slot 0 and textView
        // is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The super constructor has already assigned this field from bindings[0], so the root's
        // tag is cleared through it.
        this.searchForItemContainer.setTag(null);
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
}
