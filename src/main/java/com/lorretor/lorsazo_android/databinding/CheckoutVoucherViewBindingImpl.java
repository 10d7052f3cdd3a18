/*
 * Fills the voucher row from a VoucherViewStub. setItem, or setVariable with id 11, stores the
 * stub, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, reads eight values from the stub
 * once, and, when either bit is set, pushes text, text color, visibility and all-caps into the
 * code, description and discount views. A null stub yields null texts, color 0, visibility 0 and
 * all-caps off.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class CheckoutVoucherViewBindingImpl extends CheckoutVoucherViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 3 (root, code, description, discount) are not in this id map and mapBindings
        // fills them another way; the id-only views take 4 to 8, nine slots in all.
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.deleteProgress, 5);
        sViewsWithIds.put(R.id.deleteButton, 6);
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
    }

    public CheckoutVoucherViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CheckoutVoucherViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Clears the tags on the four views that receive bound values; setRootTag then stores this
        // binding on the root.
        this.addVoucherView.setTag(null);
        this.code.setTag(null);
        this.description.setTag(null);
        this.discount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all bit; executeBindings tests 0x3, so this bit or
                // the item bit triggers the same full refresh.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 11 is the id this binding uses for item, the same id sent to notifyPropertyChanged; any
        // other id returns false so the caller knows the variable is not in this layout.
        if (11 == variableId) {
            setItem((ca.lorsazo.customer.features.checkout.ui.voucher.VoucherViewStub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ca.lorsazo.customer.features.checkout.ui.voucher.VoucherViewStub Item) {
        // The field is written outside the lock, but the flag is set inside it so it pairs with
        // the snapshot taken in executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 11 that it changed, then asks for a rebind, which runs
        // executeBindings later rather than inside this call.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setItem that arrives during the
        // view updates sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDiscount = null;
        int itemDiscountTextColor = 0;
        boolean itemIsAllCaps = false;
        java.lang.String itemDescription = null;
        int itemCodeTextColor = 0;
        int itemDiscountVisibility = 0;
        int itemDescriptionVisibility = 0;
        java.lang.String itemCode = null;
        // Reading mItem once into a local means a concurrent setItem cannot switch stubs halfway
        // through one pass.
        ca.lorsazo.customer.features.checkout.ui.voucher.VoucherViewStub item = mItem;

        // After setItem alone the flags are 0x1, and 0x1 & 0x3 = 1, so the values are read; after
        // invalidateAll, 0x2 & 0x3 = 2 takes the same path; 0 skips everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults above stay: null texts, colors 0, visibility 0
                // (View.VISIBLE) and all-caps false.
                if (item != null) {
                    // read item.discount
                    itemDiscount = item.getDiscount();
                    // read item.discountTextColor
                    itemDiscountTextColor = item.getDiscountTextColor();
                    // read item.isAllCaps
                    itemIsAllCaps = item.isAllCaps();
                    // read item.discountVisibility
                    itemDiscountVisibility = item.getDiscountVisibility();
                    // read item.codeTextColor
                    itemCodeTextColor = item.getCodeTextColor();
                    // read item.descriptionVisibility
                    itemDescriptionVisibility = item.getDescriptionVisibility();
                    // read item.code
                    itemCode = item.getCode();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts go through TextViewBindingAdapter.setText rather than straight to the view.
            TextViewBindingAdapter.setText(this.code, itemCode);
            // Colors go through ViewBindingAdapterStatic.setTextColor, so how a color of 0 from a
            // null item is handled depends on that adapter.
            ViewBindingAdapterStatic.setTextColor(this.code, itemCodeTextColor);
            TextViewBindingAdapter.setText(this.description, itemDescription);
            this.description.setVisibility(itemDescriptionVisibility);
            TextViewBindingAdapter.setText(this.discount, itemDiscount);
            this.discount.setVisibility(itemDiscountVisibility);
            ViewBindingAdapterStatic.setTextColor(this.discount, itemDiscountTextColor);
            // setAllCaps exists from API 14, so the call is guarded by the SDK level the binding
            // reports.
            if (getBuildSdkInt() >= 14) {
                this.code.setAllCaps(itemIsAllCaps);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
