/*
 * Concrete start-screen binding that collects seven views through mapBindings and binds four
 * view-model streams and listeners to the two buttons and the subtitle. setVm sets dirty bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings tests both against mask 0x3, so either one leads
 * to the same four adapter calls. Flags are taken and cleared under the lock before any view is
 * touched.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import io.reactivex.functions.Consumer;

public class FragmentStartBindingImpl extends FragmentStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only three views are found by id, in slots 4 to 6; slots 0 to 3 are
        // the views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.animationImage, 5);
        sViewsWithIds.put(R.id.logoImage, 6);
    }

    public FragmentStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. Casts must match slots, such as bindings[2] for getStartedButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Fails early without a binding component, since executeBindings calls its adapter getters
        // without null checks.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        this.getStartedButton.setTag(null);
        this.signUpButton.setTag(null);
        this.startFragment.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root so later lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x2, which the 0x3 mask still catches.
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
        // 34 is the variable id for the view model; a value of another type throws
        // ClassCastException at the cast.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.home.ui.start.StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.home.ui.start.StartViewModel Vm) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.home.ui.start.StartViewModel vm = mVm;
        io.reactivex.Observable<java.util.List<ca.lorsazo.customer.core_android.extras.TextPart>> vmSignUpButtonText = null;
        Consumer vmSignUpButtonClicked = null;
        Consumer vmGetStartedButtonClicked = null;
        io.reactivex.Observable<java.lang.String> vmSubtitleText = null;

        // Example: after setVm(null), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero. All four locals
        // stay null, so every adapter below receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.signUpButtonText
                    vmSignUpButtonText = vm.getSignUpButtonText();
                    // read vm.signUpButtonClicked()
                    vmSignUpButtonClicked = vm.getSignUpButtonClicked();
                    // read vm.subtitleText
                    vmSubtitleText = vm.getSubtitleText();
                    // read vm.getStartedButtonClicked()
                    vmGetStartedButtonClicked = vm.getGetStartedButtonClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getViewBindingAdapter().setClickListener(this.getStartedButton, vmGetStartedButtonClicked);
            // The sign-up text arrives as a stream of TextPart lists and goes through the
            // MaterialButton adapter, not the plain text adapter.
            mBindingComponent.getMaterialButtonBindingAdapter().setText(this.signUpButton, vmSignUpButtonText);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.signUpButton, vmSignUpButtonClicked);
            mBindingComponent.getTextViewBindingAdapter().setText(this.subtitleText, vmSubtitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
