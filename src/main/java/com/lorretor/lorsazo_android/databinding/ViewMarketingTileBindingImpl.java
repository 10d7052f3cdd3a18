/*
 * Concrete tile binding with no variables and no expressions. It maps the tile's three views,
 * passes the image and score text to the superclass, keeps the root card view privately and clears
 * its tag. invalidateAll sets the single dirty bit and executeBindings only clears it, so a rebind
 * resets the pending state without changing any view.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewMarketingTileBindingImpl extends ViewMarketingTileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found by id. Slot 0, the root, is found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.scoreTextView, 2);
    }
    private final com.lorretor.lorsazo_android.views.WeeklySpecialCardView mboundView0;

    public ViewMarketingTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the array length: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMarketingTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The cast needs the layout's root to be this card view type; any other root type throws a
        // ClassCastException.
        this.mboundView0 = (com.lorretor.lorsazo_android.views.WeeklySpecialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so the only work is clearing the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, making hasPendingBindings true until invalidateAll sets the flags to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
