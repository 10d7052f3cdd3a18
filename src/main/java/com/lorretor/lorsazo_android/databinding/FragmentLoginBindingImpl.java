/*
 * Binds the login screen's views to a LoginViewModel. The constructor locates the views, and the
 * vm setter and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * consumes those bits and hands the view model's click consumers and boolean observables to
 * adapters from the binding component. The flag word is shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings, and each access to it synchronizes on this. A rebind
 * with no view model set still runs and passes null to every adapter.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import com.lorretor.lorsazo_android.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar and scroll view ids to slots 6 and 7 of the bindings array, so mapBindings
     * fills those slots even though no expression targets them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
    }
    private final android.widget.LinearLayout mboundView1;
    private final com.google.android.material.button.MaterialButton mboundView4;

    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 5 are the bound views found by their layout tags, and 6 and 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Throws at construction when no binding component was supplied, naming the progress
        // adapter, because executeBindings reaches every adapter through mBindingComponent.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.ProgressViewLayoutBindingAdapter.class);
        // Clears the tags that mapBindings used to find the bound views, so these views no longer
        // carry layout binding markers.
        this.loginButton.setTag(null);
        this.loginFragment.setTag(null);
        this.loginProgress.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.signUpButton.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first rebind binds every view even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending vm bit, but executeBindings tests
                // against 0x3, so 0x2 alone still causes the same full rebind and nothing is lost.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id returns false, which tells the caller the
        // value was not consumed.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.authentication.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ca.lorsazo.customer.features.authentication.ui.login.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: flags are 0x2 after construction and become 0x3 here; executeBindings then
            // reads 0x3, resets the flags to 0 and rebinds once.
            mDirtyFlags |= 0x1L;
        }
        // Reports id 34 as changed to registered property callbacks, then schedules
        // executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because a field count of 0 was passed to super, so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock, so a setVm that runs after this
        // point sets a fresh bit and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.authentication.ui.login.LoginViewModel vm = mVm;
        io.reactivex.functions.Consumer vmLoginButtonClickedGetValue = null;
        io.reactivex.functions.Consumer vmForgotPasswordButtonClickedGetValue = null;
        io.reactivex.Observable<java.lang.Boolean> vmLoginButtonProgressVisibleGet = null;
        io.reactivex.functions.Consumer vmSignUpButtonClickedGetValue = null;
        io.reactivex.Observable<java.lang.Boolean> vmLoginButtonEnabledGet = null;

        // Either bit, vm changed or invalidated, reloads all five values; when vm is null they all
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.getLoginButtonClicked()
                    vmLoginButtonClickedGetValue = vm.getLoginButtonClicked();
                    // read vm.getLoginButtonEnabled()
                    vmLoginButtonEnabledGet = vm.getLoginButtonEnabled();
                    // read vm.getForgotPasswordButtonClicked()
                    vmForgotPasswordButtonClickedGetValue = vm.getForgotPasswordButtonClicked();
                    // read vm.getSignUpButtonClicked()
                    vmSignUpButtonClickedGetValue = vm.getSignUpButtonClicked();
                    // read vm.getLoginButtonProgressVisible()
                    vmLoginButtonProgressVisibleGet = vm.getLoginButtonProgressVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The forgot-password consumer goes to mboundView4 and the progress observable to
            // loginProgress, while the login button's enabled state follows
            // vmLoginButtonEnabledGet.
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.loginButton, vmLoginButtonClickedGetValue);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.loginButton, vmLoginButtonEnabledGet);
            this.mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.loginProgress, vmLoginButtonProgressVisibleGet);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView4, vmForgotPasswordButtonClickedGetValue);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.signUpButton, vmSignUpButtonClickedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
