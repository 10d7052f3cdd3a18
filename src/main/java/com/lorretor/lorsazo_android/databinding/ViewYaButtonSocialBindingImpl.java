/*
 * Fills a FrameLayout-rooted button: a plain label goes into one TextView and a drawable into an
 * ImageView. An Rx Observable of sub-label text goes into a second TextView through the binding
 * component's TextViewBindingAdapter. Setters store a value, set one dirty bit and request a
 * rebind, and executeBindings snapshots and clears the bits under the lock, writing only what
 * changed. Bit 0x8 is the full-refresh bit set by invalidateAll.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

public class ViewYaButtonSocialBindingImpl extends ViewYaButtonSocialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The container and progress bar are located by id and stored at slots 4 and 5; the views
        // written in executeBindings sit at slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.ya_social_progress_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewYaButtonSocialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root FrameLayout at 0, icon at 1, label at 2, sub-label at 3, container at 4
        // and progress bar at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewYaButtonSocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Fails at construction without a binding component, since the sub-label is written
        // through getTextViewBindingAdapter on it.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        // Tags are cleared only on the four views at slots 0 to 3; the container and progress bar,
        // found by id, are not touched.
        this.icSocialLabel.setTag(null);
        // The root is held here because the base class exposes no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yaSocialIcon.setTag(null);
        this.yaSocialSubLabel.setTag(null);
        setRootTag(root);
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
        // Id 12 takes a String, 8 a Drawable and 27 an Observable; wrong types throw
        // ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (12 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setImageResource((android.graphics.drawable.Drawable) variable);
        }
        else if (27 == variableId) {
            setSubLabel((io.reactivex.Observable<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
    /**
     * Bit 0x4 ties the sub-label to mask 0xc in executeBindings.
     */
    public void setSubLabel(@Nullable io.reactivex.Observable<java.lang.String> SubLabel) {
        this.mSubLabel = SubLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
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
        java.lang.String Label = mLabel;
        android.graphics.drawable.Drawable ImageResource = mImageResource;
        io.reactivex.Observable<java.lang.String> SubLabel = mSubLabel;
        // Each mask pairs one property bit with 0x8: image 0xa, label 0x9, sub-label 0xc. Setting
        // both label and subLabel gives 0x5, so the label and sub-label are rewritten and the icon
        // is not.
        boolean boolPropertyValueMask = (dirtyFlags & 0xaL) != 0;
        long longPropertyValueMask = 0x9L;
        boolean boolPropertyValueMask1 = (dirtyFlags & 0xcL) != 0;

        if ((dirtyFlags & longPropertyValueMask) != 0) {
            TextViewBindingAdapter.setText(this.icSocialLabel, Label);
        }
        if (boolPropertyValueMask) {
            this.yaSocialIcon.setImageDrawable(ImageResource);
        }
        if (boolPropertyValueMask1) {
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.yaSocialSubLabel, SubLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): imageResource
        flag 2 (0x4L): subLabel
        flag 3 (0x8L): null
    flag mapping end*/
}
