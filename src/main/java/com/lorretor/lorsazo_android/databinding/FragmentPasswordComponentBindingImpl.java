/*
 * Binds a password entry screen to a password view model. The screen is a constraint layout root
 * holding a text input layout, its edit text and an included validation banner binding. Setting
 * the model, a banner change or a full invalidation each sets bits in a shared dirty mask under
 * the object's lock and then requests a rebind. executeBindings later takes and clears that mask,
 * reads the model's hint, text, focus and error streams, and hands them to the binding component's
 * adapters. The banner is invalidated, given the lifecycle owner and executed along with this
 * binding, and its pending work counts toward hasPendingBindings.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lorretor.lorsazo_android.R;

public class FragmentPasswordComponentBindingImpl extends FragmentPasswordComponentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots are mapped: slot 0 is the root, slots 1 and 2 are the text layout and edit
        // text, and the include declared on the root fills slot 3 with the banner layout's own
        // binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"password_validation_banner_view"},
            new int[] {3},
            new int[] {R.layout.password_validation_banner_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPasswordComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the banner is the single observed child; its changes
        // reach onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (PasswordValidationBannerViewBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.passwordEditText.setTag(null);
        this.passwordTextLayout.setTag(null);
        // Registers the banner as a contained child so its later changes are routed to
        // onChangeBanner.
        setContainedBinding(this.banner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Construction fails when no binding component is supplied, because executeBindings calls
        // adapter getters on mBindingComponent.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextInputLayoutBindingAdapter.class);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and executeBindings tests mask 0x6, so every view
                // binding is reapplied even if no model has been set.
                mDirtyFlags = 0x4L;
        }
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner counts as pending here too.
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted and routed to setVm; any other id returns false so the
        // caller knows nothing was stored.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.components.password.PasswordComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.components.password.PasswordComponentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x2 is ORed in, so a pending banner or invalidate bit set earlier is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((PasswordValidationBannerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(PasswordValidationBannerViewBinding Banner, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the banner bit 0x1 is marked. For example, with a mask of 0x1, the test
                    // against 0x6 is zero, so the four view bindings are skipped and only the
                    // banner's own bindings run.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so flags set during this pass survive
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.functions.Consumer vmFocusChanged = null;
        io.reactivex.Observable<arrow.core.Option<java.lang.String>> vmErrorText = null;
        io.reactivex.Observable<java.lang.String> vmHintTextIoReactivexObservableString = null;
        com.jakewharton.rxrelay2.Relay<java.lang.String> vmText = null;
        ca.lorsazo.customer.components.password.PasswordComponentViewModel vm = mVm;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model all four locals stay null, and the adapters are called with
                // those nulls.
                if (vm != null) {
                    // read vm.hintText
                    vmHintTextIoReactivexObservableString = vm.getHintText();
                    // read vm.text
                    vmText = vm.getText();
                    // read vm.focusChanged
                    vmFocusChanged = vm.getFocusChanged();
                    // read vm.errorText
                    vmErrorText = vm.getErrorText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    mBindingComponent.getViewBindingAdapter().setFocusListener(this.passwordEditText, vmFocusChanged);
                    mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.passwordEditText, vmText);

                    mBindingComponent.getTextInputLayoutBindingAdapter().setError(this.passwordTextLayout, vmErrorText);
                    mBindingComponent.getTextInputLayoutBindingAdapter().setHint(this.passwordTextLayout, vmHintTextIoReactivexObservableString);
        }
        // The banner's bindings are executed on every pass, whichever bits were dirty here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.banner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
