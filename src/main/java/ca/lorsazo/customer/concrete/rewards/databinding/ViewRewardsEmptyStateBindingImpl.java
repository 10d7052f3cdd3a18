/*
 * Concrete binding for the rewards empty state: it maps the tier description by id into slot 1,
 * takes the root LinearLayout from slot 0, clears the root's binding tag and requests a first
 * rebind. Nothing is bound from data, so the dirty flag only records that a rebind is pending.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public class ViewRewardsEmptyStateBindingImpl extends ViewRewardsEmptyStateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tierDescTextView, 1);
    }
    
    /**
     * The value -1 sets every bit so hasPendingBindings reports true until the first
     * executeBindings; the array has 2 slots, indices 0 and 1.
     */
    private long mDirtyFlags = -1;    public ViewRewardsEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));}
    private ViewRewardsEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[1]);
        this.linearLayout.setTag(null);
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
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; with no expressions there are no view writes to perform.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
