/*
 * Binds the address selection screen's views to an AddressSelectionViewModel by wiring its RxJava
 * observables, consumers and relays into visibility, enabled, text, progress and click adapters.
 * The constructor maps the inflated view tree into a 32-slot array and hands the typed views to
 * the superclass. It then clears their layout tags and calls invalidateAll, so a first binding
 * pass is always scheduled. setVm and invalidateAll set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits and, when either bit is
 * set, reads every stream from the current view model and pushes it through the binding
 * component's adapters.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentAddressSelectionBindingImpl extends FragmentAddressSelectionBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives views that are found by id but carry no expression the fixed slots 13 through 31
        // of the bindings array. Slots 0 through 12 hold the bound views found by their tags,
        // which is why only those have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.map, 16);
        sViewsWithIds.put(R.id.sm_map_marker, 17);
        sViewsWithIds.put(R.id.sm_instructions_layout, 18);
        sViewsWithIds.put(R.id.sm_special_instructions_layout, 19);
        sViewsWithIds.put(R.id.sm_unit_layout, 20);
        sViewsWithIds.put(R.id.messageText, 21);
        sViewsWithIds.put(R.id.messageText2, 22);
        sViewsWithIds.put(R.id.editAddressBackground, 23);
        sViewsWithIds.put(R.id.houseImage, 24);
        sViewsWithIds.put(R.id.infoLabel, 25);
        sViewsWithIds.put(R.id.addressCardView, 26);
        sViewsWithIds.put(R.id.addressBar, 27);
        sViewsWithIds.put(R.id.vaeb_address_bar_container, 28);
        sViewsWithIds.put(R.id.guidelineLeft, 29);
        sViewsWithIds.put(R.id.guidelineRight, 30);
        sViewsWithIds.put(R.id.guidelineBottom, 31);
    }
    /**
     * Button in slot 10 that has a binding, the GPS click consumer, but is not exposed as a
     * superclass field, so this class keeps its own reference.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView10;

    /**
     * mapBindings walks the root and fills an array of 32 entries, one for each slot from 0 to 31.
     * The private constructor then casts these entries by index, so a slot whose view has a
     * different type fails with ClassCastException.
     */
    public FragmentAddressSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentAddressSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing here is observed as a field. The casts
        // must follow the superclass constructor's parameter order exactly, since a slot in the
        // wrong position would land in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (ca.lorsazo.customer.components.KeyboardAwareEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[9]
            );
        // Fails here, at construction, if the binding component does not supply a
        // ViewBindingAdapter, rather than later inside executeBindings where mBindingComponent's
        // adapters are called.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        // Each bound view's tag is cleared once the view has been located, so the views no longer
        // carry the layout's binding markers.
        this.addressSelectionCoordinatorLayout.setTag(null);
        this.addressTopDivider.setTag(null);
        this.addressesRecyclerView.setTag(null);
        this.buttonContainer.setTag(null);
        this.clearButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView10 = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.searchButton.setTag(null);
        this.searchEditText.setTag(null);
        this.smPinLocation.setTag(null);
        this.smSpecialInstructions.setTag(null);
        this.smUnit.setTag(null);
        this.vaebLocationButton.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first pass; without it the views would keep their layout defaults until
        // setVm is called.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0x2 instead of ORing it in. executeBindings treats that bit
     * like a view model change, so every view is rebound from whatever mVm holds, even null.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit still waits for executeBindings; this layout has no
     * included bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 34; any other id returns false so the caller knows the variable
     * does not belong to this layout. A value of the wrong type for id 34 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and the next pass then hands null streams and consumers to every adapter.
     */
    public void setVm(@Nullable ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 34 is the generated id of the vm variable
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Returns false because the constructor registered no local fields, so no field change can ask
     * for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setVm that arrives during a pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jakewharton.rxrelay2.Relay vmAddressBarText = null;
        io.reactivex.functions.Consumer vmConfirmButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmAddressBarClearButtonVisible = null;
        io.reactivex.Observable<java.lang.Boolean> vmAddressBarMagnifierIconVisible = null;
        io.reactivex.functions.Consumer vmEditPinButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmConfirmButtonEnabled = null;
        io.reactivex.Observable<java.lang.Boolean> vmDecodeCurrentLocationIsLoading = null;
        io.reactivex.functions.Consumer vmAddressBarGpsButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmAddressBarListVisible = null;
        io.reactivex.functions.Consumer VmInstructionsTextChanged = null;
        io.reactivex.Observable<java.lang.Boolean> vmConfirmButtonProgressVisible = null;
        com.jakewharton.rxrelay2.Relay vmUnitText = null;
        io.reactivex.functions.Consumer vmAddressBarClearButtonClicked = null;
        ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel vm = mVm;
        io.reactivex.Observable<java.lang.String> vmConfirmButtonText = null;

        // Mask 0x3 covers both the vm bit and the invalidateAll bit. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the view model is read; after
        // setVm(vm) they are 0x1, with the same outcome.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm every local stays null, and the adapters below receive nulls.
                if (vm != null) {
                    // read vm.decodeCurrentLocationIsLoading
                    vmDecodeCurrentLocationIsLoading = vm.getDecodeCurrentLocationIsLoading();
                    // read vm.addressBarText
                    vmAddressBarText = vm.getAddressBarText();
                    // read vm.confirmButtonClicked
                    vmConfirmButtonClicked = vm.getConfirmButtonClicked();
                    // read vm.addressBarClearButtonVisible
                    vmAddressBarClearButtonVisible = vm.getAddressBarClearButtonVisible();
                    // read vm.addressBarMagnifierIconVisible
                    vmAddressBarMagnifierIconVisible = vm.getAddressBarMagnifierIconVisible();
                    // read vm.editPinButtonClicked
                    vmEditPinButtonClicked = vm.getEditPinButtonClicked();
                    // read vm.confirmButtonEnabled
                    vmConfirmButtonEnabled = vm.getConfirmButtonEnabled();
                    // read vm.addressBarGpsButtonClicked
                    vmAddressBarGpsButtonClicked = vm.getAddressBarGpsButtonClicked();
                    // read vm.unitText
                    vmUnitText = vm.getUnitText();
                    // read vm.addressBarListVisible
                    vmAddressBarListVisible = vm.getAddressBarListVisible();
                    // read vm.confirmButtonProgressVisible
                    vmConfirmButtonProgressVisible = vm.getConfirmButtonProgressVisible();
                    // read vm.confirmButtonText
                    vmConfirmButtonText = vm.getConfirmButtonText();
                    // read vm.addressBarClearButtonClicked
                    vmAddressBarClearButtonClicked = vm.getAddressBarClearButtonClicked();
                    // read vm.instructionsTextChanged
                    VmInstructionsTextChanged = vm.getInstructionsTextChanged();
                }
        }
        // Uses the same mask as the read step, so views are rebound even when vm is null, in which
        // case each adapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The divider and the address list share the addressBarListVisible stream, so they
            // show and hide together.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.addressTopDivider, vmAddressBarListVisible, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.addressesRecyclerView, vmAddressBarListVisible, false);
            this.mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.buttonContainer, vmConfirmButtonProgressVisible);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.clearButton, vmAddressBarClearButtonClicked);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.clearButton, vmAddressBarClearButtonVisible, false);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.confirmButton, vmConfirmButtonClicked);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.confirmButton, vmConfirmButtonEnabled);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.confirmButton, vmConfirmButtonText);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView10, vmAddressBarGpsButtonClicked);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.searchButton, vmAddressBarMagnifierIconVisible, false);
            // The address and unit fields receive RxRelay Relay objects, which are both an
            // Observable and a Consumer, so setAndGetText gets one object that can feed text in
            // and take edits back. The special instructions field gets only a Consumer, through
            // getText.
            this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.searchEditText, vmAddressBarText);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.smPinLocation, vmEditPinButtonClicked);
            this.mBindingComponent.getTextViewBindingAdapter().getText(this.smSpecialInstructions, VmInstructionsTextChanged);
            this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.smUnit, vmUnitText);
            // The location button's progress follows the same decodeCurrentLocationIsLoading
            // stream, while mboundView10 above takes the GPS click consumer.
            this.mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.vaebLocationButton, vmDecodeCurrentLocationIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
