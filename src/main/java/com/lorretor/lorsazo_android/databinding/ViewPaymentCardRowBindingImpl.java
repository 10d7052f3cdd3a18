/*
 * Concrete payment card row binding. mapBindings places the layout's views into seven array slots,
 * and mDirtyFlags keeps one bit per bindable value. Each setter stores its value, sets its bit,
 * notifies property listeners and requests a rebind. executeBindings takes and clears the bits
 * under the lock, then pushes only changed values to the views: alpha to the card icon, color to
 * the masked number, and the inverted disabled flag to clickable, focusable and the radio button's
 * enabled state. invalidateAll sets 0x8, which every mask tests, so it forces all values out.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;

import com.lorretor.lorsazo_android.R;

public class ViewPaymentCardRowBindingImpl extends ViewPaymentCardRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the guidelines are listed; slots 1 to 3 go to the views that carry expressions,
        // which mapBindings places from their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
        sViewsWithIds.put(R.id.guidelineCvv, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPaymentCardRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, which is the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewPaymentCardRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (ca.lorsazo.customer.uikit.pie.radiobutton.PieRadioButton) bindings[3]
            );
        // Clears the tags mapBindings read, once the views are in their fields.
        this.cardTypeIcon.setTag(null);
        this.maskedNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioSelected.setTag(null);
        // Stores this binding on the root so a later bind call on it returns the same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask in executeBindings (0xa, 0xc, 0x9), so one call refreshes
                // all three values.
                mDirtyFlags = 0x8L;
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
        // Ids 15, 7 and 10 match the ids passed to notifyPropertyChanged below; a null or wrongly
        // typed variable throws during unboxing. Any other id returns false.
        if (15 == variableId) {
            setNumberTextColor((int) variable);
        }
        else if (7 == variableId) {
            setIconAlpha((float) variable);
        }
        else if (10 == variableId) {
            setIsDisabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setIconAlpha(float iconAlpha) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mIconAlpha = iconAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets property listeners for id 7 see the change, separately from the view rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIsDisabled(boolean isDisabled) {
        this.mIsDisabled = isDisabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setNumberTextColor(int numberTextColor) {
        this.mNumberTextColor = numberTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter running during this pass sets
        // bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int numberTextColor = mNumberTextColor;
        float iconAlpha = mIconAlpha;
        boolean isDisabled = mIsDisabled;

        // Worked case: after only setIconAlpha the flags are 0x2, so 0x2 & 0xa is nonzero and the
        // alpha is applied, while 0x2 & 0xc and 0x2 & 0x9 are zero and skip the other views.
        long dirtyFlagsiconAlpha = dirtyFlags & 0xaL;
        long dirtyFlagsisDisabled = dirtyFlags & 0xcL;
        boolean isDisabled1 = false;
        if (dirtyFlagsisDisabled != 0) {
            // read isDisabled ? false : true
            isDisabled1 = !isDisabled;
        }
        // View.setAlpha(float) exists from API level 11, hence the build check.
        if (dirtyFlagsiconAlpha != 0) {
            if (getBuildSdkInt() >= 11) {
                this.cardTypeIcon.setAlpha(iconAlpha);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The color goes through ViewBindingAdapterStatic rather than straight to the
            // TextView.
            ViewBindingAdapterStatic.setTextColor(this.maskedNumber, numberTextColor);
        }
        if (dirtyFlagsisDisabled != 0) {
            // isDisabled1 is the inverse of isDisabled: true disables clicks, focus and the radio
            // button together, and false enables all three.
            this.mboundView0.setClickable(isDisabled1);
            this.mboundView0.setFocusable(isDisabled1);
            this.radioSelected.setEnabled(isDisabled1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numberTextColor
        flag 1 (0x2L): iconAlpha
        flag 2 (0x4L): isDisabled
        flag 3 (0x8L): null
    flag mapping end*/
}
