/*
 * Binds a points string and a visibility flag onto the green info panel: the text goes into the
 * panel's unnamed text view and the flag shows or hides the whole panel. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the lock, announces its id and requests a rebind.
 * executeBindings then updates only the views whose bits are set. Bit 0x1 is points, 0x2 is
 * visibility and 0x4 is a full invalidation, which the constructor sets.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

public class ViewChallengesGreenInfoPanelBindingImpl extends ViewChallengesGreenInfoPanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the check icon is found by id, in slot 2; slot 0 is the panel root and slot 1 is
        // the text view.
        sViewsWithIds.put(R.id.check_icon, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ViewChallengesGreenInfoPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewChallengesGreenInfoPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.greenInfoPanel.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings, 0x6 and 0x5, so both views
                // refresh.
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
        // Ids 31 and 55 match what setPoints and setVisibility announce; anything else returns
        // false and leaves the fields alone.
        if (31 == variableId) {
            setPoints((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoints(@Nullable java.lang.String Points) {
        this.mPoints = Points;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setVisibility(@Nullable java.lang.Boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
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
            // Reading and clearing in one locked step keeps a setter called mid-pass from losing
            // its bit.
            mDirtyFlags = 0;
        }
        java.lang.String points = mPoints;
        java.lang.Boolean visibility = mVisibility;
        boolean androidXDatabindingViewDataBindingSafeUnboxVisibility = false;

        // safeUnbox turns a null visibility into false, so an unset flag passes false to the
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(visibility)
                androidXDatabindingViewDataBindingSafeUnboxVisibility = androidx.databinding.ViewDataBinding.safeUnbox(visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.greenInfoPanel, androidXDatabindingViewDataBindingSafeUnboxVisibility, false);
        }
        // Example: after only setPoints the flags are 0x1, and 0x1 & 0x6 is 0, so visibility is
        // skipped; 0x1 & 0x5 is 1, so the text is set.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, points);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): points
        flag 1 (0x2L): visibility
        flag 2 (0x4L): null
    flag mapping end*/
}
