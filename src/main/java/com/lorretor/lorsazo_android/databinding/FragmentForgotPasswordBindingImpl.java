/*
 * Concrete binding for the forgot password screen. It keeps private references to the subtitle
 * text, the progress layout and the reset button. On each binding pass it hands the view model's
 * streams to the component's adapters: text, progress visibility, enabled state and click
 * handling. Setting the view model marks dirty bit 0 and invalidate-all marks bit 1, and any bit
 * within mask 0x3 reruns every adapter call. The component must be non-null because all the
 * adapters are fetched from it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;
import ca.lorsazo.customer.features.authentication.ui.forgotpassword.ForgotPasswordViewModel;

import com.lorretor.lorsazo_android.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        // Slots 4 and 5 follow the four tagged views in slots 0 to 3, giving mapBindings 6 slots
        // in all.
        sViewsWithIds.put(R.id.scrollView, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final ca.lorsazo.customer.uikit.components.MaterialProgressLayout mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Fails at construction with IllegalStateException if no binding component was supplied,
        // rather than on the first binding pass.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        // Each tagged view has its binding tag cleared once captured, so only the root keeps a
        // tag, which setRootTag sets to this binding.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 34 is the id setVm announces. Any other id is rejected with false.
        if (34 == variableId) {
            setVm((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ForgotPasswordViewModel Vm) {
        // Stored before the rebind request, so the scheduled pass reads the new model.
        // notifyPropertyChanged then tells observers of id 34.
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
            // Reading and zeroing the flags in one locked step means a setVm during the pass sets
            // a new bit and triggers another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgotPasswordViewModel vm = mVm;
        io.reactivex.Observable<java.lang.String> vmSubtitleTextGet = null;
        io.reactivex.Observable<java.lang.Boolean> vmResetPasswordProgressVisibleGet = null;
        io.reactivex.Observable<java.lang.String> vmResetPasswordButtonTextGet = null;
        io.reactivex.functions.Consumer vmResetPasswordButtonClickedGet = null;
        io.reactivex.Observable<java.lang.Boolean> vmResetPasswordButtonEnabledGet = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model all five locals stay null, so each adapter below still runs
            // but receives null. This happens, for example, right after construction, when the
            // flags are 0x2 and no model is set.
            if (vm != null) {
                // read vm.getSubtitleText()
                vmSubtitleTextGet = vm.getSubtitleText();
                // read vm.getResetPasswordProgressVisible()
                vmResetPasswordProgressVisibleGet = vm.getResetPasswordProgressVisible();
                // read vm.getResetPasswordButtonText()
                vmResetPasswordButtonTextGet = vm.getResetPasswordButtonText();
                // read vm.getResetPasswordButtonClicked()
                vmResetPasswordButtonClickedGet = vm.getResetPasswordButtonClicked();
                // read vm.getResetPasswordButtonEnabled()
                vmResetPasswordButtonEnabledGet = vm.getResetPasswordButtonEnabled();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                // The reset button receives three calls in order: click consumer, enabled stream,
                // then text stream. The subtitle and the progress layout each get one call.
                mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView1, vmSubtitleTextGet);
                mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mboundView2, vmResetPasswordProgressVisibleGet);
                mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView3, vmResetPasswordButtonClickedGet);
                mBindingComponent.getViewBindingAdapter().setEnabled(this.mboundView3, vmResetPasswordButtonEnabledGet);
                mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView3, vmResetPasswordButtonTextGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
