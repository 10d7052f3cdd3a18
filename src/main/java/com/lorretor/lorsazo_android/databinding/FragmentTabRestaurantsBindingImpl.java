/*
 * Concrete binding for the restaurants tab. It maps the layout's views into the inherited fields
 * and tracks changes in a dirty-flag mask. On each pass it reads reactive Observable streams and a
 * refresh Consumer from the RestaurantsViewModel and hands them to adapters from the
 * DataBindingComponent. setVm and invalidateAll set flags and request a rebind. executeBindings
 * takes and clears the flags, then rewires the model-driven views only when the vm flag or the
 * whole-layout flag is set. The included error list is invalidated, given the lifecycle owner and
 * executed alongside this binding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.SwipeRefreshLayoutBindingAdapter;
import ca.lorsazo.customer.extras.views.StatefulRecyclerView;
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding;

public class FragmentTabRestaurantsBindingImpl extends FragmentTabRestaurantsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 is the SwipeRefreshLayout root, 1 the ConstraintLayout container, 2 the
        // recycler view, and 3 the close button. 5 is the included error list, and 4 and 6 to 10
        // are the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"view_error_list"},
            new int[] {5},
            new int[] {ca.lorsazo.customer.uikit.R.layout.view_error_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag, so the constructor clears no tag
        // on them.
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.skeletonView, 4);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.mapFragment, 6);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.voteForMyAreaFragment, 7);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.filterButton, 8);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.headerFragment, 9);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.challengeBannerContainer, 10);
    }

    public FragmentTabRestaurantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTabRestaurantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the error list binding, which is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ViewErrorListBinding) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (StatefulRecyclerView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            );
        // the swipe refresh adapter is taken from the binding component
        ensureBindingComponentIsNotNull(SwipeRefreshLayoutBindingAdapter.class);
        // Clears the binding tags on the views that mapBindings found by tag.
        this.closeButton.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.errorView);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout flag. It falls inside the 0x6 mask, so the next pass
                // rewires every model-driven view even when no model is set.
                mDirtyFlags = 0x4L;
        }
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
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id that setVm also passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false.
        if (34 == variableId) {
            setVm((RestaurantsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RestaurantsViewModel Vm) {
        // The field is written before the flag, so the pass triggered below reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        // Schedules a pass that runs executeBindings, instead of binding synchronously inside the
        // setter.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this layout.
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((ViewErrorListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(ViewErrorListBinding ErrorView, int fieldId) {
        // A whole-object change sets 0x1. That bit lies outside the 0x6 mask, so on the next pass
        // only the error list is executed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setVm that arrives during the pass
        // sets fresh bits for another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RestaurantsViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Integer> closeButtonMarginTop = null;
        io.reactivex.Observable<java.lang.Boolean> closeButtonVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> skeletonViewVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> recyclerViewVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> liveDataVisibility = null;
        io.reactivex.functions.Consumer pullWasRefreshedCallback = null;
        io.reactivex.Observable<java.lang.Boolean> loadingIndicatorVisibility = null;

        // The 0x6 mask covers flag 1 (vm) and flag 2 (whole layout). After setVm the flags are
        // 0x2, 0x2 & 0x6 is non-zero, and all getters are read. After only an error-list change
        // the flags are 0x1, 0x1 & 0x6 is 0, and this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null vm, every local above stays null and the adapters below receive
                // nulls.
                if (vm != null) {
                    // read vm.skeletonVisibility
                    skeletonViewVisibility = vm.getSkeletonVisibility();
                    // read vm.recyclerViewVisibility
                    recyclerViewVisibility = vm.getRecyclerViewVisibility();
                    // read vm::pullWasRefreshed
                    pullWasRefreshedCallback = vm.getPullWasRefreshed();
                    // read vm.closeButtonVisibility
                    closeButtonVisibility = vm.getCloseButtonVisibility();
                    // read vm.loadingVisibility
                    liveDataVisibility = vm.getLoadingVisibility();
                    // read vm.loadingEnabled
                    loadingIndicatorVisibility = vm.getLoadingEnabled();
                    // read vm.closeButtonMarginTop
                    closeButtonMarginTop = vm.getCloseButtonMarginTop();
                }
        }
        // Each adapter receives the Observable or Consumer itself, not a current value.
        // getLoadingVisibility feeds setIndicatorVisible, and getLoadingEnabled feeds setEnable.
        if ((dirtyFlags & 0x6L) != 0) {

            mBindingComponent.getViewBindingAdapter().setMarginTop(this.closeButton, closeButtonMarginTop);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.closeButton, closeButtonVisibility, false);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.recyclerView, recyclerViewVisibility, false);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.skeletonView, skeletonViewVisibility, false);
            mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setOnRefreshListener(this.swipeRefreshLayout, pullWasRefreshedCallback);
            mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setIndicatorVisible(this.swipeRefreshLayout, liveDataVisibility);
            mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setEnable(this.swipeRefreshLayout, loadingIndicatorVisibility);
        }
        // Runs whatever the mask holds, so a change to the error list alone still reaches its
        // views.
        executeBindingsOn(errorView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
