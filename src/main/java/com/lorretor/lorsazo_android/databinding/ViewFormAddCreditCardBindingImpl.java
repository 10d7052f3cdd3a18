/*
 * Implements the add-credit-card form binding by mapping nine views and keeping the save-card
 * checkbox in step with two inputs: the form view model and a visibility flag. Each setter records
 * its own dirty bit and requests a rebind. executeBindings snapshots and clears the bits. When the
 * model changed, it fetches the model's save-card relay and hands it to the
 * CheckableButtonBindingAdapter; when the flag changed, it reapplies visibility. invalidateAll,
 * called in the constructor, sets a third bit so the first pass does both.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.CheckableButtonBindingAdapter;
import ca.lorsazo.customer.features.checkout.ui.payment.CreditCardViewModel;

import com.lorretor.lorsazo_android.R;

public class ViewFormAddCreditCardBindingImpl extends ViewFormAddCreditCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 8 are found by id. Slot 0 (the scroll view root) and slot 1 (the
        // checkbox) come from the bound views, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_credit_card_section, 2);
        sViewsWithIds.put(R.id.textViewFaqLink, 3);
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.guidelineLeft, 5);
        sViewsWithIds.put(R.id.guidelineRight, 6);
        sViewsWithIds.put(R.id.guidelineCvv, 7);
        sViewsWithIds.put(R.id.guidelineBottom, 8);
    }

    public ViewFormAddCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewFormAddCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so slot 8 lands
        // in guidelineBottom and slot 0 in scrollView; any change to the id map must be matched
        // here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Requires a component, because executeBindings calls getCheckableButtonBindingAdapter on
        // it without a null check.
        ensureBindingComponentIsNotNull(CheckableButtonBindingAdapter.class);
        this.saveCardCheckBox.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 35 and 23 go to the two setters; any other id returns false and leaves state
        // untouched.
        if (35 == variableId) {
            setVmForm((CreditCardViewModel) variable);
        }
        else if (23 == variableId) {
            // The cast unboxes to a primitive, so a null value here throws NullPointerException
            // instead of clearing the flag.
            setSaveCardVisibility((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmForm(@Nullable CreditCardViewModel VmForm) {
        this.mVmForm = VmForm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setSaveCardVisibility(boolean SaveCardVisibility) {
        this.mSaveCardVisibility = SaveCardVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.checkout.ui.payment.CreditCardViewModel vmForm = mVmForm;
        boolean saveCardVisibility = mSaveCardVisibility;
        com.jakewharton.rxrelay2.Relay<java.lang.Boolean> vmFormSaveCreditCardChecked = null;
        androidx.databinding.DataBindingComponent bindingComponent = mBindingComponent;

        // Read variable values
        if ((dirtyFlags & 0x5L) != 0) {
            // When not null
            if (vmForm != null) {
                // With a null model the relay stays null, and null is still passed to
                // setAndGetChecked below.
                vmFormSaveCreditCardChecked = vmForm.getSaveCreditCardChecked();
            }
        }

        // Mask 0x5 matches the model bit or the invalidate bit. After setSaveCardVisibility alone
        // the flags are 0x2, and 0x2 & 0x5 = 0, so the checkbox binding is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            bindingComponent.getCheckableButtonBindingAdapter().setAndGetChecked(this.saveCardCheckBox, (vmFormSaveCreditCardChecked));
        }
        // Mask 0x6 matches the visibility bit or the invalidate bit. After setVmForm alone, 0x1 &
        // 0x6 = 0, so visibility is not reapplied; after construction, 0x4 passes both masks.
        if ((dirtyFlags & 0x6L) != 0) {
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.saveCardCheckBox, (saveCardVisibility), (false));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmForm
        flag 1 (0x2L): saveCardVisibility
    flag mapping end*/
}
