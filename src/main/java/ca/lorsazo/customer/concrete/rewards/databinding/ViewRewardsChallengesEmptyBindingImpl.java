/*
 * Concrete binding for the empty-challenges layout: the public constructor collects four views
 * into an array by id and tag, and the private one passes them to the parent's fields in parameter
 * order. The layout has no bound expressions, so dirty tracking is a single bit that invalidateAll
 * sets and executeBindings clears.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public class ViewRewardsChallengesEmptyBindingImpl extends ViewRewardsChallengesEmptyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0, the root, is absent here because mapBindings finds it by its tag; the highest slot,
     * 3, is why 4 slots are allocated.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_check_back_soon, 1);
        sViewsWithIds.put(R.id.view_rewards_challenges_empty_description_text, 2);
        sViewsWithIds.put(R.id.ic_points, 3);
    }
    
    private long mDirtyFlags = -1;    public ViewRewardsChallengesEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));}
    /**
     * Slot 3 becomes icPoints even though it is passed second, since the parent takes the image
     * view before the two text views.
     */
    private ViewRewardsChallengesEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        this.emptyChallengeConstraintLayout.setTag(null);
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
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
