/*
 * Builds the checkout screen binding. mapBindings walks the inflated layout into an 18-slot array
 * of views, the constructor passes those views up to FragmentCheckoutBinding, and wraps the
 * included separator views in ViewSeparatorLargeBinding. executeBindings reads three Boolean
 * Observables from the CheckoutViewModel and hands each to a ViewBindingAdapter that controls the
 * visibility of one FrameLayout. The dirty-bit protocol matches the other generated bindings: 0x1
 * for the vm, 0x2 for a full rebind, both guarded by the object's lock.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views with an id and no binding expression are listed. Slots 0 to 5 are left to
        // mapBindings to find without an id entry, and the constructor clears the tags on the
        // bound ones among them.
        sViewsWithIds.put(R.id.separator3, 6);
        sViewsWithIds.put(R.id.checkout_fragment_skippay_separator, 7);
        sViewsWithIds.put(R.id.gift_card_fragment, 8);
        sViewsWithIds.put(R.id.parentView, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.checkout_fragment_skippay_widget, 11);
        sViewsWithIds.put(R.id.rewards_holder, 12);
        sViewsWithIds.put(R.id.rewardsFragment, 13);
        sViewsWithIds.put(R.id.savings_card_container, 14);
        sViewsWithIds.put(R.id.fc_appbar, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.dropdown_container, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * A nullable binding for the included layout in slot 5. It stays private because the base
     * class has no field for it.
     */
    @Nullable
    private final ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, indices 0 to 17, which matches the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (bindings[7] != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding.bind((android.view.View) bindings[7]) : null
            , (ca.lorsazo.customer.skippay.concrete.ui.SkipPayWidget) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.view.View) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (bindings[6] != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Checks that a ViewBindingAdapter is present, because executeBindings calls it through
        // mBindingComponent three times.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.actualContent.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object childViewHolder_mboundView1 = bindings[5];
        this.mboundView1 = (childViewHolder_mboundView1 != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding.bind((android.view.View)childViewHolder_mboundView1) : null;
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tipHolder.setTag(null);
        this.voucherHolder.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass binds all three visibilities even before a vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards a pending 0x1 bit. 0x2 still passes the 0x3 mask, so nothing
                // is skipped.
                mDirtyFlags = 0x2L;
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
        // Only variable id 34 is accepted, as vm. Any other id returns false and changes nothing.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.checkout.ui.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.checkout.ui.CheckoutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 34 is reported to listeners before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared atomically, so a change made while binding is applied
            // on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.checkout.ui.CheckoutViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> vmAddVoucherVisible = null;
        io.reactivex.Observable<java.lang.Boolean> vmCustomerTipVisible = null;
        io.reactivex.Observable<java.lang.Boolean> vmMeetWithCourierVisible = null;

        // Both bits lead to the same work here, because every value bound in this class comes from
        // vm.
        if ((dirtyFlags & 0x3L) != 0) {



                // If vm is null, all three Observables stay null and are passed to setVisibility
                // as null.
                if (vm != null) {
                    // read vm.addVoucherVisible
                    vmAddVoucherVisible = vm.getAddVoucherVisible();
                    // read vm.customerTipVisible
                    vmCustomerTipVisible = vm.getCustomerTipVisible();
                    // read vm.meetWithCourierVisible
                    vmMeetWithCourierVisible = vm.getMeetWithCourierVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView2 follows meetWithCourierVisible, tipHolder follows customerTipVisible,
            // and voucherHolder follows addVoucherVisible. Each call gets the same third argument,
            // false.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView2, vmMeetWithCourierVisible, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.tipHolder, vmCustomerTipVisible, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.voucherHolder, vmAddVoucherVisible, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
