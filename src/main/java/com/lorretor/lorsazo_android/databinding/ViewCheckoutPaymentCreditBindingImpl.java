/*
 * Concrete binding for the credit payment layout. It maps eight view slots, wraps two plain rows
 * in their own binding classes, and treats the form and message layouts as contained child
 * bindings. Both children are invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this binding, and a change reported by either child sets that child's own
 * dirty bit. setVariable routes one variable id to setVm.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCheckoutPaymentCreditBindingImpl extends ViewCheckoutPaymentCreditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root scroll view; 1 is the cardsParent LinearLayout that hosts the
        // includes at slots 4 (add-card form) and 5 (message); 2 is the add-card row; 3 is the
        // separator row; 6 is the ComposeView; 7 is the RecyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_form_add_credit_card", "view_checkout_payment_message"},
            new int[] {4, 5},
            new int[] {com.lorretor.lorsazo_android.R.layout.view_form_add_credit_card,
                com.lorretor.lorsazo_android.R.layout.view_checkout_payment_message});
        // These views are found by resource id rather than by include, and each value is the slot
        // index the view fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.view_add_credit_card, 2);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.error_credit_card_section, 6);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.cards_container, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    private final ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding mboundView1;

    public ViewCheckoutPaymentCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCheckoutPaymentCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the message binding and slot 1 the form binding,
        // matching the cases in onFieldChange. Arguments follow the superclass parameter order,
        // not slot order, so slot 7 comes first.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (bindings[2] != null) ? ca.lorsazo.customer.uikit.databinding.ViewPaymentAddCardRowBinding.bind((android.view.View) bindings[2]) : null
            , (com.lorretor.lorsazo_android.databinding.ViewFormAddCreditCardBinding) bindings[4]
            , (com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageBinding) bindings[5]
            );
        // Clears the tag that was used to find these views during mapping.
        this.cardsParent.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Wrapped the same way as the add-card row, and null when that view is missing.
        this.mboundView1 = (bindings[3] != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[3]) : null;
        // Both included layouts are registered so their changes reach onFieldChange and their
        // bindings run from executeBindings.
        setContainedBinding(this.viewFormAddCreditCard);
        setContainedBinding(this.viewPaymentMessage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, replacing the all-ones start value. Both
                // children are then invalidated before a rebind is scheduled.
                mDirtyFlags = 0x8L;
        }
        viewFormAddCreditCard.invalidateAll();
        viewPaymentMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after the local flags, form first and then message. Any child with
        // pending work makes this binding pending.
        if (viewFormAddCreditCard.hasPendingBindings()) {
            return true;
        }
        if (viewPaymentMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is routed to setVm. Any other id returns false, telling the caller
        // this binding has no such variable.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewFormAddCreditCard.setLifecycleOwner(lifecycleOwner);
        viewPaymentMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child: 0 is the message binding and 1 is the form binding. Any
        // other value returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewPaymentMessage((com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageBinding) object, fieldId);
            case 1 :
                return onChangeViewFormAddCreditCard((com.lorretor.lorsazo_android.databinding.ViewFormAddCreditCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFormAddCreditCard(com.lorretor.lorsazo_android.databinding.ViewFormAddCreditCardBinding ViewFormAddCreditCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Form changes set bit 0x2, distinct from the message's 0x1, so the word
                    // records which child changed. Only field id 0 counts.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPaymentMessage(com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageBinding ViewPaymentMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so changes reported during that pass set
            // new bits rather than being lost. The form executes before the message.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewFormAddCreditCard);
        executeBindingsOn(viewPaymentMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewPaymentMessage
        flag 1 (0x2L): viewFormAddCreditCard
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
