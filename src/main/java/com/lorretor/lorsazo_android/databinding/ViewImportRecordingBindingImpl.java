/*
 * Concrete binding for view_import_recording. It looks up four views by id, slots 1 to 4, through
 * mapBindings and passes them to the base class. It runs no binding expressions: executeBindings
 * only clears the single dirty bit that invalidateAll sets.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

public class ViewImportRecordingBindingImpl extends ViewImportRecordingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view of interest comes from this id map, since the layout has no binding expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts as -1 and becomes 0x1 when invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.environmentTextInputLayout, 1);
        sViewsWithIds.put(R.id.speedDropdown, 2);
        sViewsWithIds.put(R.id.userTokenTextLayout, 3);
        sViewsWithIds.put(R.id.jsonEditText, 4);
    }

    public ViewImportRecordingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewImportRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] args) {
        // The casts must match the base constructor's order: environment layout, JSON editor,
        // speed dropdown, token layout.
        super(bindingComponent, root, 0
        , (TextInputLayout) args[1]
        , (TextInputEditText) args[4]
        , (AutoCompleteTextView) args[2]
        , (TextInputLayout) args[3]
        );
        this.mboundView0 = (LinearLayout) args[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding as pending, so hasPendingBindings is true until the first
        // executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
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
            // Clearing the flags is the only work done here, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
