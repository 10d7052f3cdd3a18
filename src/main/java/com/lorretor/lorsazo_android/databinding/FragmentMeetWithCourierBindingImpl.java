/*
 * Concrete binding for the meet-with-courier layout. The constructor locates the 18 views by tag
 * or id, hands them to the abstract parent and marks everything dirty so that a first pass runs.
 * setVm records the model and raises a dirty bit. executeBindings later snapshots and clears the
 * bits under the instance lock, reads every observable, relay and consumer from the model, and
 * pushes them to the views through adapters from the binding component. The two dirty bits, one
 * for the model and one for full invalidation, both lead to the same complete rebind, so there are
 * no partial updates.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;
import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentMeetWithCourierBindingImpl extends FragmentMeetWithCourierBinding  {

    /**
     * Null, so mapBindings treats no view as an include; the two separators are instead wrapped in
     * ViewSeparatorSmallBinding by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, keyed by resource id and given fixed slots
        // 13 to 17 in the bindings array; slot 0 and slots 1 to 12 are found through view tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 13);
        sViewsWithIds.put(R.id.separator2, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.start_guideline, 16);
        sViewsWithIds.put(R.id.end_guideline, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMeetWithCourierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots, one more than the highest index used (17), and fills them through
        // mapBindings before delegating to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMeetWithCourierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from the slot order, so each argument picks its
        // slot explicitly: for example, the delivery radio button is slot 4 and the curb one is
        // slot 9. Only the separator slots are null-checked before wrapping. The local field count
        // is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[9]
            , bindings[13] != null ? ViewSeparatorSmallBinding.bind((android.view.View) bindings[13]) : null
            , bindings[14] != null ? ViewSeparatorSmallBinding.bind((android.view.View) bindings[14]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // executeBindings reaches every adapter through mBindingComponent, so this check throws
        // here at construction when no component was supplied, rather than on the first pass.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        // Clears the binding tags that mapBindings read to locate each view; once the views sit in
        // the fields, those tags are no longer needed.
        this.materialRadioButtonDeliveryToMyDoor.setTag(null);
        this.materialRadioButtonMeetAtCurb.setTag(null);
        // The root ConstraintLayout occupies slot 0 and has no field in the parent, so it is kept
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textInputEditTextDeliveryToMyDoorInstructions.setTag(null);
        this.textInputEditTextMeetAtCurbInstructions.setTag(null);
        this.textInputLayoutDeliveryToMyDoorInstructions.setTag(null);
        this.textInputLayoutMeetAtCurbInstructions.setTag(null);
        this.textViewDeliveryToMyDoor.setTag(null);
        this.textViewDeliveryToMyDoorInstructionsEx.setTag(null);
        this.textViewMeetAtCurb.setTag(null);
        this.textViewMeetAtCurbInstructionsEx.setTag(null);
        this.textViewMeetWithCourierSubtitle.setTag(null);
        this.textViewMeetWithCourierTitle.setTag(null);
        // Tags the root view with this binding so DataBindingUtil can later find the binding from
        // that view.
        setRootTag(root);
        // The field initializer has already run by now, so this replaces the all-ones initial
        // flags with the invalidation bit and schedules the first pass. The views are therefore
        // populated even if setVm is never called, in which case they receive nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending vm bit; nothing is lost because
                // both bits trigger the same full pass.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set. Nothing else is consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the binding variable id of vm
        if (34 == variableId) {
            setVm((MeetWithCourierViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MeetWithCourierViewModel Vm) {
        // The lock guards only the flag word, so mVm is both written here and read in
        // executeBindings outside it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable vm property (id 34) before scheduling the rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (local field count 0), so this
        // path never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setVm arriving during this pass sets a fresh bit
        // and requests another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<java.lang.Integer> vmDeliveryToMyDoorTextColor = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsTitleVisible = null;
        io.reactivex.Observable<java.lang.String> vmSubtitleContent = null;
        com.jakewharton.rxrelay2.Relay vmMeetAtCurbInstructions = null;
        io.reactivex.Observable<java.lang.Integer> vmMeetAtCurbTextColor = null;
        // Read once into a local so that the whole pass uses a single model even if setVm replaces
        // it meanwhile.
        MeetWithCourierViewModel vm = mVm;
        io.reactivex.functions.Consumer vmDeliveryToMyDoorClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsCurbsidePickupEnabled = null;
        io.reactivex.Observable<java.lang.Boolean> vmDeliveryToMyDoorSelected = null;
        io.reactivex.Observable<java.lang.Boolean> vmMeetAtCurbSelected = null;
        io.reactivex.Observable<java.lang.String> vmDeliveryDescription = null;
        io.reactivex.Observable<java.lang.String> vmTitleContent = null;
        com.jakewharton.rxrelay2.Relay vmDeliveryToMyDoorInstructions = null;
        io.reactivex.functions.Consumer vmMeetAtCurbClicked = null;
        io.reactivex.Observable<java.lang.String> vmDeliveryHint = null;

        // Mask 0x3 covers both the vm bit and the invalidation bit; right after construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null, and each adapter call below receives
                // null.
                if (vm != null) {
                    // read vm.deliveryToMyDoorTextColor
                    vmDeliveryToMyDoorTextColor = vm.getDeliveryToMyDoorTextColor();
                    // read vm.deliveryHint
                    vmDeliveryHint = vm.getDeliveryHint();
                    // read vm.isTitleVisible()
                    vmIsTitleVisible = vm.isTitleVisible();
                    // read vm.meetAtCurbClicked()
                    vmMeetAtCurbClicked = vm.getMeetAtCurbClicked();
                    // read vm.deliveryToMyDoorInstructions
                    vmDeliveryToMyDoorInstructions = vm.getDeliveryToMyDoorInstructions();
                    // read vm.isCurbsidePickupEnabled()
                    vmIsCurbsidePickupEnabled = vm.isCurbsidePickupEnabled();
                    // read vm.deliveryToMyDoorClicked()
                    vmDeliveryToMyDoorClicked = vm.getDeliveryToMyDoorClicked();
                    // read vm.meetAtCurbInstructions
                    vmMeetAtCurbInstructions = vm.getMeetAtCurbInstructions();
                    // read vm.subtitleContent
                    vmSubtitleContent = vm.getSubtitleContent();
                    // read vm.meetAtCurbSelected
                    vmMeetAtCurbSelected = vm.getMeetAtCurbSelected();
                    // read vm.deliveryToMyDoorSelected
                    vmDeliveryToMyDoorSelected = vm.getDeliveryToMyDoorSelected();
                    // read vm.deliveryDescription
                    vmDeliveryDescription = vm.getDeliveryDescription();
                    // read vm.titleContent
                    vmTitleContent = vm.getTitleContent();
                    // read vm.meetAtCurbTextColor
                    vmMeetAtCurbTextColor = vm.getMeetAtCurbTextColor();
                }



        }
        // Same mask as the read block, so values are pushed in the same pass in which they are
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each radio button's checked state follows its own selected observable, while its
            // visibility, like that of both option labels, follows the curbside-enabled
            // observable.
            this.mBindingComponent.getCheckableButtonBindingAdapter().setChecked(this.materialRadioButtonDeliveryToMyDoor, vmDeliveryToMyDoorSelected);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.materialRadioButtonDeliveryToMyDoor, vmIsCurbsidePickupEnabled, false);
            this.mBindingComponent.getCheckableButtonBindingAdapter().setChecked(this.materialRadioButtonMeetAtCurb, vmMeetAtCurbSelected);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.materialRadioButtonMeetAtCurb, vmIsCurbsidePickupEnabled, false);
            // The instruction fields are given the relays themselves rather than plain
            // observables.
            this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.textInputEditTextDeliveryToMyDoorInstructions, vmDeliveryToMyDoorInstructions);
            this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.textInputEditTextMeetAtCurbInstructions, vmMeetAtCurbInstructions);
            this.mBindingComponent.getTextInputEditTextBindingAdapter().setHint(this.textInputLayoutDeliveryToMyDoorInstructions, vmDeliveryHint);
            // Each instruction input is shown according to its option's selected observable, and
            // the example text beneath it follows the same observable.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textInputLayoutDeliveryToMyDoorInstructions, vmDeliveryToMyDoorSelected, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textInputLayoutMeetAtCurbInstructions, vmMeetAtCurbSelected, false);
            // Each option label receives a click consumer from the model and its text color from
            // its own observable.
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.textViewDeliveryToMyDoor, vmDeliveryToMyDoorClicked);
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.textViewDeliveryToMyDoor, vmDeliveryToMyDoorTextColor);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textViewDeliveryToMyDoor, vmIsCurbsidePickupEnabled, false);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.textViewDeliveryToMyDoorInstructionsEx, vmDeliveryDescription);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textViewDeliveryToMyDoorInstructionsEx, vmDeliveryToMyDoorSelected, false);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.textViewMeetAtCurb, vmMeetAtCurbClicked);
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.textViewMeetAtCurb, vmMeetAtCurbTextColor);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textViewMeetAtCurb, vmIsCurbsidePickupEnabled, false);
            // Only visibility is bound for the curb example text, whereas the delivery example
            // text also receives vmDeliveryDescription.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textViewMeetAtCurbInstructionsEx, vmMeetAtCurbSelected, false);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.textViewMeetWithCourierSubtitle, vmSubtitleContent);
            // Title and subtitle share the same isTitleVisible observable for their visibility.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textViewMeetWithCourierSubtitle, vmIsTitleVisible, false);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.textViewMeetWithCourierTitle, vmTitleContent);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textViewMeetWithCourierTitle, vmIsTitleVisible, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
