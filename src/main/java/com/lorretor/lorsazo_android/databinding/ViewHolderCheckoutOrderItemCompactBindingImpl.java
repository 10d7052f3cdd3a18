/*
 * Binds an OrderItemCompactViewStub to a compact checkout order-item row. The constructor resolves
 * the layout's views into a 12-slot array through mapBindings and hands them to the base class.
 * setStub stores the stub, sets dirty bit 0x1 and schedules a rebind. executeBindings takes a
 * snapshot of the flags and clears them under a lock, reads every stub value once, and turns each
 * Option field into nullable text plus a shown flag. It then writes text, colour and visibility to
 * the views, and invalidateAll sets bit 0x2 so the first pass runs even before any stub is given.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import arrow.core.Option;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.features.checkout.ui.order.OrderItemCompactViewStub;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewHolderCheckoutOrderItemCompactBindingImpl extends ViewHolderCheckoutOrderItemCompactBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 9 to 11 to views that have ids but no binding expressions; mapBindings fills the
     * other slots from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending-change bits: 0x1 means the stub changed and 0x2 means a full invalidate. The initial
     * -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * The root ConstraintLayout, which sits in slot 0 of the mapped array.
     */
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.startBarrier, 9);
        sViewsWithIds.put(R.id.textViewDiscountLabel, 10);
        sViewsWithIds.put(R.id.textViewDiscountValue, 11);
    }

    public ViewHolderCheckoutOrderItemCompactBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array length, covering slots 0 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewHolderCheckoutOrderItemCompactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] args) {
        // The 0 means no observable fields are tracked, and each cast must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
        , (ImageView) args[2]
        , (Barrier) args[9]
        , (TextView) args[10]
        , (TextView) args[11]
        , (TextView) args[3]
        , (TextView) args[6]
        , (TextView) args[5]
        , (TextView) args[4]
        , (TextView) args[1]
        , (TextView) args[7]
        , (View) args[8]
        );
        this.mboundView0 = (ConstraintLayout) args[0];
        // Clears the tags that mapBindings used to find views, so they no longer hold binding
        // markers.
        this.mboundView0.setTag(null);
        this.offerIcon.setTag(null);
        this.textViewItemName.setTag(null);
        this.textViewLineItems.setTag(null);
        this.textViewOfferRemaining.setTag(null);
        this.textViewPrice.setTag(null);
        this.textViewQuantity.setTag(null);
        this.textViewSpecialInstructions.setTag(null);
        this.viewDivider.setTag(null);
        // Stores this binding on the root view, so the root can be mapped back to this object.
        setRootTag(root);
        // Schedules the first bind, so the views get their defaults (null text, hidden optional
        // views) even if setStub is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own still passes the 0x3 mask in executeBindings, so a full rebind
                // runs with whatever mStub holds, including null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set or invalidate until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 26 is the variable id handled here; any other id returns false, telling the caller the
        // variable was not taken.
        if (26 == variableId) {
            setStub((OrderItemCompactViewStub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStub(@Nullable OrderItemCompactViewStub Stub) {
        // A null stub is accepted; the next pass then resets every bound view to its default.
        this.mStub = Stub;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on id 26, then schedules executeBindings instead of running it here.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so changes inside the stub object cause no rebind; only
        // setStub or invalidateAll does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setStub arriving during binding
        // sets a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the stub is null: null text, false
        // visibility and colour 0.
        java.lang.String stubQuantity = null;
        java.lang.String stubPrice = null;
        boolean stubShowDivider = false;
        boolean stubIsFreeItem = false;
        int stubTitleColor = 0;
        java.lang.String stubNameGetValue = null;
        java.lang.String stubLineItemsGetValueOrNull = null;
        boolean stubLineItemsIsDefined = false;
        java.lang.String stubRemainingPrice = null;
        Option<java.lang.String> stubLineItems = null;
        Option<java.lang.String> stubSpecialInstructions = null;
        java.lang.String stubSpecialInstructionsGetValueOrNull = null;
        boolean stubSpecialInstructionsIsDefined = false;
        ca.lorsazo.customer.features.checkout.ui.order.OrderItemCompactViewStub stub = mStub;

        // The 0x3 mask covers both the stub bit and the invalidate bit; these are the only two
        // bits, so any non-zero snapshot passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass; with a null stub every local keeps its
                // default.
                if (stub != null) {
                    // read stub.quantity
                    stubQuantity = stub.getQuantity();
                    // read stub.price
                    stubPrice = stub.getPrice();
                    // read stub.showDivider
                    stubShowDivider = stub.getShowDivider();
                    // read stub.titleColor
                    stubTitleColor = stub.getTitleColor();
                    // read stub.lineItems
                    stubLineItems = stub.getLineItems();
                    // read stub.remainingPrice
                    stubRemainingPrice = stub.getRemainingPrice();
                    // read stub.specialInstructions
                    stubSpecialInstructions = stub.getSpecialInstructions();
                    // read stub.name
                    stubNameGetValue = stub.getName();
                    // read stub.isFreeItem
                    stubIsFreeItem = stub.isFreeItem();
                }


                // A null Option behaves like an empty one. For example, a defined value "Extra
                // cheese" sets the text and the shown flag, while an empty Option gives null text
                // and false.
                if (stubLineItems != null) {
                    // read stub.lineItems.orNull()
                    stubLineItemsGetValueOrNull = stubLineItems.orNull();
                    // read stub.lineItems.isDefined()
                    stubLineItemsIsDefined = stubLineItems.isDefined();
                }


                if (stubSpecialInstructions != null) {
                    // read stub.specialInstructions.orNull()
                    stubSpecialInstructionsGetValueOrNull = stubSpecialInstructions.orNull();
                    // read stub.specialInstructions.isDefined()
                    stubSpecialInstructionsIsDefined = stubSpecialInstructions.isDefined();
                }
        }
        // All view writes happen after all reads, under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            // isFreeItem sets the visibility of both the offer icon and the remaining-price text,
            // and titleColor is applied to both the name and the price.
            ViewBindingAdapterStatic.setVisibility(this.offerIcon, stubIsFreeItem, false);
            TextViewBindingAdapter.setText(this.textViewItemName, stubNameGetValue);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTextColor(this.textViewItemName, stubTitleColor);
            TextViewBindingAdapter.setText(this.textViewLineItems, stubLineItemsGetValueOrNull);
            ViewBindingAdapterStatic.setVisibility(this.textViewLineItems, stubLineItemsIsDefined, false);
            TextViewBindingAdapter.setText(this.textViewOfferRemaining, stubRemainingPrice);
            ViewBindingAdapterStatic.setVisibility(this.textViewOfferRemaining, stubIsFreeItem, false);
            TextViewBindingAdapter.setText(this.textViewPrice, stubPrice);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTextColor(this.textViewPrice, stubTitleColor);
            TextViewBindingAdapter.setText(this.textViewQuantity, stubQuantity);
            TextViewBindingAdapter.setText(this.textViewSpecialInstructions, stubSpecialInstructionsGetValueOrNull);
            ViewBindingAdapterStatic.setVisibility(this.textViewSpecialInstructions, stubSpecialInstructionsIsDefined, false);
            ViewBindingAdapterStatic.setVisibility(this.viewDivider, stubShowDivider, false);
        }
    }
        /* flag mapping
            flag 0 (0x1L): stub
            flag 1 (0x2L): null
        flag mapping end*/
}
