/*
 * Concrete binding for the payment detail layout. The constructor walks the root once with
 * mapBindings, which uses sViewsWithIds to place each of the twelve ids in a fixed array slot. The
 * constructor then hands those slots to the parent constructor in its parameter order. With no
 * variables, executeBindings only clears the single dirty flag.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewPaymentDetailBindingImpl extends ViewPaymentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 follow the order of the ids here; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vpd_paid_with, 1);
        sViewsWithIds.put(R.id.vpd_paid_type, 2);
        sViewsWithIds.put(R.id.vpd_Amount, 3);
        sViewsWithIds.put(R.id.transaction_row_non_credit, 4);
        sViewsWithIds.put(R.id.vpd_transaction_type_non_credit, 5);
        sViewsWithIds.put(R.id.vpd_date_format, 6);
        sViewsWithIds.put(R.id.vpd_transaction_detail, 7);
        sViewsWithIds.put(R.id.vpd_transaction_type, 8);
        sViewsWithIds.put(R.id.vpd_reference_number, 9);
        sViewsWithIds.put(R.id.vpd_authorization_code, 10);
        sViewsWithIds.put(R.id.vpd_response_code, 11);
        sViewsWithIds.put(R.id.vpd_message, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPaymentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, which is the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewPaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not the slot numbers; for example, vpdAmount
        // is bindings[3] because R.id.vpd_Amount maps to 3.
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root is cleared here, since the other views were found by id rather than by
        // tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind call on that view returns it.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, as the mapping below shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the flag under the lock finishes the
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
