/*
 * Binds the checkout payment layout to a CheckoutPaymentViewModel. A plain view's visibility
 * follows disableUserInteraction, a MaterialProgressLayout's progress follows the loading flag,
 * and the select payment button takes its click handler, enabled state and text from the model.
 * The values arrive as RxJava Observables or a Consumer and are handed to the view, progress and
 * text adapters of the binding component. setVm and invalidateAll set dirty bits and request a
 * rebind; executeBindings takes and clears them under a lock, then reapplies all five values at
 * once.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentCheckoutPaymentBindingImpl extends FragmentCheckoutPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 are id-only views (toolbar, tabs, pager and background frame) that receive no
     * values here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.backgroundButton, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The slot 1 view is bound only for its visibility, driven by disableUserInteraction.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * The slot 2 progress layout is bound only for its progress visibility, driven by the loading
     * flag.
     */
    @NonNull
    private final ca.lorsazo.customer.uikit.components.MaterialProgressLayout mboundView2;

    public FragmentCheckoutPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root coordinator, 1 to 3 carry expressions, and 4 to 7 are
        // id-only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (ca.lorsazo.customer.extras.views.BottomSheetViewPager) bindings[6]
            );
        // Fails at construction when no binding component was supplied, since executeBindings
        // calls through mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Together with the lines above, clears the mapping tags on slots 0 to 3 so no bound view
        // keeps one.
        this.selectPaymentBtn.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every bound view receives a value, or null, before setVm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate bit, dropping any pending vm bit. The 0x3 mask still
                // triggers a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a change has not yet reached executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id of the vm variable
        if (34 == variableId) {
            // A value of another type fails this cast with ClassCastException before anything is
            // stored.
            setVm((ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel) variable);
        }
        else {
            // Any other id is reported as unhandled without an error.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set before requesting the rebind so the scheduled pass sees it. For
            // example, 0 | 0x1 = 0x1, and 0x1 & 0x3 is non-zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a concurrent setVm leaves a new
            // bit and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable<String> selectPaymentButtonText = null;
        ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel vm = mVm;
        Observable<Boolean> disableUserInteraction = null;
        Consumer selectPaymentButtonClicked = null;
        Observable<Boolean> selectPaymentButtonEnabled = null;
        Observable<Boolean> selectPaymentButtonLoading = null;

        // All five properties share the single vm bit, so any change re-reads every one of them.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm every local stays null, and those nulls are passed to every
                // adapter below.
                if (vm != null) {
                    // read vm.selectPaymentButtonText
                    selectPaymentButtonText = vm.getSelectPaymentButtonText();
                    // read vm.disableUserInteraction
                    disableUserInteraction = vm.isDisableUserInteraction();
                    // read vm.selectPaymentButtonClicked
                    selectPaymentButtonClicked = vm.getSelectPaymentButtonClicked();
                    // read vm.selectPaymentButtonEnabled
                    selectPaymentButtonEnabled = vm.getSelectPaymentButtonEnabled();
                    // read vm.selectPaymentButtonLoading
                    selectPaymentButtonLoading = vm.getSelectPaymentButtonLoading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView1, disableUserInteraction, false);
            // The progress layout is driven by the button's loading flag rather than by a property
            // of its own.
            mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mboundView2, selectPaymentButtonLoading);
            // The button gets three bindings from separate sources: click handler, enabled state
            // and text. Each is reapplied on every pass.
            mBindingComponent.getViewBindingAdapter().setClickListener(this.selectPaymentBtn, selectPaymentButtonClicked);
            mBindingComponent.getViewBindingAdapter().setEnabled(this.selectPaymentBtn, selectPaymentButtonEnabled);
            mBindingComponent.getTextViewBindingAdapter().setText(this.selectPaymentBtn, selectPaymentButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
