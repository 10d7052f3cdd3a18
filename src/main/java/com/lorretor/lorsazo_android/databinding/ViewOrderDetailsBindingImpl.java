/*
 * Binds the order details layout. It finds twelve views by id and creates the binding of one
 * nested item_checkout_payment_details layout. All thirteen go to the parent constructor, and the
 * LinearLayout root is kept. No data is bound here: setVariable takes no variable and a binding
 * pass only resets the pending flag.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

/**
 * Binds view_order_details: the views are found by id; no expression of the layout is known, so a set
 * variable is kept and read by the code that uses this binding.
 */
public class ViewOrderDetailsBindingImpl extends ViewOrderDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 14 to match the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Index 0 is the root that holds the nested layout; its binding goes to slot 13, after the
        // twelve id slots.
        sIncludes.setIncludes(0, new String[] {"item_checkout_payment_details"}, new int[] {13}, new int[] {R.layout.item_checkout_payment_details});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 12 in the order the parent constructor takes them; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.order_details_combo_discount, 1);
        sViewsWithIds.put(R.id.order_details_combo_discount_container, 2);
        sViewsWithIds.put(R.id.order_details_delivery_fee, 3);
        sViewsWithIds.put(R.id.order_details_delivery_fee_container, 4);
        sViewsWithIds.put(R.id.order_details_delivery_fee_label, 5);
        sViewsWithIds.put(R.id.order_details_referral_container, 6);
        sViewsWithIds.put(R.id.order_details_referral_discount, 7);
        sViewsWithIds.put(R.id.order_details_skip_credits, 8);
        sViewsWithIds.put(R.id.order_details_skip_credits_container, 9);
        sViewsWithIds.put(R.id.order_details_subtotal, 10);
        sViewsWithIds.put(R.id.order_details_tax_container, 11);
        sViewsWithIds.put(R.id.order_details_voucher_discount_container, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, twelve views found by id and the nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order 1 to 13; slot 13 holds a binding object rather than a view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TableRow) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TableRow) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TableLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first pass finds the views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag exists, and it means rebind all.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so nothing can be bound to this layout by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags without touching the views or the nested binding.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, so the binding is pending before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
