/*
 * Implements the restaurant details binding. The constructor locates every view in the inflated
 * tree, and executeBindings passes the view model's RxJava observables into those views through
 * the adapters of the supplied DataBindingComponent. A long bit mask, mDirtyFlags, guarded by
 * synchronized(this), records what has changed: 0x1 for a field change in the included cart
 * message binding, 0x2 for a new view model and 0x4 for invalidateAll. setVm, invalidateAll and
 * onFieldChange set bits and ask for a rebind; executeBindings later reads and clears the mask in
 * one locked step and rebinds what the bits select. The included cart message binding is
 * invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentRestaurantDetailsBindingImpl extends FragmentRestaurantDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 slots match the count passed to mapBindings. Slot 9, constraintLayout, holds the
        // include of view_cart_message, whose binding lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(9, 
            new String[] {"view_cart_message"},
            new int[] {11},
            new int[] {com.lorretor.lorsazo_android.R.layout.view_cart_message});
        // Views found by id get the fixed slots 12 to 30. Slot 0 is the root, and slots 1 to 10
        // are views that the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.container, 12);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.guidelineStart, 13);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.guidelineEnd, 14);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.toolbar_image, 15);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.view_header_space, 16);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.header_layout, 17);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.headerComponent, 18);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.searchTabComponent, 19);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.error_view, 20);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.restaurant_detail_fragment_top_inset_guideline, 21);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.restaurant_detail_fragment_top_guideline, 22);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.appbar_layout, 23);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.backButton, 24);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.favouriteButton, 25);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.appBarSearchComponent, 26);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.dropdown_container, 27);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.bottom_navigation, 28);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.view, 29);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.restaurant_detail_cart_button, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root once and fills an Object array of 31 entries, indexed as in the
     * static tables; the private constructor then casts each entry to its field type.
     */
    public FragmentRestaurantDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, and onFieldChange maps index 0 to cartMessage.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[26]
            , (com.google.android.material.appbar.AppBarLayout) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[28]
            , (android.widget.FrameLayout) bindings[10]
            , (com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[27]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (ca.lorsazo.customer.extras.views.StatefulRecyclerView) bindings[2]
            , (ca.lorsazo.customer.cart.sharedui.ui.CartButtonComponent) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.lorretor.lorsazo_android.views.ForegroundImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[16]
            );
        // Throws if no DataBindingComponent was supplied, because executeBindings reaches every
        // adapter, including the SwipeRefreshLayout one, through mBindingComponent.
        this.ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.SwipeRefreshLayoutBindingAdapter.class);
        // Clears the binding tags that mapBindings used to find slots 1 to 10; views found by id
        // are left with their tags.
        this.bonusRewardsMessage.setTag(null);
        this.cartButtonContainer.setTag(null);
        // Links the included cart message binding to this one as its container.
        setContainedBinding(this.cartMessage);
        this.constraintLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.noMatchesSearch.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbarOfferMessage.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view's binding returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty so that the first pass binds all views; if that pass runs before
        // setVm, vm is null and every observable handed to the adapters is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 on its own satisfies the 0x6 test in
                // executeBindings, so any pending 0x1 or 0x2 bit adds nothing.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        cartMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit, including the cart-message bit
            // 0x1, or if the included binding has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cartMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same variable id that setVm passes to notifyPropertyChanged. Any other id
        // leaves all state untouched and returns false, so callers can tell the variable is not
        // declared here.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModel Vm) {
        // mVm is written before the flag is set, and executeBindings reads mVm only after clearing
        // the flags, so a pass started by this flag sees this model or a newer one. For example,
        // 0x2 & 0x6 is nonzero, so every view-model binding reruns.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the vm change to registered property-change callbacks, then schedules the pass
        // that applies it.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout's bindings get the same lifecycle owner as this one.
        cartMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included cart message binding, is observed; any other id is
        // reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCartMessage((com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartMessage(com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding CartMessage, int fieldId) {
        // Sets bit 0x1, which makes hasPendingBindings report work. executeBindings tests only
        // 0x6, so with only this bit set, a pass just runs the included binding.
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
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<java.util.List<ca.lorsazo.customer.core_android.extras.TextPart>> bonusMessage = null;
        io.reactivex.Observable<java.lang.Boolean> cartButtonVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> noMatchFoundVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> offerMessageInvisibility = null;
        io.reactivex.Observable<java.lang.Integer> recyclerViewPadding = null;
        // Read once into a local, so every getter below is called on the same model even if setVm
        // runs meanwhile.
        ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> offerTagVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> menuVisibility = null;
        io.reactivex.Observable<java.lang.String> offerMessage = null;
        io.reactivex.Observable<java.lang.Boolean> errorVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> loadingVisibility = null;
        io.reactivex.functions.Consumer retryButtonClicked = null;

        // 0x6 selects a new view model (0x2) or invalidateAll (0x4). When vm is null every local
        // stays null, and the adapters below still run with null sources.
        if ((dirtyFlags & 0x6L) != 0) {



                if (vm != null) {
                    // read vm.bonusMessage
                    bonusMessage = vm.getBonusMessage();
                    // read vm.cartButtonVisibility
                    cartButtonVisibility = vm.getCartButtonVisibility();
                    // read vm.noMatchFoundVisibility
                    noMatchFoundVisibility = vm.getNoMatchFoundVisibility();
                    // read vm.offerMessageInvisibility
                    offerMessageInvisibility = vm.getOfferMessageInvisibility();
                    // read vm.recyclerViewPadding
                    recyclerViewPadding = vm.getRecyclerViewPadding();
                    // read vm.retryButtonClicked
                    retryButtonClicked = vm.getRetryButtonClicked();
                    // read vm.errorVisibility
                    errorVisibility = vm.getErrorVisibility();
                    // read vm.menuVisibility
                    menuVisibility = vm.getMenuVisibility();
                    // read vm.offerMessage
                    offerMessage = vm.getOfferMessage();
                    // read vm.loadingVisibility
                    loadingVisibility = vm.getLoadingVisibility();
                    // read vm.offerTagVisibility
                    offerTagVisibility = vm.getOfferTagVisibility();
                }
        }
        // icon and message share offerTagVisibility, so they show and hide together; message also
        // gets offerMessage as its text.
        if ((dirtyFlags & 0x6L) != 0) {

            mBindingComponent.getTextViewBindingAdapter().setTextPart(this.bonusRewardsMessage, bonusMessage);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.cartButtonContainer, cartButtonVisibility, false);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.errorLayout, errorVisibility, false);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.icon, offerTagVisibility, false);
            mBindingComponent.getTextViewBindingAdapter().setText(this.message, offerMessage);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.message, offerTagVisibility, false);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.noMatchesSearch, noMatchFoundVisibility, false);
            mBindingComponent.getViewBindingAdapter().setPaddingBottom(this.recyclerView, recyclerViewPadding);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.recyclerView, menuVisibility, false);
            
            // loadingVisibility drives the refresh indicator, and retryButtonClicked is handed to
            // the refresh-listener adapter, so the swipe gesture feeds the same consumer that the
            // view model exposes for retry.
            mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setIndicatorVisible(this.swipeRefresh, loadingVisibility);
                mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setOnRefreshListener(this.swipeRefresh, retryButtonClicked);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.toolbarOfferMessage, offerMessageInvisibility, false);
        }
        // Runs on every pass, whatever the flags, so pending work in the included cart message
        // binding is flushed after this layout's views.
        executeBindingsOn(cartMessage);
    }
}
