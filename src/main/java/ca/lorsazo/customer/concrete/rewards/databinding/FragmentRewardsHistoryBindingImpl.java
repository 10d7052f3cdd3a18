/*
 * Binds the rewards history screen: a CoordinatorLayout root holding a toolbar, a swipe refresh
 * layout, a list, and a ConstraintLayout that includes an empty-state layout and an error-list
 * layout. The two included bindings are observed local fields 0 and 1, whose changes set the dirty
 * bits 0x1 and 0x2, while bit 0x4 marks this binding's own full rebind. Invalidation, pending
 * checks, the lifecycle owner and execution are each passed on to both included bindings, so the
 * parent and its children rebind together.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.concrete.rewards.BR;
import ca.lorsazo.customer.concrete.rewards.R;

public class FragmentRewardsHistoryBindingImpl extends FragmentRewardsHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The includes sit inside the view at slot 1, the ConstraintLayout, and their bindings go
        // to slots 2 and 3. The name, slot and layout arrays are matched by index.
        sIncludes.setIncludes(1, 
            new String[] {"view_rewards_empty_state", "view_error_list"},
            new int[] {2, 3},
            new int[] {ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_empty_state,
                ca.lorsazo.customer.uikit.R.layout.view_error_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentRewardsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the constraint layout at 1, the included bindings at 2 and
        // 3, and the ids at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsEmptyStateBinding) bindings[2]
            , (ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.constraintLayout.setTag(null);
        // Each included binding is registered as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.errorView);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This line overwrites the flags instead of ORing them, so bits 0x1 and 0x2 from
                // earlier child changes are dropped. The child invalidations below make those
                // children pending on their own.
                mDirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids 0 and 1 match the count of 2 passed to the superclass. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeErrorView((ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsEmptyStateBinding EmptyView, int fieldId) {
        // Only a change to the whole child binding is recorded. For example, after invalidateAll
        // leaves 0x4, such a change makes the flags 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding ErrorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported while they
            // execute stays pending for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
