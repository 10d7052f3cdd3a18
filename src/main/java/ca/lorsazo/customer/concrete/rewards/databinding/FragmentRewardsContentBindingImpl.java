/*
 * Binds the rewards content fragment layout, which has no includes and no variables. The
 * constructor maps the view tree into a six-slot array, passes the typed views to the base class,
 * clears the root's binding tag and requests a full rebind. The dirty mask has a single bit, 0x1,
 * meaning full invalidation. executeBindings only clears that bit, since there is nothing to set
 * on the views.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public class FragmentRewardsContentBindingImpl extends FragmentRewardsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 come from view ids; slot 0 is the tagged root SwipeRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewards_content_fragment_scroll_root, 1);
        sViewsWithIds.put(R.id.rewards_content_fragment_content_root, 2);
        sViewsWithIds.put(R.id.rewards_content_fragment_points_container, 3);
        sViewsWithIds.put(R.id.rewards_content_fragment_savings_pass_container, 4);
        sViewsWithIds.put(R.id.rewards_content_fragment_challenges_container, 5);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentRewardsContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Nothing is observed, so onFieldChange returns false for every
        // input.
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.fragment.app.FragmentContainerView) bindings[3]
                , (androidx.fragment.app.FragmentContainerView) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                );
        this.rewardsContentFragmentSwipeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1L is the only flag bit this binding uses.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no includes to check, pending work depends only on this mask.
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
}
