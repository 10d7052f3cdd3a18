/*
 * Pushes a label string, an icon drawable and an icon-visibility flag into a LinearLayout's
 * ImageView and TextView. Setters store a value, set one bit in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits under the object lock, then writes only the values
 * that changed. Bit 0x8 means refresh everything, and invalidateAll sets it from the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewYaButtonSmallBindingImpl extends ViewYaButtonSmallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewYaButtonSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes and sViewsWithIds are null, so mapBindings finds the three views by their
        // binding tags and returns them at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewYaButtonSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the placeholder tags the layout leaves on bound views; setRootTag then attaches
        // this binding to the root view.
        this.container.setTag(null);
        this.yaSocialSmallBtnIcon.setTag(null);
        this.yaSocialSmallBtnLabel.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones start value becomes just 0x8 and
        // the first pass writes all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids return false, and a wrong-typed value throws ClassCastException. Id 9 is
        // unboxed into a boolean parameter, so its value must not be null.
        if (12 == variableId) {
            setLabel((String) variable);
        }
        else if (8 == variableId) {
            setImageResource((android.graphics.drawable.Drawable) variable);
        }
        else if (9 == variableId) {
            setImageVisibility((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is set, so a pass that sees bit 0x1 reads the new label.
     */
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setImageResource(@Nullable android.graphics.drawable.Drawable ImageResource) {
        this.mImageResource = ImageResource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setImageVisibility(boolean ImageVisibility) {
        this.mImageVisibility = ImageVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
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
        // The snapshot and the clear happen together under the lock, so a concurrent setter's bit
        // either lands in this pass or is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Label = mLabel;
        android.graphics.drawable.Drawable ImageResource = mImageResource;
        boolean ImageVisibility = mImageVisibility;
        // Each mask is one property bit plus 0x8: 0x9 for label, 0xa for image and 0xc for
        // visibility. After only setLabel, dirtyFlags is 0x1, so only the text is written.
        long longPropertyValueMask = 0x9L;
        boolean boolPropertyValueMask = (dirtyFlags & 0xaL) != 0;
        boolean boolPropertyValueMask1 = (dirtyFlags & 0xcL) != 0;

        if (boolPropertyValueMask) {
            this.yaSocialSmallBtnIcon.setImageDrawable(ImageResource);
        }
        if (boolPropertyValueMask1) {
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.yaSocialSmallBtnIcon, ImageVisibility, false);
        }
        if ((dirtyFlags & longPropertyValueMask) != 0) {
            TextViewBindingAdapter.setText(this.yaSocialSmallBtnLabel, Label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): imageResource
        flag 2 (0x4L): imageVisibility
        flag 3 (0x8L): null
    flag mapping end*/
}
