/*
 * Wires the social create-account layout to a SocialCreateAccountViewModel. The constructor finds
 * the ten views. executeBindings reads the view model's streams and passes them to the binding
 * component's adapters. setVm and invalidateAll record pending work in mDirtyFlags and request a
 * rebind. Only the name and email fields, their enabled state, the progress layout and the create
 * button receive values; the other views are exposed for the fragment. A binding component that
 * provides the adapters must be supplied, because every value goes through mBindingComponent.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentSocialCreateAccountBindingImpl extends FragmentSocialCreateAccountBinding {

    /**
     * There are no included layouts, so mapBindings only has to fill view slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 through 9 of the bindings array; slots 0 to 4 hold the root and the
     * views the layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.nameTextLayout, 7);
        sViewsWithIds.put(R.id.emailTextLayout, 8);
        sViewsWithIds.put(R.id.termOfServiceFragment, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 3 holds the progress layout, whose visibility follows the view model; it is kept
     * privately because the base class declares no field for it.
     */
    @NonNull
    private final ca.lorsazo.customer.uikit.components.MaterialProgressLayout mboundView3;
    /**
     * Slot 4 holds the create button, which receives both the click consumer and the enabled
     * stream.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;

    public FragmentSocialCreateAccountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 through 9, which is the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSocialCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Fails here at construction if no binding component was given, rather than on the first
        // executeBindings, which dereferences mBindingComponent.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        // Clears the binding marker tag that mapBindings used to find this view.
        this.emailEditText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.nameEditText.setTag(null);
        // Records this binding on the root so the root view can later be mapped back to it.
        setRootTag(root);
        // Sets flag 0x2 and schedules a first pass, so views are bound even if setVm is never
        // called; with vm still null, that pass hands null to each adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full rebind replaces any pending vm bit, since 0x2
                // alone already passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true, because the field's initial all-ones value counts as pending until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 belongs to this layout and it routes to setVm. The unchecked cast
        // throws ClassCastException for a value of another type. Any other id returns false and
        // changes nothing.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.authentication.ui.social.SocialCreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.authentication.ui.social.SocialCreateAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; ORing keeps a pending 0x2 intact.
            mDirtyFlags |= 0x1L;
        }
        // Property 34 is notified before the rebind is requested, so listeners see the new vm
        // while the views still show the old values.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding was built with zero local fields, so no observed object can
        // trigger a rebind; only setVm and invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a setVm arriving during this pass sets
            // bits again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so both blocks below work on the same view model even if setVm runs at
        // the same time.
        ca.lorsazo.customer.features.authentication.ui.social.SocialCreateAccountViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> vmEmailEnabled = null;
        io.reactivex.Observable<java.lang.Boolean> vmCreateButtonProgressVisible = null;
        io.reactivex.Observable<java.lang.Boolean> vmCreateButtonEnabled = null;
        io.reactivex.Observable<java.lang.String> vmEmailText = null;
        com.jakewharton.rxrelay2.Relay vmNameText = null;
        io.reactivex.functions.Consumer vmCreateButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmNameEnabled = null;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the streams are
        // read; after setVm, 0x1 passes too. The mask covers both bits, so in this layout every
        // pass rebinds everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm, the locals stay null and each adapter below receives null.
                if (vm != null) {
                    // read vm.getEmailEnabled()
                    vmEmailEnabled = vm.getEmailEnabled();
                    // read vm.getCreateButtonProgressVisible()
                    vmCreateButtonProgressVisible = vm.getCreateButtonProgressVisible();
                    // read vm.getCreateButtonEnabled()
                    vmCreateButtonEnabled = vm.getCreateButtonEnabled();
                    // read vm.getEmailText()
                    vmEmailText = vm.getEmailText();
                    // read vm.getNameText()
                    vmNameText = (com.jakewharton.rxrelay2.Relay) vm.getNameText();
                    // read vm.getCreateButtonClicked()
                    vmCreateButtonClicked = vm.getCreateButtonClicked();
                    // read vm.getNameEnabled()
                    vmNameEnabled = vm.getNameEnabled();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each adapter is called on every pass, so after setVm(null) they receive null in
            // place of the old streams.
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.emailEditText, vmEmailText);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.emailEditText, vmEmailEnabled);
            this.mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mboundView3, vmCreateButtonProgressVisible);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView4, vmCreateButtonClicked);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.mboundView4, vmCreateButtonEnabled);
            // The name field is given the Relay itself, which both accepts and emits values, while
            // the email field only gets an Observable to display.
            this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.nameEditText, vmNameText);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.nameEditText, vmNameEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
