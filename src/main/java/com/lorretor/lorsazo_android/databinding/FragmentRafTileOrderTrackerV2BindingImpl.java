/*
 * Concrete binding for the tile layout: it maps the seven views once, and on each binding pass
 * reads four values from the vm and hands them to the component's view and text adapters. setVm
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings copies and
 * clears those bits under the lock before doing any work. No observable fields are tracked, so
 * only a new vm or a full invalidation leads to a rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;
import ca.lorsazo.customer.features.order.ui.raf.RafComponent;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentRafTileOrderTrackerV2BindingImpl extends FragmentRafTileOrderTrackerV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; six views are found by tag in slots 0 to 5, and only the
        // main image is found by id, at slot 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frtot_main_image, 6);
    }

    public FragmentRafTileOrderTrackerV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, one per view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRafTileOrderTrackerV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Construction fails here when no binding component was supplied, since executeBindings
        // gets both of its adapters from mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        // Only views located by tag have their tags reset; the main image was found by id and is
        // left as it is.
        this.frtotDimmingView.setTag(null);
        this.frtotInviteFriend.setTag(null);
        this.frtotLongDescription.setTag(null);
        this.frtotRafRoot.setTag(null);
        this.frtotRafTile.setTag(null);
        this.frtotShortDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidation bit; executeBindings tests the mask 0x3, so
                // this bit alone triggers a complete pass even while vm is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own flags count.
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
        // 34 is the id of the "vm" variable
        if (34 == variableId) {
            setVm((RafComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RafComponent Vm) {
        // The field is written before the flag is raised, so a pass started by requestRebind reads
        // the new vm; notifyPropertyChanged(34) then tells listeners on this binding that vm
        // changed.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // The copy and the reset happen in one locked step, so a setVm that arrives during this
        // pass raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RafComponent vm = mVm;
        // These stay null when vm is null, so every adapter call below then gets null.
        Consumer vmRafButtonClicked = null;
        Consumer vmReferAFriendClicked = null;
        Observable<String> vmRafLongDescription = null;
        Observable<String> vmRafShortDescription = null;

        // 0x3 covers bit 0 (new vm) and bit 1 (invalidateAll); example: after only setVm,
        // dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the four getters run.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    vmRafButtonClicked = vm.getRafButtonClicked();
                    vmReferAFriendClicked = vm.getReferAFriendClicked();
                    vmRafLongDescription = vm.getRafLongDescription();
                    vmRafShortDescription = vm.getRafShortDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The dimming view and the tile share the one Consumer vmRafButtonClicked, while the
            // invite button gets vmReferAFriendClicked; both texts are passed to the text adapter
            // as Observable<String> values rather than plain strings.
            mBindingComponent.getViewBindingAdapter().setClickListener(this.frtotDimmingView, vmRafButtonClicked);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.frtotInviteFriend, vmReferAFriendClicked);
            mBindingComponent.getTextViewBindingAdapter().setText(this.frtotLongDescription, vmRafLongDescription);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.frtotRafTile, vmRafButtonClicked);
            mBindingComponent.getTextViewBindingAdapter().setText(this.frtotShortDescription, vmRafShortDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
