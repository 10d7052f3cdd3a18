/*
 * Connects the alcohol instructions layout to its view model. The constructor looks up nineteen
 * views into an array, passes them to the parent fields and schedules a first pass; setVm stores a
 * new view model, marks it dirty and schedules another. executeBindings takes the dirty bits under
 * the lock and reads each stream, relay and click consumer from the view model once. It then hands
 * them to the binding component's adapters for each view. Bit 0x1 marks a new vm and 0x2 a full
 * invalidation, and either one triggers the same full pass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

@SuppressWarnings("unchecked")
public class FragmentAlcoholInstructionsBindingImpl extends FragmentAlcoholInstructionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without a bound value appear here, at slots 11 to 18; slots 1 to 10 hold the
        // views that receive bound values, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.marker, 11);
        sViewsWithIds.put(R.id.main_image, 12);
        sViewsWithIds.put(R.id.main_title, 13);
        sViewsWithIds.put(R.id.subtitle1, 14);
        sViewsWithIds.put(R.id.subtitle2, 15);
        sViewsWithIds.put(R.id.content2, 16);
        sViewsWithIds.put(R.id.ai_buttons_container, 17);
        sViewsWithIds.put(R.id.submit_review_progress, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView10;

    public FragmentAlcoholInstructionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slot 0, plus the ten bound views, plus the eight ids in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAlcoholInstructionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot mapBindings filled for that view, and the casts follow the parent
        // constructor's parameter order; for example aiFirstNameInput comes from slot 5 and its
        // edit text from slot 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // executeBindings calls every adapter through mBindingComponent, so a component supplying
        // ViewBindingAdapter is checked for here, before any pass runs.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.ViewBindingAdapter.class);
        // mapBindings has already found these bound views, so their tags are cleared.
        this.aiFirstNameInput.setTag(null);
        this.aiLastNameInput.setTag(null);
        this.aiNotLegalButton.setTag(null);
        this.content1.setTag(null);
        this.firstNameEditText.setTag(null);
        this.fullNameContent.setTag(null);
        this.fullNameSubtitle.setTag(null);
        this.lastNameEditText.setTag(null);
        this.mainContent.setTag(null);
        // mboundView0 and mboundView10 have no public field; the button in slot 10 receives the ok
        // click consumer and the done button text.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it is tested together with the vm bit, so a
                // full invalidation rebinds every view even when vm did not change.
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
        // 57 is the id of the "vm" variable
        if (57 == variableId) {
            // A variable of any other type fails this cast with ClassCastException.
            setVm((ca.lorsazo.customer.view.ContactlessAlcoholInstructionsView) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.view.ContactlessAlcoholInstructionsView Vm) {
        // The field is written before the flag is set and the rebind is requested, so the
        // scheduled pass reads the new value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for this property on the binding, then schedules
        // executeBindings.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so no change is
        // ever reported back.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setVm arriving during the pass sets a
            // fresh bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once keeps every getter in this pass on the same object, even if setVm runs
        // meanwhile.
        ca.lorsazo.customer.view.ContactlessAlcoholInstructionsView vm = mVm;
        io.reactivex.Observable vmFirstNameErrorText = null;
        com.jakewharton.rxrelay2.Relay vmCustomerFirstName = null;
        io.reactivex.functions.Consumer vmCantDrinkClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmMainSubtitleVisibility = null;
        io.reactivex.functions.Consumer vmOkClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmFullNameFieldVisibility = null;
        io.reactivex.Observable<java.lang.String> vmIdentificationInstructionText = null;
        com.jakewharton.rxrelay2.Relay vmCustomerLastName = null;
        io.reactivex.Observable<java.lang.Boolean> vmConfirmationButtonVisibility = null;
        io.reactivex.Observable<java.lang.String> vmDoneButtonText = null;
        io.reactivex.Observable vmLastNameErrorText = null;

        // Example: after setVm alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the block runs; on
        // the first pass all bits are set; a pass with flags 0 skips the block and leaves the
        // views as they were.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm every local stays null, and the adapters below are still called
                // with those nulls.
                if (vm != null) {
                    // read vm.firstNameErrorText
                    vmFirstNameErrorText = vm.getFirstNameErrorText();
                    // read vm.customerFirstName
                    vmCustomerFirstName = vm.getCustomerFirstName();
                    // read vm.cantDrinkClicked
                    vmCantDrinkClicked = vm.getCantDrinkClicked();
                    // read vm.mainSubtitleVisibility
                    vmMainSubtitleVisibility = vm.getMainSubtitleVisibility();
                    // read vm.okClicked
                    vmOkClicked = vm.getOkClicked();
                    // read vm.fullNameFieldVisibility
                    vmFullNameFieldVisibility = vm.getFullNameFieldVisibility();
                    // read vm.identificationInstructionText
                    vmIdentificationInstructionText = vm.getIdentificationInstructionText();
                    // read vm.customerLastName
                    vmCustomerLastName = vm.getCustomerLastName();
                    // read vm.confirmationButtonVisibility
                    vmConfirmationButtonVisibility = vm.getConfirmationButtonVisibility();
                    // read vm.doneButtonText
                    vmDoneButtonText = vm.getDoneButtonText();
                    // read vm.lastNameErrorText
                    vmLastNameErrorText = vm.getLastNameErrorText();
                }

                // Each adapter receives the vm's stream, relay or consumer object itself rather
                // than a current value; fullNameFieldVisibility drives four views: both name
                // inputs, fullNameContent and fullNameSubtitle.
                this.mBindingComponent.getTextInputLayoutBindingAdapter().setError(this.aiFirstNameInput, vmFirstNameErrorText);
                this.mBindingComponent.getViewBindingAdapter().setVisibility(this.aiFirstNameInput, vmFullNameFieldVisibility, false);
                this.mBindingComponent.getTextInputLayoutBindingAdapter().setError(this.aiLastNameInput, vmLastNameErrorText);
                this.mBindingComponent.getViewBindingAdapter().setVisibility(this.aiLastNameInput, vmFullNameFieldVisibility, false);
                this.mBindingComponent.getViewBindingAdapter().setClickListener(this.aiNotLegalButton, vmCantDrinkClicked);
                this.mBindingComponent.getViewBindingAdapter().setVisibility(this.aiNotLegalButton, vmConfirmationButtonVisibility, false);
                this.mBindingComponent.getTextViewBindingAdapter().setText(this.content1, vmIdentificationInstructionText);
                // The edit texts receive the name relays, the same objects the view model exposes,
                // rather than strings.
                this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.firstNameEditText, vmCustomerFirstName);
                this.mBindingComponent.getViewBindingAdapter().setVisibility(this.fullNameContent, vmFullNameFieldVisibility, false);
                this.mBindingComponent.getViewBindingAdapter().setVisibility(this.fullNameSubtitle, vmFullNameFieldVisibility, false);
                this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.lastNameEditText, vmCustomerLastName);
                this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mainContent, vmMainSubtitleVisibility, false);
                this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView10, vmOkClicked);
                this.mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView10, vmDoneButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
