/*
 * Wires the missing-items option selection screen to a MissingItemsOrderOptionSelectionViewModel.
 * Construction maps 29 views, keeps four id-less views in private fields, clears tags and forces a
 * full pass. setVm and invalidateAll set dirty bits under the lock. executeBindings snapshots
 * those bits, reads sixteen values from the model, and feeds them to view, text, spinner and
 * checkable-button adapters on the binding component. Several views share one model stream, so one
 * value can move many views at once: for example, isReportingItemOption reaches five calls across
 * five views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;

import com.jakewharton.rxrelay2.Relay;
import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentMissingItemsOrderOptionSelectionBindingImpl extends FragmentMissingItemsOrderOptionSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views referenced only by id fill indices 19 to 28 of the mapped array. Indices 0 to 18
        // are bound views, found through layout tags that the constructor then clears.
        sViewsWithIds.put(R.id.toolbar_layout, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.nested_scrollview, 21);
        sViewsWithIds.put(R.id.order_option_selection, 22);
        sViewsWithIds.put(R.id.mioos_what_happened_title, 23);
        sViewsWithIds.put(R.id.mioos_number_missing_items_text, 24);
        sViewsWithIds.put(R.id.mioos_number_missing_items_chevron, 25);
        sViewsWithIds.put(R.id.mioos_section_spacer, 26);
        sViewsWithIds.put(R.id.mioos_part_item_missing, 27);
        sViewsWithIds.put(R.id.mioos_bottom_sheet, 28);
    }
    /**
     * These four views have no id, so they are reachable only through these private fields, and
     * each one's visibility is bound to a vm stream.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;

    public FragmentMissingItemsOrderOptionSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 slots cover the tagged indices 0 to 18 plus the id-mapped 19 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMissingItemsOrderOptionSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no locally observed fields, which matches onFieldChange always returning
        // false. Each cast must match its mapped index; for example, bindings[28] is the
        // ProgressButtonLayout bottom sheet, and bindings[0] is the root CoordinatorLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.view.View) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (ca.lorsazo.customer.views.ProgressButtonLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.Spinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            );
        // Every call in executeBindings goes through mBindingComponent, so construction fails
        // early if no component was supplied.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        this.itemsAffected.setTag(null);
        this.itemsAffectedEditText.setTag(null);
        this.lineDivider.setTag(null);
        // The id-less views at indices 6, 7, 10 and 14 are pulled out of the array here, because
        // the parent constructor has no parameter for them.
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mioosBottomButton.setTag(null);
        this.mioosItemName.setTag(null);
        this.mioosItemOptions.setTag(null);
        this.mioosNumberMissingItems.setTag(null);
        this.mioosNumberMissingItemsDropDown.setTag(null);
        this.mioosPartItemMissingRadio.setTag(null);
        this.mioosPartItemRadioSection.setTag(null);
        this.mioosSelectedItemsQuantity.setTag(null);
        this.mioosWhatPartMissing.setTag(null);
        this.mioosWholeItemMissing.setTag(null);
        this.mioosWholeItemMissingRadio.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Forces a first pass even when no vm has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards the all-ones starting value and leaves only 0x2, which
                // the 0x3 mask in executeBindings still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before invalidateAll runs, the field starts as all ones, so a binding counts as
            // pending from the moment it exists.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 34 is the BR id of the vm variable
            if (34 == variableId) {
                setVm((ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderOptionSelectionViewModel) variable);
            }
            else {
                // Any id other than 34 is left unhandled and reported as false rather than raising
                // an error.
                variableSet = false;
            }
        return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderOptionSelectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The OR preserves an earlier invalidate; after construction, the flags become 0x2 |
            // 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told about the new vm before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model offers Rx streams and a Relay, not observable fields, so no field-level change
        // ever needs a partial rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked block means a setVm landing during this pass
        // sets new bits and triggers a further pass instead of being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderOptionSelectionViewModel vm = mVm;
        Observable<String> vmButtonText = null;
        Relay vmAdditionalInfo = null;
        Observable<Boolean> vmReportingItemOption = null;
        Observable<String> vmName = null;
        Observable<Integer> vmDropDownSelection = null;
        Observable<Boolean> vmReportingWholeItem = null;
        Observable<Integer> vmQuantity = null;
        Consumer vmAddToRequestButtonClicked = null;
        Observable<Boolean> vmEnableBottomButton = null;
        Observable<Boolean> vmHasOptions = null;
        Observable<Boolean> vmAdditionalInfoVisibility = null;
        Observable<Boolean> vmShowQuantityText = null;
        Consumer vmReportWholeItemClick = null;
        Consumer vmDropDownClicked = null;
        Observable<String> vmQuantityText = null;
        Consumer vmReportItemOptionsClick = null;

        // Either bit, a new vm (0x1) or an invalidate (0x2), leads to reading all sixteen values
        // again; there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm, every local stays null, and each adapter call below is made with
                // null.
                if (vm != null) {
                    // read vm.buttonText
                    vmButtonText = vm.getButtonText();
                    // read vm.showQuantityText
                    vmShowQuantityText = vm.getShowQuantityText();
                    // read vm.quantityText
                    vmQuantityText = vm.getQuantityText();
                    // read vm.reportWholeItemClick
                    vmReportWholeItemClick = vm.getReportWholeItemClick();
                    // read vm.additionalInfo
                    vmAdditionalInfo = vm.getAdditionalInfo();
                    // read vm.isReportingItemOption
                    vmReportingItemOption = vm.isReportingItemOption();
                    // read vm.name
                    vmName = vm.getName();
                    // read vm.dropDownSelection
                    vmDropDownSelection = vm.getDropDownSelection();
                    // read vm.isReportingWholeItem
                    vmReportingWholeItem = vm.isReportingWholeItem();
                    // read vm.quantity
                    vmQuantity = vm.getQuantity();
                    // read vm.addToRequestButtonClicked
                    vmAddToRequestButtonClicked = vm.getAddToRequestButtonClicked();
                    // read vm.enableBottomButton
                    vmEnableBottomButton = vm.getEnableBottomButton();
                    // read vm.hasOptions
                    vmHasOptions = vm.getHasOptions();
                    // read vm.dropDownClicked
                    vmDropDownClicked = vm.getDropDownClicked();
                    // read vm.reportItemOptionsClick
                    vmReportItemOptionsClick = vm.getReportItemOptionsClick();
                    // read vm.additionalInfoVisibility
                    vmAdditionalInfoVisibility = vm.getAdditionalInfoVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.itemsAffected, vmAdditionalInfoVisibility, false);
            // additionalInfo is the only Relay here, and it goes through setAndGetText, while
            // every other text call uses setText with an Observable.
            this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.itemsAffectedEditText, vmAdditionalInfo);
            // vmReportingItemOption is shared by lineDivider, mboundView14, mioosItemOptions and
            // mioosWhatPartMissing for visibility, and by the part-item radio through setChecked.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.lineDivider, vmReportingItemOption, false);
            // vmHasOptions drives mboundView10, mboundView7 and mioosPartItemRadioSection, so
            // these three always follow one stream.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView10, vmHasOptions, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView14, vmReportingItemOption, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView6, vmReportingWholeItem, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView7, vmHasOptions, false);
            // The bottom button takes three values: its click handler, its enabled state and its
            // text, all read from the same vm.
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mioosBottomButton, vmAddToRequestButtonClicked);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.mioosBottomButton, vmEnableBottomButton);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.mioosBottomButton, vmButtonText);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.mioosItemName, vmName);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mioosItemOptions, vmReportingItemOption, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mioosNumberMissingItems, vmReportingWholeItem, false);
            // The order here is handler, then range, then selection; setRange runs before
            // setSelected, so the selection is applied after the range from vmQuantity.
            this.mBindingComponent.getSpinnerBindingAdapter().onItemSelected(this.mioosNumberMissingItemsDropDown, vmDropDownClicked);
            this.mBindingComponent.getSpinnerBindingAdapter().setRange(this.mioosNumberMissingItemsDropDown, vmQuantity);
            this.mBindingComponent.getSpinnerBindingAdapter().setSelected(this.mioosNumberMissingItemsDropDown, vmDropDownSelection);
            // Both radios are set through the checkable-button adapter from separate streams,
            // isReportingItemOption and isReportingWholeItem. Whether they ever agree depends on
            // the model, not on this binding.
            this.mBindingComponent.getCheckableButtonBindingAdapter().setChecked(this.mioosPartItemMissingRadio, vmReportingItemOption);
            // The click for the part option is attached to the surrounding section; the click for
            // the whole option, at the end, is attached to its text view.
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mioosPartItemRadioSection, vmReportItemOptionsClick);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mioosPartItemRadioSection, vmHasOptions, false);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.mioosSelectedItemsQuantity, vmQuantityText);
            // Text and visibility of the selected-quantity label come from two different streams,
            // quantityText and showQuantityText.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mioosSelectedItemsQuantity, vmShowQuantityText, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mioosWhatPartMissing, vmReportingItemOption, false);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mioosWholeItemMissing, vmReportWholeItemClick);
            // vmReportingWholeItem drives this radio, mboundView6 and mioosNumberMissingItems.
            this.mBindingComponent.getCheckableButtonBindingAdapter().setChecked(this.mioosWholeItemMissingRadio, vmReportingWholeItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
