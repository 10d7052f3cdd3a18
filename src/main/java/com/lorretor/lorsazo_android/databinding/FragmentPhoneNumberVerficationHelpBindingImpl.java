/*
 * Maps the verification help layout into thirteen slots: the coordinator layout root in slot 0 and
 * the twelve id-bearing views in slots 1 through 12. The id-to-slot table is built once in the
 * static block. With no variables, includes or observed fields, the binding methods only keep a
 * dirty mask. invalidateAll sets its single bit and requests a rebind, and executeBindings clears
 * it without touching any view.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

public class FragmentPhoneNumberVerficationHelpBindingImpl extends FragmentPhoneNumberVerficationHelpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id is keyed to its slot so mapBindings can place the views carrying these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.textViewBody, 3);
        sViewsWithIds.put(R.id.textViewSubtitle, 4);
        sViewsWithIds.put(R.id.textViewFirstIssue, 5);
        sViewsWithIds.put(R.id.textViewFirstIssueAnswer, 6);
        sViewsWithIds.put(R.id.textViewSecondIssue, 7);
        sViewsWithIds.put(R.id.textViewSecondIssueAnswer, 8);
        sViewsWithIds.put(R.id.textViewThirdIssue, 9);
        sViewsWithIds.put(R.id.textViewThirdIssueAnswer, 10);
        sViewsWithIds.put(R.id.textViewFourthIssue, 11);
        sViewsWithIds.put(R.id.textViewFourthIssueAnswer, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentPhoneNumberVerficationHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one slot for the root plus the twelve table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneNumberVerficationHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order. For example, the fourth issue view
        // comes from slot 11, the subtitle from slot 4 and the toolbar from slot 1.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Only the root is kept here as a private field; the superclass does not expose it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
          // Returns true for any id while storing nothing.
          return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, so hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
