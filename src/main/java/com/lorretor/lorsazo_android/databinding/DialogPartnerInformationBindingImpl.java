/*
 * Concrete binding for the partner-information dialog. It resolves thirteen id-bearing views and
 * the root into a fourteen-slot array and passes them to the base class in constructor order. No
 * data is bound. mDirtyFlags only records that a bind is pending, and executeBindings clears it,
 * so hasPendingBindings is true only until the first bind and after each invalidateAll.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

public class DialogPartnerInformationBindingImpl extends DialogPartnerInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The numbers are array slots 1 to 13, with slot 0 being the root. They must stay in step
        // with the casts in the private constructor.
        sViewsWithIds.put(R.id.dialog_partner_information_recycler_view, 1);
        sViewsWithIds.put(R.id.dialog_partner_information_error_group, 2);
        sViewsWithIds.put(R.id.dialog_partner_information_error_title, 3);
        sViewsWithIds.put(R.id.dialog_partner_information_error_text, 4);
        sViewsWithIds.put(R.id.dialog_partner_information_error_close_button, 5);
        sViewsWithIds.put(R.id.dialog_partner_information_loading_layout, 6);
        sViewsWithIds.put(R.id.dialog_partner_information_skeleton_card1_title, 7);
        sViewsWithIds.put(R.id.dialog_partner_information_skeleton_card1_description1, 8);
        sViewsWithIds.put(R.id.dialog_partner_information_skeleton_card1_description2, 9);
        sViewsWithIds.put(R.id.dialog_partner_information_skeleton_card2_title, 10);
        sViewsWithIds.put(R.id.dialog_partner_information_skeleton_card2_description1, 11);
        sViewsWithIds.put(R.id.dialog_partner_information_skeleton_card2_description2, 12);
        sViewsWithIds.put(R.id.dialog_partner_information_button, 13);
    }

    public DialogPartnerInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogPartnerInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ca.lorsazo.customer.uikit.pie.buttons.ButtonSecondary) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            );
        // Only the root's tag is cleared. That view is both the layout root and the exposed
        // dialogPartnerInformationLayout field.
        this.dialogPartnerInformationLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests one bind, which only clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole bind, since no view here takes its value from a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
