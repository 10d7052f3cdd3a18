/*
 * Concrete binding for the favourites layout: it observes two included bindings, the empty state
 * and the cart message, and passes the view model's browse-click consumer into the empty state.
 * Each source of change has its own dirty bit: empty state 0x1, cart message 0x2, view model 0x4
 * and full invalidate 0x8. setVm and invalidateAll set bits and schedule a rebind. executeBindings
 * copies and clears the bits under the lock, then pushes values and runs both children.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import ca.lorsazo.customer.favourites.api.ui.ViewAllFavouritesViewModel;

import com.lorretor.lorsazo_android.R;

import io.reactivex.functions.Consumer;

@SuppressWarnings("unchecked")
public class FragmentViewAllFavouritesBindingImpl extends FragmentViewAllFavouritesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots. Both includes hang off slot 0, the root; the empty state is bound into
        // slot 1 and the cart message into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_favourites_empty", "view_cart_message"},
            new int[] {1, 2},
            new int[] {R.layout.view_favourites_empty, R.layout.view_cart_message});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_view_all_favourites_tiles, 3);
        sViewsWithIds.put(R.id.bottom_container, 4);
        sViewsWithIds.put(R.id.cart_button_container, 5);
    }

    public FragmentViewAllFavouritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentViewAllFavouritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 is the empty-state binding and field 1 is the cart message,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) bindings[2]
            , (com.lorretor.lorsazo_android.databinding.ViewFavouritesEmptyBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registering both children lets their change notifications arrive through onFieldChange.
        setContainedBinding(this.cartMessage);
        setContainedBinding(this.fragmentViewAllFavouritesEmpty);
        this.fragmentViewAllFavouritesRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x8 makes the next pass push the browse-click value again, even when the view model
     * has not changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        fragmentViewAllFavouritesEmpty.invalidateAll();
        cartMessage.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any of this binding's own bits is set or either child still has bindings
     * waiting to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentViewAllFavouritesEmpty.hasPendingBindings()) {
            return true;
        }
        if (cartMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the binding id of the "vm" variable
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.favourites.api.ui.ViewAllFavouritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the vm bit, notifies observers of property 34 and schedules a rebind. The value itself
     * is read later in executeBindings, so several calls before one frame lead to a single pass.
     */
    @Override
    public void setVm(@Nullable ViewAllFavouritesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentViewAllFavouritesEmpty.setLifecycleOwner(lifecycleOwner);
        cartMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentViewAllFavouritesEmpty((com.lorretor.lorsazo_android.databinding.ViewFavouritesEmptyBinding) object, fieldId);
            case 1 :
                return onChangeCartMessage((com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which is outside the 0xc mask, so the next pass only re-runs the child and pushes
     * no new value.
     */
    private boolean onChangeFragmentViewAllFavouritesEmpty(ViewFavouritesEmptyBinding FragmentViewAllFavouritesEmpty, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartMessage(ViewCartMessageBinding CartMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags inside the lock lets changes that arrive during this pass set
     * fresh bits for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Consumer vmBrowseClicked = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.favourites.api.ui.ViewAllFavouritesViewModel vm = mVm;
        // 0xc is the vm bit 0x4 plus the invalidate bit 0x8. After setVm the flags are 0x4, 0x4 &
        // 0xc is nonzero, and the consumer is read. After only a cart message change the flags are
        // 0x2, and the test fails. A null vm leaves the consumer null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (vm != null) {
                    // read vm.getBrowseClicked()
                    vmBrowseClicked = vm.getBrowseClicked();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Pushed before the child runs its own bindings below, so the child sees the new
            // consumer in the same pass.
            fragmentViewAllFavouritesEmpty.setBrowseClicked(vmBrowseClicked);
        }
        executeBindingsOn(fragmentViewAllFavouritesEmpty);
        executeBindingsOn(cartMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentViewAllFavouritesEmpty
        flag 1 (0x2L): cartMessage
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
