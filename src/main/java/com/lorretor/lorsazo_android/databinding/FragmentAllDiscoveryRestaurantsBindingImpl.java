/*
 * Implements the all discovery restaurants binding: it wires an AllDiscoveryRestaurantsViewModel's
 * streams into the empty state, the go-back button, the message text and the swipe refresh layout.
 * It also manages two included bindings, error and cartMessage, forwarding invalidation, pending
 * checks, the lifecycle owner and each binding pass to both, so the screen updates as one.
 * mDirtyFlags holds one bit for each included binding, one for vm and one for invalidateAll.
 * executeBindings rebinds this layout's own views only for the last two, then always runs the
 * included bindings' passes.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.SwipeRefreshLayoutBindingAdapter;

public class FragmentAllDiscoveryRestaurantsBindingImpl extends FragmentAllDiscoveryRestaurantsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, matching the count given to mapBindings. setIncludes(2, ...) records
        // that the layout in slot 2, constraintLayout, contains view_error_list in slot 6 and
        // view_cart_message in slot 7, and the three arrays must stay aligned by position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"view_error_list", "view_cart_message"},
            new int[] {6, 7},
            new int[] {ca.lorsazo.customer.uikit.R.layout.view_error_list,
                com.lorretor.lorsazo_android.R.layout.view_cart_message});
        // Views that are found only by id fill slots 8 through 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.fc_toolbar, 8);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.fc_carousel_result, 9);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.fc_center_guideline, 10);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.bottom_container, 11);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.cart_button_container, 12);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.bottom_navigation, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Text view in slot 4 that receives emptyStateText; it has a binding but is not exposed as a
     * superclass field.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentAllDiscoveryRestaurantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAllDiscoveryRestaurantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2: field 0 is cartMessage and field 1 is error, matching the
        // cases in onFieldChange and the low two dirty bits.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (ViewCartMessageBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Fails at construction if the component lacks the swipe refresh adapter that
        // executeBindings calls.
        ensureBindingComponentIsNotNull(SwipeRefreshLayoutBindingAdapter.class);
        // Registers the included binding as contained by this one, so its rebinds are driven from
        // this parent.
        setContainedBinding(this.cartMessage);
        this.constraintLayout.setTag(null);
        setContainedBinding(this.error);
        this.fcEmptyState.setTag(null);
        this.fcGoBackToRestaurants.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8 here and invalidates both included bindings separately, since each keeps
     * its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        error.invalidateAll();
        cartMessage.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either included binding still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        if (cartMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted; any other id returns false, and a wrong type for id 34 throws
        // ClassCastException.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, one of the two bits in the 0xc mask that rebinds this layout's own views.
     */
    public void setVm(@Nullable ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 34 is the generated id of the vm variable
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Dispatches by local field index; any other index returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartMessage((ViewCartMessageBinding) object, fieldId);
            case 1 :
                return onChangeError((ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, which sets bit 0x1 and lets a rebind follow; any other
     * field id is ignored.
     */
    private boolean onChangeCartMessage(ViewCartMessageBinding CartMessage, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeCartMessage, but it sets bit 0x2 for the error binding.
     */
    private boolean onChangeError(ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to both included bindings so they run under the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
        cartMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change during the pass sets a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.functions.Consumer vmRefreshRestaurantClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmLoadingVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> vmEmptyStateVisibility = null;
        io.reactivex.functions.Consumer vmGoBackToRestaurantsClicked = null;
        ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsViewModel vm = mVm;
        io.reactivex.Observable<java.lang.String> vmEmptyStateText = null;

        // Mask 0xc selects the vm bit 0x4 and the invalidateAll bit 0x8. Example: if only error
        // reported a change, the flags are 0x2, and 0x2 & 0xc = 0, so this layout's own views are
        // skipped while executeBindingsOn(error) still runs.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null vm all five locals stay null, and each adapter below receives null.
                if (vm != null) {
                    // read vm.refreshRestaurantClicked
                    vmRefreshRestaurantClicked = vm.getRefreshRestaurantClicked();
                    // read vm.loadingVisibility
                    vmLoadingVisibility = vm.getLoadingVisibility();
                    // read vm.emptyStateVisibility
                    vmEmptyStateVisibility = vm.getEmptyStateVisibility();
                    // read vm.goBackToRestaurantsClicked
                    vmGoBackToRestaurantsClicked = vm.getGoBackToRestaurantsClicked();
                    // read vm.emptyStateText
                    vmEmptyStateText = vm.getEmptyStateText();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.fcEmptyState, vmEmptyStateVisibility, false);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.fcGoBackToRestaurants, vmGoBackToRestaurantsClicked);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView4, vmEmptyStateText);
            // The same swipeRefresh view gets both the loadingVisibility stream and the
            // refreshRestaurantClicked consumer.
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setIndicatorVisible(this.swipeRefresh, vmLoadingVisibility);
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setOnRefreshListener(this.swipeRefresh, vmRefreshRestaurantClicked);
        }
        // Runs after this layout's own views and whatever the mask was, letting each included
        // binding flush its own pending changes.
        executeBindingsOn(error);
        executeBindingsOn(cartMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartMessage
        flag 1 (0x2L): error
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
