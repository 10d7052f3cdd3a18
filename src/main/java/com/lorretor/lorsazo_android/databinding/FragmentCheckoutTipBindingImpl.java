/*
 * Connects a CheckoutTipViewModel to the tip screen's views by pushing its text, selection,
 * visibility and click streams through the binding component's adapters. One dirty-flag word
 * records what changed: setVm sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes
 * and clears that word under a lock, then rereads every model property and rewires every view when
 * either bit is set. The constructor maps the layout into a 14-slot array, hands the views to the
 * base class, clears their tags and forces a first full bind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

public class FragmentCheckoutTipBindingImpl extends FragmentCheckoutTipBinding {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no expressions to fixed slots in the bindings array; slots
        // 0 to 5 and 7 are filled from tagged views instead, and the highest slot, 13, is why the
        // array has 14 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.courier_tip_label, 8);
        sViewsWithIds.put(R.id.courier_tip_extra_label, 9);
        sViewsWithIds.put(R.id.tipTextLayout, 10);
        sViewsWithIds.put(R.id.guidelineTop, 11);
        sViewsWithIds.put(R.id.guidelineLeft, 12);
        sViewsWithIds.put(R.id.guidelineRight, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the large separator at slot 7, or null when that view is absent from the
     * hierarchy.
     */
    @Nullable
    private final ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding mboundView01;

    public FragmentCheckoutTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array, so the private constructor only has
        // to cast each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the separator's root view; it is wrapped in its own binding only when present,
        // otherwise the separator field receives null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (ca.lorsazo.customer.components.KeyboardAwareEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (bindings[6] != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[6]) : null
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );

        // Fails here when no binding component was supplied, because executeBindings reaches every
        // adapter through mBindingComponent.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.ViewBindingAdapter.class);


        // The tags on bound views only served to locate them during mapping; once the views are
        // held in fields the tags are cleared.
        this.customTip.setTag(null);
        this.customTipClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (bindings[7] != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding.bind((android.view.View) bindings[7]) : null;
        this.tipButton01.setTag(null);
        this.tipButton02.setTag(null);
        this.tipButton03.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs even before a model is set,
        // handing null to every adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2 alone and drops a pending 0x1 from setVm; 0x2 by
                // itself already makes executeBindings refresh everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with all bits set and invalidateAll leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is routed here, the same id setVm reports as changed; any other id returns
        // false, so callers can tell the variable is not handled by this binding.
        if (34 == variableId) {
            // The cast throws ClassCastException for any object that is not a
            // CheckoutTipViewModel; null passes and clears the model.
            setVm((ca.lorsazo.customer.features.checkout.ui.tip.CheckoutTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.checkout.ui.tip.CheckoutTipViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting bit 0x1 under the lock makes the next executeBindings read the new model,
            // and ORing keeps any 0x2 already pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the vm property are notified before the rebind is requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // marks bindings dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setVm that arrives during the bind sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<java.lang.String> vmTip1ButtonText = null;
        io.reactivex.Observable<java.lang.String> vmTip2ButtonText = null;
        io.reactivex.Observable<java.lang.String> vmTip3ButtonText = null;
        io.reactivex.functions.Consumer vmTip3ButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmTip3ButtonIsSelected = null;
        io.reactivex.functions.Consumer vmCustomTipClearClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmTip2ButtonIsSelected = null;
        ca.lorsazo.customer.features.checkout.ui.tip.CheckoutTipViewModel vm = mVm;
        io.reactivex.functions.Consumer vmTip1ButtonClicked = null;
        com.jakewharton.rxrelay2.Relay vmCustomTipClearVisible = null;
        io.reactivex.Observable<java.lang.Boolean> vmTip1ButtonIsSelected = null;
        com.jakewharton.rxrelay2.Relay vmCustomTipText = null;
        io.reactivex.functions.Consumer vmTip2ButtonClicked = null;

        // Either bit triggers a full refresh. For example, 0x1 after setVm gives 0x1 & 0x3 = 1,
        // and 0x2 after invalidateAll gives 2; both are nonzero. With a null model every local
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.tip1ButtonText
                    vmTip1ButtonText = vm.getTip1ButtonText();
                    // read vm.tip2ButtonText
                    vmTip2ButtonText = vm.getTip2ButtonText();
                    // read vm.tip3ButtonText
                    vmTip3ButtonText = vm.getTip3ButtonText();
                    // read vm.tip3ButtonClicked
                    vmTip3ButtonClicked = vm.getTip3ButtonClicked();
                    // read vm.tip3ButtonIsSelected
                    vmTip3ButtonIsSelected = vm.getTip3ButtonIsSelected();
                    // read vm.customTipClearClicked
                    vmCustomTipClearClicked = vm.getCustomTipClearClicked();
                    // read vm.tip2ButtonIsSelected
                    vmTip2ButtonIsSelected = vm.getTip2ButtonIsSelected();
                    // read vm.tip1ButtonClicked
                    vmTip1ButtonClicked = vm.getTip1ButtonClicked();
                    // read vm.customTipClearVisible
                    vmCustomTipClearVisible = vm.getCustomTipClearVisible();
                    // read vm.tip1ButtonIsSelected
                    vmTip1ButtonIsSelected = vm.getTip1ButtonIsSelected();
                    // read vm.customTipText
                    vmCustomTipText = vm.getCustomTipText();
                    // read vm.tip2ButtonClicked
                    vmTip2ButtonClicked = vm.getTip2ButtonClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The custom tip field receives the Relay itself, which can both emit and accept
            // values, while the buttons receive plain observables through setText.
            this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.customTip, vmCustomTipText);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.customTipClear, vmCustomTipClearClicked);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.customTipClear, vmCustomTipClearVisible, false);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.tipButton01, vmTip1ButtonClicked);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.tipButton01, vmTip1ButtonText);
            this.mBindingComponent.getViewBindingAdapter().setSelected(this.tipButton01, vmTip1ButtonIsSelected);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.tipButton02, vmTip2ButtonClicked);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.tipButton02, vmTip2ButtonText);
            this.mBindingComponent.getViewBindingAdapter().setSelected(this.tipButton02, vmTip2ButtonIsSelected);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.tipButton03, vmTip3ButtonClicked);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.tipButton03, vmTip3ButtonText);
            this.mBindingComponent.getViewBindingAdapter().setSelected(this.tipButton03, vmTip3ButtonIsSelected);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
