/*
 * Connects the cart button's views to a CartButtonViewModel through the binding component's
 * ViewBindingAdapter and TextViewBindingAdapter. setVm or setVariable stores the model and flags
 * it, and requestRebind schedules executeBindings, which reads the flags and pushes the model's
 * listener, visibilities and texts to the views in one pass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;
import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonViewModel;

import com.lorretor.lorsazo_android.R;

/**
 * Binds the cart button's views to its view model: a click goes to buttonClicked, and the icon,
 * quantity, price and progress follow the model's text and visibility streams.
 */
public class FragmentCartButtonBindingImpl extends FragmentCartButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cart_button_bag_icon, 1);
        sViewsWithIds.put(R.id.cart_button_quantity, 2);
        sViewsWithIds.put(R.id.cart_button_price, 3);
        // Layout order puts quantity in slot 2 and price in slot 3, while the base class takes
        // price before quantity.
        sViewsWithIds.put(R.id.cart_button_progress, 4);
    }

    public FragmentCartButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCartButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Fails at construction if no binding component was supplied, because executeBindings
        // reads both adapters from mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything as stale; bit 0x1 is kept for a new vm.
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
        // 34 is the id of the "vm" variable
        if (34 == variableId) {
            setVm((CartButtonViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable CartButtonViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps an earlier 0x2, so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's listeners that property 34 changed before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setVm during binding sets fresh bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartButtonViewModel vm = mVm;
        // After setVm the flags read 0x1 (or 0x3 with invalidateAll pending), and 0x1 & 0x3 is 1,
        // so binding runs; with a null vm nothing is touched and the views keep their last values.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            // The click listener goes on the root, so the whole button area reacts to a tap.
            mBindingComponent.getViewBindingAdapter().setClickListener(getRoot(), vm.getButtonClicked());
            mBindingComponent.getViewBindingAdapter().setVisibility(this.cartButtonBagIcon, vm.getBagIconVisible(), false);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.cartButtonQuantity, vm.getQuantityVisible(), false);
            mBindingComponent.getTextViewBindingAdapter().setText(this.cartButtonQuantity, vm.getQuantityText());
            mBindingComponent.getViewBindingAdapter().setVisibility(this.cartButtonPrice, vm.getPriceVisible(), false);
            mBindingComponent.getTextViewBindingAdapter().setText(this.cartButtonPrice, vm.getPriceText());
            mBindingComponent.getViewBindingAdapter().setVisibility(this.cartButtonProgress, vm.getProgressVisible(), false);
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
