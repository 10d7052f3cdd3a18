/*
 * Connects a GiftCardsViewModel to the gift card views. Each reactive stream or consumer the model
 * exposes is handed to an adapter from the DataBindingComponent, which attaches it to the matching
 * text field, progress layout, button or message view. setVm sets bit 0 of mDirtyFlags and
 * invalidateAll sets bit 1, and each then schedules a rebind. executeBindings later takes and
 * clears those bits under the lock; if either bit was set, it re-reads every getter and re-applies
 * every adapter.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.TextInputLayoutBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentGiftCardsAltBindingImpl extends FragmentGiftCardsAltBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for views found by id rather than by binding tag. Slots 0 to 5 of the 10-slot
     * array come from tags, and these four views take slots 6 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.buyNowButton, 9);
    }
    // views
    @NonNull
    private final ca.lorsazo.customer.uikit.components.MaterialProgressLayout redeemProgressLayout;
    /**
     * The progress layout above and this button come from slots 3 and 4. They are kept only in
     * this class, because the superclass constructor is not given them.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton redeemButton;

    public FragmentGiftCardsAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view at that slot, so slot 0 is the root CoordinatorLayout and slot
     * 9 is the buy-now button; a view of another type at a slot fails here with
     * ClassCastException.
     */
    private FragmentGiftCardsAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Throws during construction if no binding component was supplied, rather than later in
        // executeBindings, which calls through mBindingComponent for every adapter.
        ensureBindingComponentIsNotNull(TextInputLayoutBindingAdapter.class);
        this.claimEditText.setTag(null);
        this.claimTextLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.redeemProgressLayout = (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[3];
        this.redeemProgressLayout.setTag(null);
        this.redeemButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.redeemButton.setTag(null);
        this.successMessageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending bit 0; that is harmless because
                // executeBindings tests the mask 0x3, so flags 0x1 become 0x2 and 0x2 & 0x3 is
                // still nonzero.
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
        // 34 is the id used for vm, the same id setVm reports through notifyPropertyChanged. A
        // value of another type throws ClassCastException, and any other id returns false so the
        // caller knows it was not handled.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModel Vm) {
        // The model is stored before bit 0 is set so that the scheduled pass reads the new one;
        // null is accepted, and every adapter then receives null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a setVm that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<java.lang.Boolean> vmRedeemButtonProgressVisible = null;
        io.reactivex.functions.Consumer vmImeActionPressed = null;
        ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> vmRedeemButtonEnabled = null;
        io.reactivex.functions.Consumer vmClaimCodeTextChanged = null;
        io.reactivex.Observable<arrow.core.Option<java.lang.String>> vmClaimCodeError = null;
        io.reactivex.Observable<java.lang.String> vmSuccessMessageText = null;
        io.reactivex.functions.Consumer vmRedeemButtonClicked = null;

        // Mask 0x3 covers both bit 0 (model replaced) and bit 1 (invalidateAll), so either one
        // re-reads every getter.
        if ((dirtyFlags & 0x3L) != 0) {

            if (vm != null) {
                // read vm.redeemButtonProgressVisible
                vmRedeemButtonProgressVisible = vm.getRedeemButtonProgressVisible();
                // read vm.imeActionPressed
                vmImeActionPressed = vm.getImeActionPressed();
                // read vm.redeemButtonEnabled
                vmRedeemButtonEnabled = vm.getRedeemButtonEnabled();
                // read vm.claimCodeTextChanged
                vmClaimCodeTextChanged = vm.getClaimCodeTextChanged();
                // read vm.claimCodeError
                vmClaimCodeError = vm.getClaimCodeError();
                // read vm.successMessageText
                vmSuccessMessageText = vm.getSuccessMessageText();
                // read vm.redeemButtonClicked
                vmRedeemButtonClicked = vm.getRedeemButtonClicked();
            }
        }
        // claimEditText gets two adapters here, one for text changes and one for the IME action;
        // every other view gets its own values.
        if ((dirtyFlags & 0x3L) != 0) {

            // from vm.claimCodeTextChanged
            this.mBindingComponent.getTextViewBindingAdapter().getText(this.claimEditText, vmClaimCodeTextChanged);
            // from vm.imeActionPressed
            this.mBindingComponent.getTextInputEditTextBindingAdapter().performAction(this.claimEditText, vmImeActionPressed);
            // from vm.claimCodeError
            this.mBindingComponent.getTextInputLayoutBindingAdapter().setError(this.claimTextLayout, vmClaimCodeError);
            // from vm.redeemButtonProgressVisible
            this.mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.redeemProgressLayout, vmRedeemButtonProgressVisible);
            // from vm.redeemButtonEnabled
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.redeemButton, vmRedeemButtonEnabled);
            // from vm.redeemButtonClicked
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.redeemButton, vmRedeemButtonClicked);
            // from vm.successMessageText
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.successMessageText, vmSuccessMessageText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
