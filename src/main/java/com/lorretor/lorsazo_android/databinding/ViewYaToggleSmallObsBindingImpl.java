/*
 * Writes a label string and an icon drawable into a container's TextView and ImageView. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings reads and
 * clears the bits under the object lock and applies only the changed values through androidx's
 * static TextViewBindingAdapter, so no binding component is needed. Bit 0x4 stands for a full
 * refresh.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewYaToggleSmallObsBindingImpl extends ViewYaToggleSmallObsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewYaToggleSmallObsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id-only views, the three views come from their binding tags at
        // slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewYaToggleSmallObsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.yaIcon.setTag(null);
        this.yaLabel.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings writes both
        // values, whether null or not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending property bits, since 0x4 already covers both.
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
        if (12 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setImageResource((android.graphics.drawable.Drawable) variable);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so a setter on another thread
        // cannot set a bit that this pass then erases unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Label = mLabel;
        android.graphics.drawable.Drawable ImageResource = mImageResource;
        // The image mask is 0x6 and the label mask is 0x5. After setLabel alone, dirtyFlags is
        // 0x1, and 0x1 & 0x6 is zero, so only the text is written.
        boolean boolPropertyValueMask = (dirtyFlags & 0x6L) != 0;
        long longPropertyValueMask = 0x5L;

        if (boolPropertyValueMask) {
            this.yaIcon.setImageDrawable(ImageResource);
        }
        if ((dirtyFlags & longPropertyValueMask) != 0) {
            TextViewBindingAdapter.setText(this.yaLabel, Label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): imageResource
        flag 2 (0x4L): null
    flag mapping end*/
}
