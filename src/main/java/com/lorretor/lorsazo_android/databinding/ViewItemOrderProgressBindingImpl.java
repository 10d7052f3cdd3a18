/*
 * Binds an OrderProgressCheckMark to a progress item. The state's ordinal and text color go to the
 * number text view, its achieved flag shows or hides the check image, and its margins and
 * background go to the root layout. setState stores the state, sets bit 0x1 in mDirtyFlags under
 * the lock and requests a rebind. executeBindings takes and clears the bits and, when bit 0x1 or
 * the full-invalidation bit 0x2 is set, pushes all six values at once.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewItemOrderProgressBindingImpl extends ViewItemOrderProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id, so all three slots come from mapBindings' tag walk: slot 0 is
        // the root, slot 1 the number text and slot 2 the achieved image.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemOrderProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemOrderProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageViewAchieved.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewNumber.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass runs even with no state, applying the defaults
        // below.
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
        // Only id 43, the id setState announces, is handled; any other id returns false.
        if (43 == variableId) {
            setState((ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark State) {
        this.mState = State;
        synchronized(this) {
            // ORs 0x1 in so a pending 0x2 stays; the flags become 0x3 and still pass the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setState call during the pass marks
        // a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateTextColor = 0;
        int stateMarginStart = 0;
        ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark state = mState;
        boolean stateAchieved = false;
        int stateBackground = 0;
        java.lang.String stateOrdinal = null;
        int stateMarginEnd = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state every value keeps its default: achieved false, both margins 0,
                // background 0, text null and text color 0.
                if (state != null) {
                    // read state.textColor
                    stateTextColor = state.getTextColor();
                    // read state.marginStart
                    stateMarginStart = state.getMarginStart();
                    // read state.achieved
                    stateAchieved = state.getAchieved();
                    // read state.background
                    stateBackground = state.getBackground();
                    // read state.ordinal
                    stateOrdinal = state.getOrdinal();
                    // read state.marginEnd
                    stateMarginEnd = state.getMarginEnd();
                }
        }
        // All six adapter calls run together. Example: setState gives flags 0x1, and 0x1 & 0x3 is
        // 1, so every view is updated even if only one value differs.
        if ((dirtyFlags & 0x3L) != 0) {

            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.imageViewAchieved, stateAchieved, false);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setLayoutMarginStart(this.mboundView0, stateMarginStart);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setLayoutMarginEnd(this.mboundView0, stateMarginEnd);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setBackground(this.mboundView0, stateBackground);
            TextViewBindingAdapter.setText(this.textViewNumber, stateOrdinal);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTextColor(this.textViewNumber, stateTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
