/*
 * Binds an Rx Observable of label text and an icon drawable onto a container's ImageView and
 * TextView. Setters store a value, set a dirty bit and request a rebind. executeBindings reads and
 * clears the bits under the lock, sets the drawable directly, and hands the Observable to the
 * TextViewBindingAdapter supplied by the binding component. Bit 0x4 means refresh everything.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewYaButtonSmallObsBindingImpl extends ViewYaButtonSmallObsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewYaButtonSmallObsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes and sViewsWithIds are null, so all three views come from their binding tags at
        // indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewYaButtonSmallObsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Fails at construction when no binding component is supplied, rather than later when
        // executeBindings calls getTextViewBindingAdapter on it.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        this.yaButtonSmallContainer.setTag(null);
        this.yaButtonSmallIcon.setTag(null);
        this.yaButtonSmallLabel.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first pass writes both values even if neither setter has
        // run.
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
        // Id 12 expects an Observable and id 8 a Drawable; a wrong type throws ClassCastException,
        // and any other id returns false.
        if (12 == variableId) {
            setLabel((io.reactivex.Observable<java.lang.String>) variable);
        }
        else if (8 == variableId) {
            setImageResource((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable io.reactivex.Observable<java.lang.String> Label) {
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
     * Zero local fields were passed to the base class, so no field change arrives here.
     */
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
        io.reactivex.Observable<java.lang.String> Label = mLabel;
        android.graphics.drawable.Drawable ImageResource = mImageResource;
        // The label mask is 0x5 (0x1 plus 0x4) and the image mask is 0x6 (0x2 plus 0x4). After
        // only setImageResource, dirtyFlags is 0x2: 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero, so
        // the adapter is not called again.
        long longPropertyValueMask = 0x5L;
        boolean boolPropertyValueMask = (dirtyFlags & 0x6L) != 0;

        if (boolPropertyValueMask) {
            this.yaButtonSmallIcon.setImageDrawable(ImageResource);
        }
        if ((dirtyFlags & longPropertyValueMask) != 0) {
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.yaButtonSmallLabel, Label);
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
