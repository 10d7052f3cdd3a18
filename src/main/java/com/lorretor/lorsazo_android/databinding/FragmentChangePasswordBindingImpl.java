/*
 * Concrete binding for the change password layout. The public constructor maps six views from the
 * inflated tree: four tagged views are kept privately, and the toolbar and scroll view go to the
 * superclass. Each rebind reads four RxJava values from the view model and passes them to binding
 * adapters: progress visibility on the progress layout, click handler and enabled state on the
 * confirm button, and click handler on the forgot-password button. Dirty bit 0x1 marks a new view
 * model and 0x2 a full invalidation; flags are read and cleared under the object's lock.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ProgressViewLayoutBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag: the toolbar goes to slot 4 and the scroll
        // view to slot 5; slots 0 to 3 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final ca.lorsazo.customer.components.ProgressLayout mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total number of view slots mapped from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Fails early without a component that provides ProgressViewLayoutBindingAdapter, because
        // executeBindings reaches its adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ProgressViewLayoutBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags used to locate the views leaves them free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ca.lorsazo.customer.components.ProgressLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any existing flags with 0x2, which executeBindings treats the same as
                // a view model change.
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
        // 24 is the generated id of the vm variable; any other id leaves the binding unchanged and
        // returns false.
        if (24 == variableId) {
            setVm((ca.lorsazo.customer.view.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.view.ChangePasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same variable id 24 before scheduling the rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose changes could need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setVm call during binding sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.view.ChangePasswordViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> vmConfirmButtonProgressVisible = null;
        io.reactivex.Observable<java.lang.Boolean> vmConfirmButtonEnabled = null;
        io.reactivex.functions.Consumer<kotlin.Unit> vmForgotPasswordButtonClicked = null;
        io.reactivex.functions.Consumer<kotlin.Unit> vmConfirmButtonClicked = null;

        // 0x3 matches either bit, so a new view model or a full invalidation refreshes all four
        // bindings.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all four values stay null and are passed to the adapters
                // as null.
                if (vm != null) {
                    // read Vm.confirmButtonClicked
                    vmConfirmButtonClicked = vm.getConfirmButtonClicked();
                    // read Vm.confirmButtonProgressVisible
                    vmConfirmButtonProgressVisible = vm.getConfirmButtonProgressVisible();
                    // read Vm.confirmButtonEnabled
                    vmConfirmButtonEnabled = vm.getConfirmButtonEnabled();
                    // read Vm.forgotPasswordButtonClicked
                    vmForgotPasswordButtonClicked = vm.getForgotPasswordButtonClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mboundView1, vmConfirmButtonProgressVisible);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView2, vmConfirmButtonClicked);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.mboundView2, vmConfirmButtonEnabled);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView3, vmForgotPasswordButtonClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
