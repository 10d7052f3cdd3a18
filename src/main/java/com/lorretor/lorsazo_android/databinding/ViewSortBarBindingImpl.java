/*
 * Binds the sort-bar layout's views for data binding. A static table maps six view ids to slots 1
 * to 6 of a bindings array. The public constructor has mapBindings fill a seven-slot array from
 * the inflated root, and the private constructor passes those slots to the superclass fields and
 * keeps slot 0 as the root ConstraintLayout. No variables are stored, so a single dirty-flag long,
 * guarded by locking on this, only records whether a rebind is pending.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

public class ViewSortBarBindingImpl extends ViewSortBarBinding  {

    /**
     * Null because the layout has no included layouts; it is passed to mapBindings alongside the
     * id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's index in the bindings array; index 0 is kept for the root, so
        // the numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vsb_search_icon, 1);
        sViewsWithIds.put(R.id.vsb_search_text, 2);
        sViewsWithIds.put(R.id.vsb_clear_search, 3);
        sViewsWithIds.put(R.id.vsb_search_edittext, 4);
        sViewsWithIds.put(R.id.guidelineLeft, 5);
        sViewsWithIds.put(R.id.guidelineRight, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewSortBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array length, one root slot plus six id slots; adding an id to the table
        // needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewSortBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched. Each slot is cast for
        // the parameter it fills, e.g. bindings[5] is the view with R.id.guidelineLeft.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit; requestRebind is called
                // after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there is no view state to push.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
