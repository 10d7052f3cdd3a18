/*
 * Concrete binding for the checkout payment details layout. Static tables describe the layout: ten
 * included row layouts under the root and two container views with ids. mapBindings fills a
 * 14-slot array from them, which the constructor hands to the parent in the parent's field order.
 * Each included row is a contained binding observed as a local field. A change in a row sets that
 * row's bit in mDirtyFlags under this object's lock, and executeBindings clears the flags and runs
 * every row's bindings. Lifecycle owners and full invalidation are passed down to all ten rows,
 * while setVm only records the view model.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentDetailsViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentCheckoutPaymentDetailsBindingImpl extends FragmentCheckoutPaymentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: index 0 is the root, slot 1 is bound as the separator in the
        // constructor, 2 to 11 are the included rows, and 12 and 13 are the two containers.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The includes sit under slot 0. The three arrays are parallel, so the n-th layout name,
        // slot index and layout id describe one row; for example,
        // item_checkout_payment_details_total goes to slot 11, which becomes total.
        sIncludes.setIncludes(0, 
            new String[] {"item_checkout_payment_details", "item_checkout_payment_details", "item_checkout_payment_details", "item_checkout_payment_details", "item_checkout_payment_details", "item_checkout_payment_details", "item_checkout_payment_details", "item_checkout_payment_details", "item_checkout_payment_details", "item_checkout_payment_details_total"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.item_checkout_payment_details, R.layout.item_checkout_payment_details,
                R.layout.item_checkout_payment_details, R.layout.item_checkout_payment_details,
                R.layout.item_checkout_payment_details, R.layout.item_checkout_payment_details,
                R.layout.item_checkout_payment_details, R.layout.item_checkout_payment_details,
                R.layout.item_checkout_payment_details, R.layout.item_checkout_payment_details_total});
        // Ids for plain views exposed as fields: mapBindings puts tax_container into slot 12 and
        // savings_container into slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tax_container, 12);
        sViewsWithIds.put(R.id.savings_container, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is optional. The constructor binds it only when the hierarchy holds that view;
     * otherwise it stays null.
     */
    @Nullable
    private final ViewSeparatorSmallBinding mboundView01;

    public FragmentCheckoutPaymentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array the private constructor
        // consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutPaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observed local fields, one per included row, matching ids 0 to 9 in
        // onFieldChange. The casts follow the parent constructor's parameter order, not slot
        // order. For example, the first parameter, the skip pay row, comes from slot 10, while
        // discount comes from slot 2.
        super(bindingComponent, root, 10
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) bindings[10]
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) bindings[7]
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) bindings[4]
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) bindings[2]
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) bindings[8]
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) bindings[9]
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) bindings[5]
            , (com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsTotalBinding) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already resolved this view, so its tag is cleared.
        this.mboundView0.setTag(null);
        Object temp0 = bindings[1];
        this.mboundView01 = (temp0 != null) ? ViewSeparatorSmallBinding.bind((android.view.View) temp0) : null;
        // Registers each row as a child of this binding, so a row asking to rebind defers to this
        // binding instead of scheduling itself.
        setContainedBinding(this.checkoutPaymentDetailsFragmentSkipPayRow);
        setContainedBinding(this.courierTip);
        setContainedBinding(this.deliveryFee);
        setContainedBinding(this.discount);
        setContainedBinding(this.referralDiscount);
        setContainedBinding(this.skipCredits);
        setContainedBinding(this.skipRewards);
        setContainedBinding(this.subtotal);
        setContainedBinding(this.taxesAndFees);
        setContainedBinding(this.total);
        // Stores this binding on the root view, so a later bind of that view finds it instead of
        // creating another.
        setRootTag(root);
        // Starts with a full bind pending, so the first pass fills every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier row bits are replaced by the single
                // full-invalidation bit 0x800.
                mDirtyFlags = 0x800L;
        }
        // Each row is invalidated as well, so its own values get rebuilt. requestRebind then
        // schedules one pass.
        discount.invalidateAll();
        subtotal.invalidateAll();
        deliveryFee.invalidateAll();
        taxesAndFees.invalidateAll();
        referralDiscount.invalidateAll();
        courierTip.invalidateAll();
        skipCredits.invalidateAll();
        skipRewards.invalidateAll();
        checkoutPaymentDetailsFragmentSkipPayRow.invalidateAll();
        total.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the change handlers write under. The rows are
            // then checked in a fixed order, stopping at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (discount.hasPendingBindings()) {
            return true;
        }
        if (subtotal.hasPendingBindings()) {
            return true;
        }
        if (deliveryFee.hasPendingBindings()) {
            return true;
        }
        if (taxesAndFees.hasPendingBindings()) {
            return true;
        }
        if (referralDiscount.hasPendingBindings()) {
            return true;
        }
        if (courierTip.hasPendingBindings()) {
            return true;
        }
        if (skipCredits.hasPendingBindings()) {
            return true;
        }
        if (skipRewards.hasPendingBindings()) {
            return true;
        }
        if (checkoutPaymentDetailsFragmentSkipPayRow.hasPendingBindings()) {
            return true;
        }
        if (total.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the binding id of the vm variable
        if (35 == variableId) {
            setVm((CheckoutPaymentDetailsViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable CheckoutPaymentDetailsViewModel Vm) {
        // Only stores the reference that getVm returns. No dirty bit is set and no rebind is
        // requested here.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 9 map to the rows as in the flag mapping below; for example, a change from
        // courierTip arrives as id 1 and sets 0x2. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDiscount((com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) object, fieldId);
            case 1 :
                return onChangeCourierTip((com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) object, fieldId);
            case 2 :
                return onChangeReferralDiscount((com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) object, fieldId);
            case 3 :
                return onChangeTaxesAndFees((com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) object, fieldId);
            case 4 :
                return onChangeTotal((com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsTotalBinding) object, fieldId);
            case 5 :
                return onChangeDeliveryFee((com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) object, fieldId);
            case 6 :
                return onChangeSubtotal((com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) object, fieldId);
            case 7 :
                return onChangeCheckoutPaymentDetailsFragmentSkipPayRow((com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) object, fieldId);
            case 8 :
                return onChangeSkipRewards((com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) object, fieldId);
            case 9 :
                return onChangeSkipCredits((com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeDiscount(com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding ItemCheckoutPaymentDetails, int fieldId) {
        // Only fieldId 0 marks the row dirty and returns true. Any other fieldId sets nothing and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers. Each one ORs in its own bit, so several rows can be
     * dirty at once; for example, courierTip then total leaves 0x12.
     */
    private boolean onChangeCourierTip(com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding ItemCheckoutPaymentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferralDiscount(com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding ItemCheckoutPaymentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaxesAndFees(com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding ItemCheckoutPaymentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsTotalBinding ItemCheckoutPaymentDetailsTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryFee(com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding ItemCheckoutPaymentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtotal(com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding ItemCheckoutPaymentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckoutPaymentDetailsFragmentSkipPayRow(com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding ItemCheckoutPaymentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkipRewards(com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding ItemCheckoutPaymentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkipCredits(com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding ItemCheckoutPaymentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Sets the base first, then each row, so LiveData in every row observes the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        discount.setLifecycleOwner(lifecycleOwner);
        subtotal.setLifecycleOwner(lifecycleOwner);
        deliveryFee.setLifecycleOwner(lifecycleOwner);
        taxesAndFees.setLifecycleOwner(lifecycleOwner);
        referralDiscount.setLifecycleOwner(lifecycleOwner);
        courierTip.setLifecycleOwner(lifecycleOwner);
        skipCredits.setLifecycleOwner(lifecycleOwner);
        skipRewards.setLifecycleOwner(lifecycleOwner);
        checkoutPaymentDetailsFragmentSkipPayRow.setLifecycleOwner(lifecycleOwner);
        total.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the rows run, so a change arriving
            // during the pass sets a fresh bit that a later check still sees.
            mDirtyFlags = 0;
        }
        // Every row is executed, whichever bits were set.
        executeBindingsOn(discount);
        executeBindingsOn(subtotal);
        executeBindingsOn(deliveryFee);
        executeBindingsOn(taxesAndFees);
        executeBindingsOn(referralDiscount);
        executeBindingsOn(courierTip);
        executeBindingsOn(skipCredits);
        executeBindingsOn(skipRewards);
        executeBindingsOn(checkoutPaymentDetailsFragmentSkipPayRow);
        executeBindingsOn(total);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discount
        flag 1 (0x2L): courierTip
        flag 2 (0x4L): referralDiscount
        flag 3 (0x8L): taxesAndFees
        flag 4 (0x10L): total
        flag 5 (0x20L): deliveryFee
        flag 6 (0x40L): subtotal
        flag 7 (0x80L): checkoutPaymentDetailsFragmentSkipPayRow
        flag 8 (0x100L): skipRewards
        flag 9 (0x200L): skipCredits
        flag 11 (0x800L): null
    flag mapping end*/
}
