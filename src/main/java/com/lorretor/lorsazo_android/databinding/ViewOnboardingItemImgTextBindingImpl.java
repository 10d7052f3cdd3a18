/*
 * Concrete binding that pushes the Drawable and String values into the layout's ImageView and
 * TextView. Each setter stores its value, sets one bit in mDirtyFlags under the object lock,
 * notifies observers and requests a rebind. executeBindings later takes a snapshot of the bits,
 * clears them, and updates only the views whose bits were set. The constructor maps the three
 * views, clears their tags and calls invalidateAll, so the first pass writes both views even when
 * no value has been set.
 */
package com.lorretor.lorsazo_android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewOnboardingItemImgTextBindingImpl extends ViewOnboardingItemImgTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOnboardingItemImgTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root ConstraintLayout, 1 the ImageView and 2 the TextView,
        // matching the casts below; both lookup tables are null here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOnboardingItemImgTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-refresh bit; it falls inside both masks tested in
                // executeBindings, so both views are written. It also replaces the all-ones
                // starting value.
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
        // Ids 17 and 46 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (17 == variableId) {
            setImageResource((Drawable) variable);
        }
        else if (46 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageResource(@Nullable Drawable ImageResource) {
        this.mImageResource = ImageResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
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
            // The bits are copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets its bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable imageResource = mImageResource;
        java.lang.String text = mText;
        // Example: after setText alone, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so the image is left
        // alone, while 0x2 & 0x6 is 0x2, so the text is written. After invalidateAll (0x4), both
        // masks match.
        long flagSet5 = dirtyFlags & 0x5L;
        long flagSet6 = dirtyFlags & 0x6L;
        if (flagSet5 != 0) {
            this.imageView.setImageDrawable(imageResource);
        }
        if (flagSet6 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageResource
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
