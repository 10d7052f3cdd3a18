/*
 * Wires the create-account screen's views to a CreateAccountViewModel. The constructor collects
 * seven views into slots, setVm stores the model and marks it dirty, and executeBindings later
 * reads the model's two click consumers and attaches them to the login and sign-up buttons. The
 * only shared state is one dirty-flag word, guarded by the binding's own lock: bit 0x1 means the
 * model changed and bit 0x2 means everything must be rebound. A model set after construction takes
 * effect on the pass that requestRebind schedules, not at once.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentCreateAccountBindingImpl extends FragmentCreateAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an id but no binding expression get fixed slots 4 to 6 here. Slots 0 to
        // 3 are taken by the tagged views cleared in the constructor, so mapBindings is asked for
        // seven slots in all.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.termOfServiceFragment, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCreateAccountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must match the slot mapBindings filled. A local field count of 0 means no
     * observable fields are tracked. The component must be non-null, because executeBindings
     * fetches its adapter from mBindingComponent.
     */
    private FragmentCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.createAccountFragment.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.signupWithEmailButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass run even before any model is set; that pass hands
                // null consumers to both buttons.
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
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.authentication.ui.createaccount.CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and leads to null consumers on the next pass. The notification uses id 34,
     * the same id setVariable accepts.
     */
    public void setVm(@Nullable ca.lorsazo.customer.features.authentication.ui.createaccount.CreateAccountViewModel Vm) {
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

    /**
     * Flags are copied and cleared under the lock, so a setVm arriving during this pass sets a
     * fresh bit and gets its own rebind. Example: after setVm the flags are 0x1, and 0x1 & 0x3 is
     * nonzero, so both listeners are rebound. With flags 0, nothing is read or set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.authentication.ui.createaccount.CreateAccountViewModel vm = mVm;
        io.reactivex.functions.Consumer<kotlin.Unit> vmLoginButtonClicked = null;
        io.reactivex.functions.Consumer<kotlin.Unit> vmSignUpButtonClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.loginButtonClicked
                    vmLoginButtonClicked = vm.getLoginButtonClicked();
                    // read vm.signUpButtonClicked
                    vmSignUpButtonClicked = vm.getSignUpButtonClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getViewBindingAdapter().setClickListener(this.loginButton, vmLoginButtonClicked);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.signupWithEmailButton, vmSignUpButtonClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
