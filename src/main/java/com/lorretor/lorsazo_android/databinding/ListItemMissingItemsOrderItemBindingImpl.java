/*
 * Fills one missing-items order item row from a MissingItemsOrderItemViewStub. Quantity and name
 * use the regular colour, and options and instructions use the secondary colour. The options and
 * instructions views also have their visibility driven by the stub's hasOptions and
 * hasInstructions flags. setItem marks dirty bit 0x1 and invalidateAll marks bit 0x2, and
 * executeBindings consumes both under a lock before re-reading every value. Colours pass through
 * the binding component's TextViewBindingAdapter, which the constructor requires to exist.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderItemViewStub;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemMissingItemsOrderItemBindingImpl extends ListItemMissingItemsOrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root layout, held only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMissingItemsOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five mapped views: the root at index 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMissingItemsOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the array index order matches the superclass parameter order: amount 1, name 2,
        // options 3, instructions 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Stops construction if the component lacks the app's TextViewBindingAdapter, which every
        // setTextColor call in executeBindings relies on.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.miodItemAmount.setTag(null);
        this.miodItemName.setTag(null);
        this.miodItemOptions.setTag(null);
        this.miodSpecialInstructions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. executeBindings tests it together with 0x1 under the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted and routed to setItem. Any other id returns false.
        if (11 == variableId) {
            setItem((MissingItemsOrderItemViewStub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MissingItemsOrderItemViewStub Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 11, the same id setVariable matches, before scheduling a
        // rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside one lock means a setItem during binding re-marks the
            // flags and forces another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOptions = null;
        int itemSecondaryColor = 0;
        int itemRegularColor = 0;
        java.lang.String itemInstructions = null;
        boolean itemHasInstructions = false;
        MissingItemsOrderItemViewStub item = mItem;
        java.lang.String itemQuantity = null;
        java.lang.String itemName = null;
        boolean itemHasOptions = false;

        // Any dirty bit re-reads all eight values. With a null item, the strings stay null, the
        // colours stay 0 and both has-flags stay false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.options
                    itemOptions = item.getOptions();
                    // read item.secondaryColor
                    itemSecondaryColor = item.getSecondaryColor();
                    // read item.regularColor
                    itemRegularColor = item.getRegularColor();
                    // read item.instructions
                    itemInstructions = item.getInstructions();
                    // read item.hasInstructions
                    itemHasInstructions = item.getHasInstructions();
                    // read item.quantity
                    itemQuantity = item.getQuantity();
                    // read item.name
                    itemName = item.getName();
                    // read item.hasOptions
                    itemHasOptions = item.getHasOptions();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Amount and name share the regular colour, so a single stub colour change recolours
            // both views together.
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.miodItemAmount, itemRegularColor);
            TextViewBindingAdapter.setText(this.miodItemAmount, itemQuantity);
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.miodItemName, itemRegularColor);
            TextViewBindingAdapter.setText(this.miodItemName, itemName);
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.miodItemOptions, itemSecondaryColor);
            TextViewBindingAdapter.setText(this.miodItemOptions, itemOptions);
            // Text is set before visibility, so the options view always receives the latest string
            // even when hasOptions is false.
            ViewBindingAdapterStatic.setVisibility(this.miodItemOptions, itemHasOptions, false);
            this.mBindingComponent.getTextViewBindingAdapter().setTextColor(this.miodSpecialInstructions, itemSecondaryColor);
            TextViewBindingAdapter.setText(this.miodSpecialInstructions, itemInstructions);
            // Instructions follow the same pattern as options, with hasInstructions controlling
            // visibility after the text is set.
            ViewBindingAdapterStatic.setVisibility(this.miodSpecialInstructions, itemHasInstructions, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
