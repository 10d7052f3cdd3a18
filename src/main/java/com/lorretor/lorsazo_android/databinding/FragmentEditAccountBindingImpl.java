/*
 * Connects the edit-account screen's save button and progress layout to an EditAccountViewModel.
 * Construction maps six views, keeps the root, the progress layout and the button in private
 * fields, and queues a full rebind. setVm later stores the model and sets its own dirty bit. Each
 * pass of executeBindings reads a click consumer and two Boolean observables, for enabled state
 * and progress visibility, from the model and hands them to the component's adapters, so the
 * button follows streams rather than fixed values.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ProgressViewLayoutBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentEditAccountBindingImpl extends FragmentEditAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 3 to 5. Slots 0 to 2 belong to the tagged views kept in the
        // private fields below, making six slots.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Receives the progress-visibility stream. Neither this layout nor the button below is exposed
     * on the base class, so these fields are the only handles to them.
     */
    @NonNull
    private final ca.lorsazo.customer.uikit.components.MaterialProgressLayout mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;

    public FragmentEditAccountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must follow the slot numbers from mapBindings. A null component makes construction
     * fail at the check below; executeBindings would need it anyway to fetch its adapters.
     */
    private FragmentEditAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        ensureBindingComponentIsNotNull(ProgressViewLayoutBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass even when no model has been set.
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
            setVm((ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then gives null to all three adapter calls.
     */
    public void setVm(@Nullable ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountViewModel Vm) {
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
     * Example: after invalidateAll the flags are 0x2, and after setVm they are 0x1, or 0x3 if both
     * happened. Each of these masked with 0x3 is nonzero, so all three reads and all three adapter
     * calls always run together; no single value is ever updated alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountViewModel vm = mVm;
        io.reactivex.functions.Consumer<kotlin.Unit> vmSaveChangesButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmSaveChangesButtonEnabled = null;
        io.reactivex.Observable<java.lang.Boolean> vmSaveChangesButtonProgressVisible = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.saveChangesButtonClicked
                    vmSaveChangesButtonClicked = vm.getSaveChangesButtonClicked();
                    // read vm.saveChangesButtonEnabled
                    vmSaveChangesButtonEnabled = vm.getSaveChangesButtonEnabled();
                    // read vm.saveChangesButtonProgressVisible
                    vmSaveChangesButtonProgressVisible = vm.getSaveChangesButtonProgressVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Progress visibility goes to the progress layout, while the click consumer and the
            // enabled stream both go to the same button.
            mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mboundView1, vmSaveChangesButtonProgressVisible);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView2, vmSaveChangesButtonClicked);
            mBindingComponent.getViewBindingAdapter().setEnabled(this.mboundView2, vmSaveChangesButtonEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
