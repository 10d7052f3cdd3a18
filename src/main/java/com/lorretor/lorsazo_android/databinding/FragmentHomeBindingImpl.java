/*
 * Binds the home screen by coordinating three included layouts rather than values from its model.
 * mapBindings fills ten slots: slots 2 to 4 hold nested bindings for the includes, and slots 5 to
 * 9 hold views found by id. The constructor registers the three nested bindings as children and
 * forwards invalidation, pending checks and the lifecycle owner to them. A whole-object change in
 * a child sets a dirty bit here, so this binding reruns. executeBindings sets no view values
 * itself; it clears its bits and flushes each child's pending bindings.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total; each setIncludes call names the slot of the containing view and the
        // slots its included bindings occupy.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0 is the root: the two splash screen layouts are included there, and their bindings
        // land in slots 3 and 4.
        sIncludes.setIncludes(0, 
            new String[] {"view_splash_screen_regular", "view_splash_screen_restaurants"},
            new int[] {3, 4},
            new int[] { R.layout.view_splash_screen_regular,
                            R.layout.view_splash_screen_restaurants});
        // Slot 1, the container, includes the cart message, whose binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_cart_message"},
            new int[] {2},
            new int[] { R.layout.view_cart_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.bottom_container, 6);
        sViewsWithIds.put(R.id.cart_button_container, 7);
        sViewsWithIds.put(R.id.bottom_navigation, 8);
        sViewsWithIds.put(R.id.dropdown_container, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included binding; onFieldChange numbers them 0 for the
        // restaurants splash, 1 for the regular splash and 2 for the cart message.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (com.lorretor.lorsazo_android.databinding.ViewSplashScreenRegularBinding) bindings[3]
            , (com.lorretor.lorsazo_android.databinding.ViewSplashScreenRestaurantsBinding) bindings[4]
            );
        // Registers the include as a child binding of this one.
        setContainedBinding(this.cartMessage);
        this.container.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.splashViewRegular);
        setContainedBinding(this.splashViewRestaurants);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full invalidate; bits 0x1, 0x2 and 0x4 come from the three
                // children through onFieldChange.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full rebind reaches every included view.
        cartMessage.invalidateAll();
        splashViewRegular.invalidateAll();
        splashViewRestaurants.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each child in turn; any single pending child is enough
        // to report true.
        if (cartMessage.hasPendingBindings()) {
            return true;
        }
        if (splashViewRegular.hasPendingBindings()) {
            return true;
        }
        if (splashViewRestaurants.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.home.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.home.ui.home.HomeViewModel Vm) {
        // Only stored for getVm; executeBindings in this class reads nothing from the model.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so the includes follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cartMessage.setLifecycleOwner(lifecycleOwner);
        splashViewRegular.setLifecycleOwner(lifecycleOwner);
        splashViewRestaurants.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child; any id outside 0 to 2 returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSplashViewRestaurants((com.lorretor.lorsazo_android.databinding.ViewSplashScreenRestaurantsBinding) object, fieldId);
            case 1 :
                return onChangeSplashViewRegular((com.lorretor.lorsazo_android.databinding.ViewSplashScreenRegularBinding) object, fieldId);
            case 2 :
                return onChangeCartMessage((com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashViewRestaurants(com.lorretor.lorsazo_android.databinding.ViewSplashScreenRestaurantsBinding SplashViewRestaurants, int fieldId) {
        // fieldId 0 is a change to the whole child binding and sets bit 0x1; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplashViewRegular(com.lorretor.lorsazo_android.databinding.ViewSplashScreenRegularBinding SplashViewRegular, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartMessage(com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding CartMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Bits are cleared under the lock before the children run, so a child change during
            // this pass sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Flushes each child's pending bindings, in the order cart message, regular splash,
        // restaurants splash.
        executeBindingsOn(cartMessage);
        executeBindingsOn(splashViewRegular);
        executeBindingsOn(splashViewRestaurants);
    }
}
