/*
 * Drives the voucher row of checkout from a CheckoutVoucherViewModel. Its click consumer, two
 * visibility flags, a colour stream used for both text colour and icon tint, and the label text
 * all go to the binding component's adapters. setVm sets dirty bit 0x1 and invalidateAll sets bit
 * 0x2; executeBindings takes and clears the flags under a lock and refreshes every view when
 * either bit is set. The constructor maps the layout into nine slots, passes the views to the base
 * class and forces an initial bind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

public class FragmentCheckoutVoucherBindingImpl extends FragmentCheckoutVoucherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 8 hold views that have ids but no expressions; slots 0 to 5 come from tagged
        // views, and the highest index, 8, gives nine slots.
        sViewsWithIds.put(R.id.guidelineLeft, 6);
        sViewsWithIds.put(R.id.guidelineRight, 7);
        sViewsWithIds.put(R.id.vouchersLayout, 8);
    }
    /**
     * Label at slot 3 whose text and colour come from the model.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * View at slot 5, shown or hidden by the model's addVoucherDisabled stream.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCheckoutVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must cover every slot index used below, up to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );

        // Stops construction when no binding component exists, since every view update goes
        // through mBindingComponent.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.ViewBindingAdapter.class);


        this.addVoucherView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.vsaAdd.setTag(null);
        this.vsaVoucher.setTag(null);
        setRootTag(root);
        // Forces the first bind so the views receive values, null ones while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 34 is the only variable accepted, the same id setVm reports as changed; other ids
        // return false.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.checkout.ui.voucher.CheckoutVoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.checkout.ui.voucher.CheckoutVoucherViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together means a model set during the bind triggers another pass
        // instead of being skipped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<java.lang.Boolean> vmAddVoucherDisabled = null;
        io.reactivex.Observable<java.lang.Boolean> vmAddVoucherIconVisible = null;
        io.reactivex.Observable<java.lang.Integer> vmGetViewColor = null;
        io.reactivex.Observable<java.lang.String> vmAddVoucherText = null;
        io.reactivex.functions.Consumer vmAddVoucherClicked = null;
        ca.lorsazo.customer.features.checkout.ui.voucher.CheckoutVoucherViewModel vm = mVm;

        // Either 0x1 after setVm or 0x2 after invalidateAll gives a nonzero result against 0x3, so
        // every property is reread; a null model leaves all five locals null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.addVoucherDisabled
                    vmAddVoucherDisabled = vm.getAddVoucherDisabled();
                    // read vm.addVoucherIconVisible
                    vmAddVoucherIconVisible = vm.getAddVoucherIconVisible();
                    // read vm.viewColor
                    vmGetViewColor = vm.getViewColor();
                    // read vm.addVoucherText
                    vmAddVoucherText = vm.getAddVoucherText();
                    // read vm.addVoucherClicked
                    vmAddVoucherClicked = vm.getAddVoucherClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.addVoucherView, vmAddVoucherClicked);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView5, vmAddVoucherDisabled, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.vsaAdd, vmAddVoucherIconVisible, false);
            // One colour stream feeds both the label's text colour and the voucher icon's tint, so
            // the two share one colour source.
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.mboundView3, vmGetViewColor);
            this.mBindingComponent.getViewBindingAdapter().setTint(this.vsaVoucher, vmGetViewColor);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView3, vmAddVoucherText);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears the flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
