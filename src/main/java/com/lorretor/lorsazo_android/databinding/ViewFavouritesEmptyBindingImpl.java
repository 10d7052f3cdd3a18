/*
 * Connects the empty-favourites layout to a single click callback. The constructor pulls five
 * views out of the inflated tree, stores them in the base binding and schedules a first bind.
 * Setting the callback through setBrowseClicked or setVariable marks a dirty bit and asks for a
 * rebind. executeBindings later reads and clears the bits under the object's lock, then installs
 * the callback on browseRestaurantsBtn through the component's ViewBindingAdapter.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewFavouritesEmptyBindingImpl extends ViewFavouritesEmptyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views found by resource id to their slots in the bindings array. Slots 0 and 1 are
        // not listed here; the root layout and the button fill them, and the constructor clears
        // their tags once they are read.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_fav, 2);
        sViewsWithIds.put(R.id.tv_fav_title, 3);
        sViewsWithIds.put(R.id.tv_fav_subtitle, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewFavouritesEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFavouritesEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Fails at construction when no component was given, since executeBindings calls
        // getViewBindingAdapter on it with no null check.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.browseRestaurantsBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending browseClicked bit is dropped; this loses
                // nothing, because the 0x3 mask in executeBindings treats this bit alone as a full
                // rebind.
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
        // Only id 1 is handled; any other id returns false, and a value that is not a Consumer
        // throws ClassCastException here.
        if (1 == variableId) {
            setBrowseClicked((io.reactivex.functions.Consumer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrowseClicked(@Nullable io.reactivex.functions.Consumer BrowseClicked) {
        this.mBrowseClicked = BrowseClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Taking the snapshot and clearing the flags in one locked step means a setter running
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.functions.Consumer browseClicked = mBrowseClicked;
        androidx.databinding.DataBindingComponent bindingComponent = mBindingComponent;

        // Mask 0x3 covers both bits, so either a new callback (0x1) or invalidateAll (0x2)
        // reinstalls the listener; after construction the flags are 0x2, and 0x2 & 0x3 = 0x2
        // passes. A null callback is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            bindingComponent.getViewBindingAdapter().setClickListener(this.browseRestaurantsBtn, (browseClicked));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): browseClicked
        flag 1 (0x2L): null
    flag mapping end*/
}
