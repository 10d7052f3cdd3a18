/*
 * Fills in the app bar search binding by mapping four view ids to slots in a bindings array and
 * passing those views to the parent constructor in the order it declares. With nothing to bind,
 * the dirty-flag cycle only sets flag 0 on `invalidateAll` and clears it in `executeBindings`.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentRestaurantDetailsAppbarSearchBindingImpl extends FragmentRestaurantDetailsAppbarSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Values are slots in the bindings array, and slot 0 is the root. For example, the clear
        // search icon maps to 4, and `bindings[4]` is cast to `ImageButton` as the second
        // constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_search_button, 1);
        sViewsWithIds.put(R.id.search_card_container, 2);
        sViewsWithIds.put(R.id.search_appbar_edittext, 3);
        sViewsWithIds.put(R.id.clear_search_icon, 4);
    }

    /**
     * All bits start set until `invalidateAll` in the constructor narrows them to flag 0.
     */
    private long mDirtyFlags = -1L;
    public FragmentRestaurantDetailsAppbarSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 5: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantDetailsAppbarSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Clears the container's tag before `setRootTag` places this binding on the root.
        this.searchAppbarContainer.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x1L` is flag 0 in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is pending. It stays so until `executeBindings` runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the only work is clearing the flags. Afterward
            // `hasPendingBindings` returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
