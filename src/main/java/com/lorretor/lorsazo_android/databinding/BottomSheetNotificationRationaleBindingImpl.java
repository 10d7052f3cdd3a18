/*
 * Concrete binding for the rationale bottom sheet. It walks the inflated tree once with
 * mapBindings, collecting the root ConstraintLayout and five id-tagged views into a six-slot
 * array, and hands them to the parent constructor. The layout has no variables, so the single
 * dirty bit only marks a pending full rebind. invalidateAll sets that bit from the constructor,
 * and executeBindings clears it without touching any view.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class BottomSheetNotificationRationaleBindingImpl extends BottomSheetNotificationRationaleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow layout order (marker, image, title, description, button), with slot 0 kept
        // for the root, which gives the array size of 6 used below.
        sViewsWithIds.put(R.id.marker, 1);
        sViewsWithIds.put(R.id.notification_rationale_bottom_sheet_img, 2);
        sViewsWithIds.put(R.id.notification_rationale_bottom_sheet_title, 3);
        sViewsWithIds.put(R.id.notification_rationale_bottom_sheet_description, 4);
        sViewsWithIds.put(R.id.notification_rationale_bottom_sheet_continue_btn, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public BottomSheetNotificationRationaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetNotificationRationaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's alphabetical parameters: marker 1, button 5,
        // description 4, image 2, title 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can then attach this binding to the root view.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists; setting it and calling requestRebind schedules one
                // executeBindings pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is answered with true even though nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
