/*
 * Binds the order history screen to two view models. The order-history model drives the header
 * heights, the import button, the loading, progress and skeleton visibility, and the
 * swipe-to-refresh behaviour. The search-bar model drives the search text, the clear icon and the
 * search icon. Each setter stores its model, sets that model's bit in mDirtyFlags and requests a
 * rebind. Later, executeBindings takes and clears the flags, reads the Rx streams and consumers of
 * each model whose bit is set, and passes them to adapters obtained from mBindingComponent, so a
 * binding component is required from construction onward.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.SwipeRefreshLayoutBindingAdapter;
import ca.lorsazo.customer.features.order.ui.history.OrderHistorySearchBarViewModel;
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel;

import com.lorretor.lorsazo_android.R;

public class FragmentOrderHistoryAltBindingImpl extends FragmentOrderHistoryAltBinding  {

    /**
     * Null because this layout pulls in no included layouts that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 11 to 14 of the bindings
        // array; slots 0 to 10 hold the tagged views that do have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skeleton, 11);
        sViewsWithIds.put(R.id.headerSearchSeparator, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.accountButton, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentOrderHistoryAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 15-slot array, one slot per view this binding
        // knows, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOrderHistoryAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange has nothing to handle; slot 12 is wrapped in a separator binding only when
        // that view was found.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (bindings[12] != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[12]) : null
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.view.View) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Checks at construction that a component supplying the swipe-refresh adapter is present,
        // because every adapter call in executeBindings goes through mBindingComponent.
        ensureBindingComponentIsNotNull(SwipeRefreshLayoutBindingAdapter.class);
        // Clearing the binding tags on the expression-bearing views marks them as taken by this
        // binding.
        this.buttonContainer.setTag(null);
        this.clearSearchIcon.setTag(null);
        this.container.setTag(null);
        this.header.setTag(null);
        this.importButton.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.searchEditText.setTag(null);
        this.searchIcon.setTag(null);
        this.swipeRefresh.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run both binding groups, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit: it matches both the 0x5 and 0x6 masks in
                // executeBindings. It replaces any earlier bits rather than adding to them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or invalidateAll, until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 and 24 are the same ids that setVm and setSearchBarVM pass to notifyPropertyChanged.
        // Any other id returns false to tell the caller that this layout has no such variable. A
        // value of the wrong type fails in the cast.
        if (34 == variableId) {
            setVm((OrderHistoryViewModel) variable);
        }
        else if (24 == variableId) {
            setSearchBarVM((OrderHistorySearchBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OrderHistoryViewModel Vm) {
        // Null is accepted. A null model leaves the matching locals in executeBindings null, so
        // the adapters receive null streams and consumers.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 34, then schedules executeBindings; the actual view
        // updates happen later, not inside this setter.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSearchBarVM(@Nullable OrderHistorySearchBarViewModel SearchBarVM) {
        this.mSearchBarVM = SearchBarVM;
        synchronized(this) {
            // Bit 0x2 selects only the search-bar group, so setting this model leaves the
            // vm-driven views untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter running during this pass then
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel vm = mVm;
        // searchBarVM
        ca.lorsazo.customer.features.order.ui.history.OrderHistorySearchBarViewModel searchBarVM = mSearchBarVM;
        // vm.getImportButtonClicked()
        io.reactivex.functions.Consumer vmGetImportButtonClicked = null;
        // vm.getHeaderHeight()
        io.reactivex.Observable<java.lang.Integer> vmGetHeaderHeight = null;
        // vm.getViewRefreshed()
        io.reactivex.functions.Consumer vmGetViewRefreshed = null;
        // vm.getLoadingIndicatorVisible()
        io.reactivex.Observable<java.lang.Boolean> vmLoadingIndicatorVisible = null;
        // vm.getReplayTrackingVisible()
        io.reactivex.Observable<java.lang.Boolean> vmGetReplayTrackingVisible = null;
        // vm.getFetchingRestaurantDetails()
        io.reactivex.Observable<java.lang.Boolean> vmFetchingRestaurantDetails = null;
        // vm.getSkeletonVisibility()
        io.reactivex.Observable<java.lang.Boolean> vmSkeletonVisibility = null;
        // searchBarVM.getClearSearchClick()
        io.reactivex.functions.Consumer searchBarVMGetClearSearchClick = null;
        // searchBarVM.getSearchQuery()
        io.reactivex.Observable<java.lang.String> searchBarVMSearchQuery = null;
        // searchBarVM.getSearchIconClick()
        io.reactivex.functions.Consumer searchBarVMGetSearchIconClick = null;
        // searchBarVM.isClearSearchVisible()
        io.reactivex.Observable<java.lang.Boolean> searchBarVMIsClearSearchVisible = null;
        // searchBarVM.getSearchIcon()
        io.reactivex.Observable<java.lang.Integer> searchBarVMGetSearchIcon = null;

        // 0x5 is the vm bit 0x1 or the catch-all bit 0x4. For example, after only setSearchBarVM
        // the flags are 0x2: 0x2 & 0x5 is 0, so this block is skipped, while 0x2 & 0x6 is 0x2, so
        // the search block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null vm, every local stays null and the adapters below are still called with
            // those nulls.
            if (vm != null) {
                    // read vm.getImportButtonClicked()
                    vmGetImportButtonClicked = vm.getImportButtonClicked();
                    // read vm.getHeaderHeight()
                    vmGetHeaderHeight = vm.getHeaderHeight();
                    // read vm.getViewRefreshed()
                    vmGetViewRefreshed = vm.getViewRefreshed();
                    // read vm.getLoadingIndicatorVisible()
                    vmLoadingIndicatorVisible = vm.getLoadingIndicatorVisible();
                    // read vm.getReplayTrackingVisible()
                    vmGetReplayTrackingVisible = vm.getReplayTrackingVisible();
                    // read vm.getFetchingRestaurantDetails()
                    vmFetchingRestaurantDetails = vm.getFetchingRestaurantDetails();
                    // read vm.getSkeletonVisibility()
                    vmSkeletonVisibility = vm.getSkeletonVisibility();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (searchBarVM != null) {
                    // read searchBarVM.getClearSearchClick()
                    searchBarVMGetClearSearchClick = searchBarVM.getClearSearchClick();
                    // read searchBarVM.getSearchQuery()
                    searchBarVMSearchQuery = searchBarVM.getSearchQuery();
                    // read searchBarVM.getSearchIconClick()
                    searchBarVMGetSearchIconClick = searchBarVM.getSearchIconClick();
                    // read searchBarVM.isClearSearchVisible()
                    searchBarVMIsClearSearchVisible = searchBarVM.isClearSearchVisible();
                    // read searchBarVM.getSearchIcon()
                    searchBarVMGetSearchIcon = searchBarVM.getSearchIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The same header-height stream sizes both buttonContainer and title, so the two stay
            // the same height.
            this.mBindingComponent.getViewBindingAdapter().setLayoutHeight(this.buttonContainer, vmGetHeaderHeight);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.importButton, vmGetImportButtonClicked);
            // The replay-tracking stream shows or hides the import button, and the
            // restaurant-details fetch stream does the same for the progress bar held in
            // mboundView3.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.importButton, vmGetReplayTrackingVisible, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView3, vmFetchingRestaurantDetails, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.skeleton, vmSkeletonVisibility, false);
            // The loading stream drives the refresh spinner, and refresh gestures are passed to
            // the vm's viewRefreshed consumer.
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setIndicatorVisible(this.swipeRefresh, vmLoadingIndicatorVisible);
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setOnRefreshListener(this.swipeRefresh, vmGetViewRefreshed);
            this.mBindingComponent.getViewBindingAdapter().setLayoutHeight(this.title, vmGetHeaderHeight);
        }
        // 0x6 is the search-bar bit 0x2 or the catch-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.clearSearchIcon, searchBarVMGetClearSearchClick);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.clearSearchIcon, searchBarVMIsClearSearchVisible, false);
            // The query stream is pushed into the edit text; the shown code binds in that
            // direction only.
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.searchEditText, searchBarVMSearchQuery);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.searchIcon, searchBarVMGetSearchIconClick);
            // The same searchIcon view gets both its click consumer and an image resource taken
            // from the search-icon stream.
            this.mBindingComponent.getImageViewBindingAdapter().imageResource(this.searchIcon, searchBarVMGetSearchIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): searchBarVM
        flag 2 (0x4L): null
    flag mapping end*/
}
