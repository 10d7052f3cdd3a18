/*
 * Concrete binding for the general left-right text list item. It maps a LinearLayoutCompat root
 * and the left and right text views, hands the two texts to the superclass, and keeps a dirty-flag
 * word for the library's rebind cycle. No variables or observed fields exist, so invalidateAll
 * sets one bit and requests a rebind, and executeBindings just clears it. onFieldChange always
 * returns false.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ListItemGeneralLeftRightTextBindingImpl extends ListItemGeneralLeftRightTextBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views With IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_text, 1);
        sViewsWithIds.put(R.id.right_text, 2);
    }

    private long mDirtyFlags = -1L;

    private final LinearLayoutCompat mboundView0;

    public ListItemGeneralLeftRightTextBindingImpl(final DataBindingComponent bindingComponent, View root) {
        // Three slots are needed: the root at 0, and the left and right texts at 1 and 2 as set by
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ListItemGeneralLeftRightTextBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root,0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );


        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag the layout used to mark this view for mapping, now that mapBindings has
        // found it.
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
