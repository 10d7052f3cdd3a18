/*
 * Concrete search-header binding. mapBindings fills a three-slot array with the ConstraintLayout
 * root in slot 0, the title in slot 1 and the action in slot 2. The private constructor hands the
 * two TextViews to the parent, clears the root's tag, registers the binding on the root and marks
 * it dirty. There are no variables, so executeBindings only clears mDirtyFlags.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewSearchHeaderBindingImpl extends ViewSearchHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewHeaderTitle, 1);
        sViewsWithIds.put(R.id.textViewHeaderAction, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewSearchHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots cover the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSearchHeaderBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slots are passed crossed: bindings[2] is the action text and bindings[1] is the
        // title, matching the parent's action-first parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // There are no observed fields, so a change never triggers a rebind.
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
