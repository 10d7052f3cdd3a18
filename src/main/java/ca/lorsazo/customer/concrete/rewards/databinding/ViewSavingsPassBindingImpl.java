/*
 * Builds ViewSavingsPassBinding from an inflated savings pass view and tracks one dirty flag.
 * mapBindings fills a nine-slot array: slot 0 is the top-level CardView, and sViewsWithIds places
 * eight identified views at slots 1 to 8. The top-level view becomes the public
 * savingsPassViewCardView field, so no private mboundView0 is kept. With no variables declared, a
 * rebind only clears the flag.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.concrete.rewards.R;

public class ViewSavingsPassBindingImpl extends ViewSavingsPassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot indices must match the casts in the private constructor. The highest is 8, which is
        // why mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.savings_pass_view_constraint_layout, 1);
        sViewsWithIds.put(R.id.savings_pass_view_divider, 2);
        sViewsWithIds.put(R.id.savings_pass_view_icon_image, 3);
        sViewsWithIds.put(R.id.savings_pass_view_expiration_icon_image, 4);
        sViewsWithIds.put(R.id.savings_pass_view_name_text, 5);
        sViewsWithIds.put(R.id.savings_pass_view_description_text, 6);
        sViewsWithIds.put(R.id.savings_pass_view_expiration_text, 7);
        sViewsWithIds.put(R.id.savings_pass_more_details_button, 8);
    }

    public ViewSavingsPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSavingsPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, savings_pass_more_details_button is put at slot 8, so bindings[8] is cast
        // to MaterialButton and passed first as savingsPassMoreDetailsButton.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The lookup tag is cleared on the card itself, since it is the top-level view, before
        // setRootTag attaches this binding.
        this.savingsPassViewCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // requestRebind schedules executeBindings, which sets the flag back to 0.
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
            return true;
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
}
