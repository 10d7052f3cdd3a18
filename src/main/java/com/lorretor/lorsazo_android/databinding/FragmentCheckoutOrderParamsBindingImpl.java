/*
 * Binds the checkout order parameters layout to a CheckoutOrderParamsViewModel. It covers the
 * title, address, time and warning texts, two icons, the visibility of the directions and warning
 * views, and click handlers for the directions and edit buttons. Each value is read from the view
 * model as an RxJava Observable or Consumer and passed to the text, image or view adapter of the
 * binding component, which applies it. setVm and invalidateAll set dirty bits and request a
 * rebind, and executeBindings clears those bits under a lock before re-reading every property.
 * Nothing is observed field by field, so there is never a partial refresh.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentCheckoutOrderParamsBindingImpl extends FragmentCheckoutOrderParamsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 14 are views with an id but no expression: the three guidelines and the distance
     * warning. That warning is therefore never bound here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vcop_left_guideline, 11);
        sViewsWithIds.put(R.id.vcop_right_guideline, 12);
        sViewsWithIds.put(R.id.vcop_top_guideline, 13);
        sViewsWithIds.put(R.id.vcop_address_distance_warning, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The text view in slot 4 shows the warning text. It has no public field, so only this binding
     * can reach it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentCheckoutOrderParamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root, 1 to 10 are views with expressions, and 11 to 14 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutOrderParamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, vcopTitle is slot 1 but the twelfth argument, and the distance warning is slot
        // 14 but the first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        // Fails at construction when no binding component was supplied, since executeBindings
        // calls through mBindingComponent for every view.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Clears the mapping tags on the bound views in slots 1 to 10 so none keeps a stray tag.
        this.vcopAddressIcon.setTag(null);
        this.vcopAddressText.setTag(null);
        this.vcopDirectionsIcon.setTag(null);
        this.vcopDirectionsText.setTag(null);
        this.vcopEditButton.setTag(null);
        this.vcopNonDelcoWarning.setTag(null);
        this.vcopTimeIcon.setTag(null);
        this.vcopTimeText.setTag(null);
        this.vcopTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind so all views receive their values, or nulls, without waiting
        // for setVm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with the invalidate bit, dropping any pending vm bit. The 0x3 mask
                // still makes the next pass bind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a set or invalidation has not yet reached executeBindings.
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
            setVm((ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderParamsViewModel) variable);
        }
        else {
            // Any other id is reported as unhandled, with no error and no state change.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderParamsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set before the rebind request so the scheduled pass sees it. For example,
            // 0x2 | 0x1 gives 0x3 when a vm arrives before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only setVm or invalidateAll can cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a setVm during this pass leaves a
            // new bit and a new rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderParamsViewModel vm = mVm;
        Consumer editOrderParamsClicked = null;
        Observable<Boolean> nonDelcoWarningVisible = null;
        Consumer directionsClicked = null;
        Observable<Integer> addressIcon = null;
        Observable<Boolean> directionsButtonVisible = null;
        Observable<String> timeText = null;
        Observable<Integer> timeIcon = null;
        Observable<String> nonDelcoWarningText = null;
        Observable<String> addressText = null;
        Observable<String> titleText = null;

        // All ten properties share the single vm bit, so any change re-reads and re-applies every
        // one of them.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm every local stays null, and those nulls are passed to every
                // adapter below.
                if (vm != null) {
                    // read vm.directionsButtonVisible
                    directionsButtonVisible = vm.getDirectionsButtonVisible();
                    // read vm.editOrderParamsClicked
                    editOrderParamsClicked = vm.getEditOrderParamsClicked();
                    // read vm.timeIcon
                    timeIcon = vm.getTimeIcon();
                    // read vm.addressText
                    addressText = vm.getAddressText();
                    // read vm.nonDelcoWarningVisible
                    nonDelcoWarningVisible = vm.getNonDelcoWarningVisible();
                    // read vm.getDirectionsClicked
                    directionsClicked = vm.getGetDirectionsClicked();
                    // read vm.addressIcon
                    addressIcon = vm.getAddressIcon();
                    // read vm.titleText
                    titleText = vm.getTitleText();
                    // read vm.timeText
                    timeText = vm.getTimeText();
                    // This text goes to mboundView4, the unnamed view in slot 4.
                    nonDelcoWarningText = vm.getNonDelcoWarningText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView4, nonDelcoWarningText);
            mBindingComponent.getImageViewBindingAdapter().imageResource(this.vcopAddressIcon, addressIcon);
            mBindingComponent.getTextViewBindingAdapter().setText(this.vcopAddressText, addressText);
            // The same visibility observable drives the directions icon and the directions text,
            // so they show and hide together. Only the text receives the click handler.
            mBindingComponent.getViewBindingAdapter().setVisibility(this.vcopDirectionsIcon, directionsButtonVisible, false);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.vcopDirectionsText, directionsClicked);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.vcopDirectionsText, directionsButtonVisible, false);
            // The edit button gets a click handler but no visibility binding.
            mBindingComponent.getViewBindingAdapter().setClickListener(this.vcopEditButton, editOrderParamsClicked);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.vcopNonDelcoWarning, nonDelcoWarningVisible, false);
            mBindingComponent.getImageViewBindingAdapter().imageResource(this.vcopTimeIcon, timeIcon);
            mBindingComponent.getTextViewBindingAdapter().setText(this.vcopTimeText, timeText);
            mBindingComponent.getTextViewBindingAdapter().setText(this.vcopTitle, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
