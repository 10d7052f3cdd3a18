/*
 * Binds the email sign-up screen's button and progress layout to a click consumer and two Boolean
 * streams from SignUpWithEmailViewModel. A dirty-flag word records what changed: setVm sets bit
 * 0x1, invalidateAll sets bit 0x2, and each of them requests a rebind. executeBindings later
 * snapshots and clears the word under a lock, reads the model's three members when a bit in 0x3 is
 * set, and hands them to the binding component's adapters. The constructor must run mapBindings
 * first, because the superclass fields are filled from the array it returns.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.lorsazo.customer.extras.databinding.ProgressViewLayoutBindingAdapter;
import ca.lorsazo.customer.features.authentication.ui.signupemail.SignUpWithEmailViewModel;

import com.lorretor.lorsazo_android.R;

import io.reactivex.functions.Consumer;

public class FragmentSignupWithEmailBindingImpl extends FragmentSignupWithEmailBinding    {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new vm and bit 0x2 a full invalidation; the constructor's invalidateAll
     * replaces this initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar,3);
        sViewsWithIds.put(R.id.scrollView,4);
        sViewsWithIds.put(R.id.termOfServiceFragment,5);
    }

    public FragmentSignupWithEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, covering the highest index, 5, registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSignupWithEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        // Checks up front that a binding component is present, because executeBindings reaches
        // both adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ProgressViewLayoutBindingAdapter.class);

        // Clearing the tags removes the markers that mapBindings used to find these three bound
        // views.
        this.signUpButton.setTag(null);
        this.signUpButtonProgress.setTag(null);
        this.signUpWithEmailFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is folded into the full rebind; either
            // bit passes the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the generated id of the "vm" variable
        if (34 == variableId) {
            setVm((SignUpWithEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SignUpWithEmailViewModel Vm) {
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
        // Copying and resetting under the same lock that setVm and invalidateAll use keeps a flag
        // set while bindings run for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Consumer<kotlin.Unit> vmSignUpButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmSignUpButtonEnabled = null;
        io.reactivex.Observable<java.lang.Boolean> vmSignUpButtonProgressVisible = null;
        SignUpWithEmailViewModel vm = this.mVm;

        // Example: after setVm alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the getters run;
        // with a zero word, nothing is read or rebound.
        if ((dirtyFlags & 0x3L) != 0) {if (vm != null) {vmSignUpButtonProgressVisible = vm.getSignUpButtonProgressVisible();
        vmSignUpButtonEnabled = vm.getSignUpButtonEnabled();
        vmSignUpButtonClicked = vm.getSignUpButtonClicked();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        mBindingComponent.getViewBindingAdapter().setClickListener(this.signUpButton, vmSignUpButtonClicked);
        mBindingComponent.getViewBindingAdapter().setEnabled(this.signUpButton, vmSignUpButtonEnabled);
        mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.signUpButtonProgress, vmSignUpButtonProgressVisible);
    }
}
}
