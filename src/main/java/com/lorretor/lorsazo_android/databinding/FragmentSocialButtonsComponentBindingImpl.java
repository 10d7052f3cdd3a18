/*
 * Connects the social sign-in buttons to SocialButtonsViewModel: for three pairs of button and
 * progress layout, it binds a click Consumer and a Boolean Observable for progress visibility.
 * Only the Facebook pair is public in the superclass. The Apple pair sits at array slots 1 and 2
 * and the Google pair at 5 and 6, held in private fields. setVm and invalidateAll set bits in a
 * dirty word and request a rebind, and executeBindings clears the word under a lock and reapplies
 * all six bindings whenever bit 0x1 or 0x2 was set.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.lorsazo.customer.extras.databinding.ProgressViewLayoutBindingAdapter;
import ca.lorsazo.customer.features.profile.ui.social.SocialButtonsViewModel;

import io.reactivex.functions.Consumer;

public class FragmentSocialButtonsComponentBindingImpl extends FragmentSocialButtonsComponentBinding    {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means a new vm and 0x2 a full invalidation; the constructor's invalidateAll
     * overwrites this start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    private final ca.lorsazo.customer.uikit.components.MaterialProgressLayout mboundView1;
    private final com.google.android.material.button.MaterialButton mboundView2;
    private final ca.lorsazo.customer.uikit.components.MaterialProgressLayout mboundView5;
    private final com.google.android.material.button.MaterialButton mboundView6;
    public FragmentSocialButtonsComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 3 and 4 are the Facebook progress layout and
        // button, and 1, 2, 5 and 6 are the private views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSocialButtonsComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[3]
        );
        // Every adapter call in executeBindings goes through mBindingComponent, so a component
        // must be present before any binding runs.
        ensureBindingComponentIsNotNull(ProgressViewLayoutBindingAdapter.class);

        this.facebookButton.setTag(null);
        this.facebookButtonProgress.setTag(null);
        // The root at slot 0 is kept only to clear its tag; no binding targets it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2 rather than ORing; the result still passes the
            // 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero word means executeBindings has work left; the word is zero only after a
            // pass with no change since.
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
            setVm((SocialButtonsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than 34 returns false and leaves the current model untouched.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SocialButtonsViewModel Vm) {
        // Stores the model before setting bit 0x1, so the rebind it schedules reads the new value;
        // notifyPropertyChanged(34) first tells observers of this binding.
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
        synchronized(this) {
            // The snapshot-and-clear keeps a setVm that arrives during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Consumer vmFacebookButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmAppleButtonProgressVisible = null;
        io.reactivex.Observable<java.lang.Boolean> vmGoogleButtonProgressVisible = null;
        Consumer vmAppleButtonClicked = null;
        Consumer vmGoogleButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmFacebookButtonProgressVisible = null;
        // When vm is null, all six locals stay null, and each adapter below then receives null.
        SocialButtonsViewModel vm = this.mVm;

        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so all six getters
        // run when a model is set.
        if ((dirtyFlags & 0x3L) != 0) {if (vm != null) {vmAppleButtonProgressVisible = vm.getAppleButtonProgressVisible();
        vmGoogleButtonProgressVisible = vm.getGoogleButtonProgressVisible();
        vmAppleButtonClicked = vm.getAppleButtonClicked();
        vmGoogleButtonClicked = vm.getGoogleButtonClicked();
        vmFacebookButtonProgressVisible = vm.getFacebookButtonProgressVisible();
        vmFacebookButtonClicked = vm.getFacebookButtonClicked();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The Facebook pair is reached through the public fields; the next four calls target the
        // private Apple views (slots 1 and 2) and Google views (slots 5 and 6).
        mBindingComponent.getViewBindingAdapter().setClickListener(this.facebookButton, vmFacebookButtonClicked);
        mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.facebookButtonProgress, vmFacebookButtonProgressVisible);
        mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mboundView1, vmAppleButtonProgressVisible);
        mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView2, vmAppleButtonClicked);
        mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mboundView5, vmGoogleButtonProgressVisible);
        mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView6, vmGoogleButtonClicked);
    }
}
}
