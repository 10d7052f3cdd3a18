/*
 * Connects fragment_social_link_account to a SocialLinkAccountViewModel. The constructor finds
 * eight views, and executeBindings pushes the email text, progress flag, click consumer and
 * enabled flag from the view model into the views through the binding component's adapters. setVm
 * and invalidateAll record pending work in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those flags; because its mask covers both bits, it rebinds all bound views whenever
 * any bit is set.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentSocialLinkAccountBindingImpl extends FragmentSocialLinkAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 4 to 7; slots 0 to 3 are the root, the email field, the progress layout and
     * the button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.emailTextLayout, 6);
        sViewsWithIds.put(R.id.termOfServiceFragment, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 2 holds the progress layout, kept privately because the base class declares no field
     * for it.
     */
    @NonNull
    private final ca.lorsazo.customer.uikit.components.MaterialProgressLayout mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;

    public FragmentSocialLinkAccountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSocialLinkAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Rejects a missing binding component at construction rather than on the first pass.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        // The email field sits in slot 1 and is passed to super as emailEditText, so its tag is
        // cleared through that field.
        this.emailEditText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass, with flag 0x2, binds all four targets before any view model arrives,
        // passing null to each adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone is enough for a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction on, since the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 routes to setVm; a value that is not a SocialLinkAccountViewModel throws
        // ClassCastException, and any other id returns false.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.profile.ui.social.SocialLinkAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.profile.ui.social.SocialLinkAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: a pending 0x2 becomes 0x3; either bit passes the 0x3 test in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the constructor passes a count of 0), so this never asks
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; bits set by a concurrent setVm after this point
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.profile.ui.social.SocialLinkAccountViewModel vm = mVm;
        io.reactivex.Observable<java.lang.String> vmEmailText = null;
        io.reactivex.Observable<java.lang.Boolean> vmLinkAccountProgressVisible = null;
        io.reactivex.functions.Consumer vmLinkAccountButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmLinkButtonEnabled = null;

        // Only the email text is read for the email field; no enabled stream is bound to it, so
        // this binding never changes that field's enabled state.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves all four locals null.
                if (vm != null) {
                    // read vm.getEmailText()
                    vmEmailText = vm.getEmailText();
                    // read vm.getLinkAccountProgressVisible()
                    vmLinkAccountProgressVisible = vm.getLinkAccountProgressVisible();
                    // read vm.getLinkAccountButtonClicked()
                    vmLinkAccountButtonClicked = vm.getLinkAccountButtonClicked();
                    // read vm.getLinkButtonEnabled()
                    vmLinkButtonEnabled = vm.getLinkButtonEnabled();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The email text is display-only here: setText receives an Observable, not a Relay.
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.emailEditText, vmEmailText);
            this.mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mboundView2, vmLinkAccountProgressVisible);
            // The same button in slot 3 receives both the click consumer and the enabled stream.
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView3, vmLinkAccountButtonClicked);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.mboundView3, vmLinkButtonEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
