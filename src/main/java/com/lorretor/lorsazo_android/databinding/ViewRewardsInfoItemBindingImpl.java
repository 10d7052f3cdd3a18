/*
 * Renders one RewardsInfoItem row: a background colour, label text with optional side drawables,
 * and the value text in one of two text views, chosen by the item's base-points-removal flag.
 * setData stores the item and sets dirty bit 0x1. When the data bit or the full-refresh bit is
 * set, executeBindings reads each item property once, unwraps the Option drawables to nullable
 * values and writes every view in one pass. The drawable setters come from the binding component's
 * TextViewBindingAdapter, whose presence the constructor checks.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import arrow.core.Option;

import ca.lorsazo.customer.core_android.utils.DrawableWithSize;
import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.features.rewards.ui.info.RewardsInfoItem;

import com.lorretor.lorsazo_android.R;

public class ViewRewardsInfoItemBindingImpl extends ViewRewardsInfoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the guideline needs an id entry. Its slot 4 matches the constructor's cast, while
        // the root and the three tagged text views fill slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineCenter, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRewardsInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three text views and the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRewardsInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Because this check runs at construction, a component without the adapter fails at
        // construction rather than on the first executeBindings, which calls mBindingComponent
        // directly.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointsPerDollar.setTag(null);
        this.textViewLabel.setTag(null);
        this.textViewValue2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and is inside the 0x3 mask that executeBindings
                // checks.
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
        // 9 is the variable id of data
        if (9 == variableId) {
            // The cast throws ClassCastException if the value under id 9 is not a RewardsInfoItem.
            setData((RewardsInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable RewardsInfoItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of property 9 now, while the views change only when the requested rebind
        // runs executeBindings.
        notifyPropertyChanged(9);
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
            // Reading and clearing in one locked step keeps a concurrent setData bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardsInfoItem data = mData;
        // These defaults are what a null item produces: null text and drawables, background 0,
        // pointsPerDollar given true and textViewValue2 given false.
        DrawableWithSize valueDrawableLeftValue = null;
        DrawableWithSize valueDrawableRightValue = null;
        DrawableWithSize labelDrawableLeftValue = null;
        DrawableWithSize labelDrawableRightValue = null;
        java.lang.String dataValueText = null;
        java.lang.String dataLabelText = null;
        boolean pointsPerDollarVisible = false;
        int dataBackgroundColor = 0;
        Option dataValueDrawableRightValue = null;
        Option dataValueDrawableLeft = null;
        Option dataLabelDrawableRight = null;
        boolean basePointsRemovalEnabled = false;
        Option dataLabelDrawableLeft = null;

        // 0x3 covers the data bit 0x1 and the refresh bit 0x2, so any pass that runs at all
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.valueDrawableLeft
                    dataValueDrawableLeft = data.getValueDrawableLeft();
                    // read data.labelDrawableRight
                    dataLabelDrawableRight = data.getLabelDrawableRight();
                    // read data.backgroundColor
                    dataBackgroundColor = data.getBackgroundColor();
                    // read data.valueText
                    dataValueText = data.getValueText();
                    // read data.valueDrawableRight
                    dataValueDrawableRightValue = data.getValueDrawableRight();
                    // read data.labelText
                    dataLabelText = data.getLabelText();
                    // read data.basePointsRemovalEnabled
                    basePointsRemovalEnabled = data.isBasePointsRemovalEnabled();
                    // read data.labelDrawableLeft
                    dataLabelDrawableLeft = data.getLabelDrawableLeft();
                }

                // An empty Option becomes null here, and a null Option field leaves the local at
                // null too.
                if (dataValueDrawableLeft != null) {
                    // read data.valueDrawableLeft.orNull()
                    valueDrawableLeftValue = (DrawableWithSize) dataValueDrawableLeft.orNull();
                }

                if (dataLabelDrawableRight != null) {
                    // read data.labelDrawableRight.orNull()
                    labelDrawableRightValue = (DrawableWithSize) dataLabelDrawableRight.orNull();
                }

                if (dataValueDrawableRightValue != null) {
                    // read data.valueDrawableRight.orNull()
                    valueDrawableRightValue = (DrawableWithSize) dataValueDrawableRightValue.orNull();
                }

                // the points-per-dollar value shows while base points are kept, textViewValue2 otherwise
                pointsPerDollarVisible = !basePointsRemovalEnabled;

                if (dataLabelDrawableLeft != null) {
                    // read data.labelDrawableLeft.orNull()
                    labelDrawableLeftValue = (DrawableWithSize) dataLabelDrawableLeft.orNull();
                }
        }
        // This is the same mask as above, so the values read and the views written always come
        // from the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // The root's background receives the item's colour value, or 0 when the item is null.
            ViewBindingAdapterStatic.setBackgroundAttr(this.mboundView0, dataBackgroundColor);
            // Both value views get the same drawables and text, so switching which one is shown
            // needs nothing beyond the two visibility calls.
            mBindingComponent.getTextViewBindingAdapter().setDrawableLeft(this.pointsPerDollar, valueDrawableLeftValue);
            mBindingComponent.getTextViewBindingAdapter().setDrawableRight(this.pointsPerDollar, valueDrawableRightValue);
            TextViewBindingAdapter.setText(this.pointsPerDollar, dataValueText);
            // The two setVisibility calls receive opposite booleans for the same item.
            ViewBindingAdapterStatic.setVisibility(this.pointsPerDollar, pointsPerDollarVisible, false);
            mBindingComponent.getTextViewBindingAdapter().setDrawableLeft(this.textViewLabel, labelDrawableLeftValue);
            mBindingComponent.getTextViewBindingAdapter().setDrawableRight(this.textViewLabel, labelDrawableRightValue);
            TextViewBindingAdapter.setText(this.textViewLabel, dataLabelText);
            mBindingComponent.getTextViewBindingAdapter().setDrawableLeft(this.textViewValue2, valueDrawableLeftValue);
            mBindingComponent.getTextViewBindingAdapter().setDrawableRight(this.textViewValue2, valueDrawableRightValue);
            TextViewBindingAdapter.setText(this.textViewValue2, dataValueText);
            ViewBindingAdapterStatic.setVisibility(this.textViewValue2, basePointsRemovalEnabled, false);
        }
    }


    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
