/*
 * Implements the view_error_list binding, which has no variables, so its work is limited to
 * mapping views once and tracking a pending-rebind flag. mapBindings fills a three-slot array,
 * with the root in slot 0 and the two ids registered in sViewsWithIds in slots 1 and 2. The
 * constructor casts those slots into the parent's fields, marks the binding dirty and requests a
 * rebind, and executeBindings answers that request by clearing the flag.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.uikit.R;

public class ViewErrorListBindingImpl extends ViewErrorListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is not listed because it always takes slot 0; the two ids here take 1 and 2,
        // giving the size of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.fc_center_guideline, 1);
        sViewsWithIds.put(R.id.fc_go_back_to_restaurants, 2);
    }

    public ViewErrorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewErrorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match sViewsWithIds: slot 1 is the guideline, slot 2 the button, and
        // the root in slot 0 becomes fcEmptyState.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.fcEmptyState.setTag(null);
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
            // True from construction until executeBindings first runs, and again after any
            // invalidateAll.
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
