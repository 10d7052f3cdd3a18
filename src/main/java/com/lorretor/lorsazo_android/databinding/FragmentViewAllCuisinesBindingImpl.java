/*
 * Concrete binding for the all-cuisines layout: it locates seven views, makes the included cart
 * message binding its only observed field, and forwards invalidation, the lifecycle owner and
 * pending-binding checks to that child. A change reported by the child raises dirty bit 0x1, and a
 * full invalidate sets 0x4. executeBindings clears the bits and then runs the child's bindings.
 * The view model is stored for getVm, but executeBindings reads nothing from it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import ca.lorsazo.customer.features.cuisine.ui.viewall.ViewAllCuisinesViewModel;

import com.lorretor.lorsazo_android.R;

@SuppressWarnings("unchecked")
public class FragmentViewAllCuisinesBindingImpl extends FragmentViewAllCuisinesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for seven view slots. The view_cart_message include sits inside slot 1, the
        // ConstraintLayout, and its binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_cart_message"},
            new int[] {2},
            new int[] {R.layout.view_cart_message});
        // Views that have ids but no expressions get fixed slots 3 to 6, and the private
        // constructor reads them back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fvac_toolbar, 3);
        sViewsWithIds.put(R.id.cf_cuisines, 4);
        sViewsWithIds.put(R.id.cart_button_container, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentViewAllCuisinesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the local field count. Field 0 holds the cart message binding, so onFieldChange can
     * route its changes.
     */
    private FragmentViewAllCuisinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Registers the included binding as a child, so its change notifications reach
        // onFieldChange as local field 0.
        setContainedBinding(this.cartMessage);
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing into them, then invalidates the child before
     * scheduling one rebind for both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        cartMessage.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first and then the child, so a pending cart message update
     * on its own still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            setVm((ca.lorsazo.customer.features.cuisine.ui.viewall.ViewAllCuisinesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ViewAllCuisinesViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * Passes the owner on, so the included layout shares the same lifecycle owner as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cartMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartMessage((com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartMessage(ViewCartMessageBinding CartMessage, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No flag is tested here. The pass resets every bit and then lets the cart message binding run
     * its own pending work.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cartMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
