/*
 * Pushes two bindable values, an icon Drawable and a sub-label String, into the large button's
 * views. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under a lock, then refreshes only the views
 * whose bit, or the invalidate-all bit, is set. setVariable routes the numeric ids 8 and 27 to the
 * same setters.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewYaButtonLargeBindingImpl extends ViewYaButtonLargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the label and arrow are mapped by id; the icon and sub-label reach slots 1 and 2 by
        // tag, and slot 0 is the root, so five entries are needed.
        sViewsWithIds.put(R.id.ya_btn_label, 3);
        sViewsWithIds.put(R.id.ya_btn_arrow, 4);
    }

    public ViewYaButtonLargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewYaButtonLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.yaBtnIcon.setTag(null);
        // Clears the tags on the root, icon and sub-label, the views that mapBindings located by
        // tag rather than by id.
        this.yaBtnSubLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; both masks in executeBindings include it, so both
                // bound views refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, so a caller can tell that the variable is not part of
        // this layout.
        if (8 == variableId) {
            setImageResource((android.graphics.drawable.Drawable) variable);
        }
        else if (27 == variableId) {
            setSubLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageResource(@Nullable android.graphics.drawable.Drawable ImageResource) {
        this.mImageResource = ImageResource;
        synchronized(this) {
            // Bits are ORed, so a sub-label change made before the rebind runs is kept; for
            // example, 0x1 | 0x2 = 0x3 refreshes both views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id that setVariable dispatches on.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setSubLabel(@Nullable String SubLabel) {
        this.mSubLabel = SubLabel;
        synchronized(this) {
            // Sets only the sub-label bit, so a pass triggered by this call alone leaves the icon
            // untouched.
            mDirtyFlags |= 0x2L;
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
            // The snapshot and reset happen in one locked step, so a setter that runs during the
            // pass sets its bit again and gets a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable imageResource = mImageResource;
        java.lang.String subLabel = mSubLabel;
        // 0x5 covers imageResource and invalidate-all. After setSubLabel alone the flags are 0x2,
        // and 0x2 & 0x5 is 0, so the icon is left as is; a null Drawable clears the icon.
        if ((dirtyFlags & 0x5L) != 0) {
            this.yaBtnIcon.setImageDrawable(imageResource);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 covers subLabel and invalidate-all: with flags 0x2, 0x2 & 0x6 is 2, so the text
            // is set, and the adapter skips the call when the contents are unchanged.
            TextViewBindingAdapter.setText(this.yaBtnSubLabel, subLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageResource
        flag 1 (0x2L): subLabel
        flag 2 (0x4L): null
    flag mapping end*/
}
