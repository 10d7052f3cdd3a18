/*
 * Holds the views of the rewards info item layout and a single dirty flag that drives rebinding.
 * The public constructor has mapBindings walk the root view and fill a five-slot array.
 * sViewsWithIds places four views at slots 1 to 4 by resource id, and slot 0 holds the top-level
 * layout. The private constructor casts each slot into the fields of ViewRewardsInfoItemBinding.
 * No binding variables exist, so executeBindings writes nothing to the views and only clears the
 * flag.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.concrete.rewards.R;

public class ViewRewardsInfoItemBindingImpl extends ViewRewardsInfoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is a slot index in the array mapBindings fills, and it must match the index
        // cast in the private constructor. guidelineCenter at 4 is the highest, which is why the
        // array size is 5.
        sViewsWithIds.put(R.id.textViewLabel, 1);
        sViewsWithIds.put(R.id.points_per_dollar, 2);
        sViewsWithIds.put(R.id.textViewValue2, 3);
        sViewsWithIds.put(R.id.guidelineCenter, 4);
    }

    public ViewRewardsInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRewardsInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; requestRebind then schedules executeBindings, which
                // resets it to 0.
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
            // Answers true for any variableId and stores nothing, since no variables are declared.
            return true;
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
