/*
 * Binds fragment_something_went_wrong to a SomethingWentWrongViewModel. The only value pushed into
 * a view is the view model's chat-in click consumer, which executeBindings attaches to the bottom
 * button through the binding component's view adapter. The constructor finds six views and
 * schedules the first pass. setVm and invalidateAll set bits in mDirtyFlags, and executeBindings
 * clears them and rebinds.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentSomethingWentWrongBindingImpl extends FragmentSomethingWentWrongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 5; slot 0 is the root and slot 1 is the bottom button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swr_title, 4);
        sViewsWithIds.put(R.id.swr_message, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentSomethingWentWrongBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSomethingWentWrongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            );
        // The check names ViewBindingAdapter, the adapter that this layout's click binding uses;
        // construction fails if no binding component was supplied.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bottom button sits in slot 1 and reaches this class as swrBottomButton, so its tag
        // is cleared through that field.
        this.swrBottomButton.setTag(null);
        setRootTag(root);
        // Schedules a pass with flag 0x2, so the button's click adapter is called at once, with
        // null while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bit, since on its own it already satisfies the 0x3
                // check.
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
        // Id 34 goes to setVm through a cast that throws ClassCastException for other types; any
        // other id returns false.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORing keeps a pending 0x2; 0x1 alone also triggers a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Built with zero local fields, so no observed object can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setVm during the pass is not
            // lost; it leaves bits set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModel vm = mVm;
        io.reactivex.functions.Consumer vmChatInButtonClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, the consumer stays null and the adapter below receives null.
                if (vm != null) {
                    // read vm.getChatInButtonClicked()
                    vmChatInButtonClicked = vm.getChatInButtonClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called on every pass, so replacing the view model with null passes null as the
            // button's click consumer.
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.swrBottomButton, vmChatInButtonClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
