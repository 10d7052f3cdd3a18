/*
 * Concrete binding for the step-3 trampoline layout. The static tables tell mapBindings where each
 * view sits in a 15-slot array, and the private constructor casts those slots into the inherited
 * fields. The dirty-flag methods record whether a rebind is due. This layout binds no expressions
 * of its own, so executeBindings only clears the flags and forwards to the included cart message
 * binding. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

public class FragmentStep3TrampolineBindingImpl extends FragmentStep3TrampolineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the bindings array. Slot 0 is the root CoordinatorLayout, 1 is the
        // ConstraintLayout that hosts the include, 2 is the included binding, and 3 to 14 are the
        // views listed below by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Marks slot 2 as a view_cart_message include placed inside the view at slot 1, so
        // mapBindings stores a ViewCartMessageBinding in that slot instead of a view.
        sIncludes.setIncludes(1, 
            new String[] {"view_cart_message"},
            new int[] {2},
            new int[] {com.lorretor.lorsazo_android.R.layout.view_cart_message});
        // Maps views found by resource id to the slot that the private constructor reads them
        // from. The slot numbers must stay in step with the casts in that constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.step3_skeleton_image, 3);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.step3_skeleton_back_button, 4);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.step3_skeleton_favourite_button, 5);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.step3_skeleton_search_card_container, 6);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.search_appbar_edittext, 7);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.step3_skeleton_loading_indicator, 8);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.step3_skeleton_title, 9);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.step3_skeleton_info_icon, 10);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.step3_skeleton_time, 11);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.step3_skeleton_fee, 12);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.cart_button_container, 13);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.bottom_navigation, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStep3TrampolineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the final fields can be assigned, so its array is passed
        // to the private constructor through this chained call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentStep3TrampolineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: field 0 is the included cart message, which onFieldChange
        // handles. Each index here must match sIncludes and sViewsWithIds, or a cast fails or a
        // field receives the wrong view.
        super(bindingComponent, root, 1
            , (BottomNavigationView) bindings[14]
            , (FrameLayout) bindings[13]
            , (ViewCartMessageBinding) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[7]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (CardView) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (ProgressBar) bindings[8]
            , (CardView) bindings[6]
            , (CardView) bindings[11]
            , (CardView) bindings[9]
            );
        // Links the included binding to this one, so executeBindingsOn below runs its pending
        // work.
        setContainedBinding(this.cartMessage);
        // Clears the tag that mapBindings used to locate this view and the root below.
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns the
        // existing binding.
        setRootTag(root);
        // Leaves the binding dirty, so the first pass also rebinds the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits. 0x2 is the whole-layout flag, and
                // onChangeCartMessage sets only 0x1.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views are rebound in the same pass.
        cartMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this layout's flags or the included binding are dirty.
        if (cartMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the include's lifecycle-aware expressions observe the same
        // lifecycle as this layout's.
        cartMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the cart message binding, exists. Any other id reports no change by
        // returning false.
        switch (localFieldId) {
            case 0 :
                return onChangeCartMessage((com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartMessage(com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding CartMessage, int fieldId) {
        // fieldId 0 is the whole-object change id, BR._all. Only that id sets flag 0x1, and
        // property-level changes are ignored.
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
            // No view here reads the flags, so they are only reset, and then the include runs its
            // own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cartMessage);
    }
}
