/*
 * Binds the rewards history screen to a RewardsHistoryViewModel and relays values into two
 * included layouts. The constructor maps seven slots and registers the included bindings as
 * contained. setVm sets bit 0x4. executeBindings reads five values from the model when bit 0x4 or
 * 0x8 is set, pushes them into the empty view, the error view and the swipe adapter, and then
 * always runs both included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to both included bindings as well.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.lorsazo.customer.extras.databinding.SwipeRefreshLayoutBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentRewardsHistoryBindingImpl extends FragmentRewardsHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the seven slots. The two includes live inside the view in
        // slot 2, the constraint layout, and their bindings fill slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"view_rewards_empty_state", "view_error_list"},
            new int[] {3, 4},
            new int[] {R.layout.view_rewards_empty_state,
                R.layout.view_error_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and the list carry no binding expressions, so they are found only by id, in
        // slots 5 and 6.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentRewardsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two included bindings, which onFieldChange knows as
        // local ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lorretor.lorsazo_android.databinding.ViewRewardsEmptyStateBinding) bindings[3]
            , (com.lorretor.lorsazo_android.databinding.ViewErrorListBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The swipe-refresh bindings use the component's adapter, so a missing component fails
        // here and not in executeBindings.
        ensureBindingComponentIsNotNull(SwipeRefreshLayoutBindingAdapter.class);
        this.constraintLayout.setTag(null);
        // Making the includes contained ties their rebinds to this parent, so their pending work
        // runs through executeBindingsOn below.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.errorView);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xc mask, so a full invalidation re-pushes every model value.
                // The included bindings keep their own flags and are invalidated separately.
                mDirtyFlags = 0x8L;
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
        // Work is pending if this binding or either included binding has any.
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
        if (57 == variableId) {
            setVm((ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is the only variable bit tested by the 0xc mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is emptyView and 1 is errorView. Any other id reports no change.
                return onChangeEmptyView((com.lorretor.lorsazo_android.databinding.ViewRewardsEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeErrorView((com.lorretor.lorsazo_android.databinding.ViewErrorListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.lorretor.lorsazo_android.databinding.ViewRewardsEmptyStateBinding EmptyView, int fieldId) {
        // fieldId 0 is a change to the included binding as a whole, and only that case marks this
        // binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 (like 0x2 below) lies outside the 0xc mask. For example, 0x1 & 0xc = 0,
                    // so no model values are re-pushed, but the pass still runs executeBindingsOn
                    // for both includes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(com.lorretor.lorsazo_android.databinding.ViewErrorListBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModel vm = mVm;
        io.reactivex.functions.Consumer vmPullToRefreshed = null;
        io.reactivex.Observable<java.lang.Boolean> vmErrorVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> vmLoadingVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> vmEmptyVisibility = null;
        io.reactivex.Observable<java.lang.String> vmTierDescriptionText = null;

        // 0xc is the vm bit 0x4 plus the invalidation bit 0x8. With a null vm, all five values
        // stay null and null is passed to every setter below.
        if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm.pullToRefreshed
                    vmPullToRefreshed = vm.getPullToRefreshed();
                    // read vm.errorVisibility
                    vmErrorVisibility = vm.getErrorVisibility();
                    // read vm.loadingVisibility
                    vmLoadingVisibility = vm.getLoadingVisibility();
                    // read vm.emptyVisibility
                    vmEmptyVisibility = vm.getEmptyVisibility();
                    // read vm.tierDescriptionText
                    vmTierDescriptionText = vm.getTierDescriptionText();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.emptyView.setIsVisible(vmEmptyVisibility);
            this.emptyView.setTierDescription(vmTierDescriptionText);
            this.errorView.setEnabled(vmErrorVisibility);
            // The same consumer serves as the error view's retry action and as the swipe refresh
            // listener, so a retry tap and a pull-to-refresh reach the same handler.
            this.errorView.setRetryClicked(vmPullToRefreshed);
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setIndicatorVisible(this.swipeRefreshLayout, vmLoadingVisibility);
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setOnRefreshListener(this.swipeRefreshLayout, vmPullToRefreshed);
        }
        // Runs after the included bindings' variables are set above, so they apply the new values
        // in this same pass.
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): errorView
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
