/*
 * Concrete binding for activity_pre_chat that feeds a PreChatViewModel's reactive streams into the
 * views through the component's binding adapters. The constructor resolves seven view slots, 0 to
 * 3 by binding tag and 4 to 6 by id, and requires a binding component. Dirty bits record what
 * changed, 0x1 for a new view model and 0x2 for invalidate-all. executeBindings takes and clears
 * them under the lock, then pushes the enabled stream, click consumer and the name and message
 * relays into the button and the two edit texts.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;
import ca.lorsazo.customer.features.chat.ui.PreChatViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxrelay2.Relay;
import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class ActivityPreChatBindingImpl extends ActivityPreChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are looked up by id: the toolbar is slot 4, the name and
        // message input layouts are slots 5 and 6.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textInputLayoutName, 5);
        sViewsWithIds.put(R.id.textInputLayoutMessage, 6);
    }

    public ActivityPreChatBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPreChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root coordinator, 1 name field, 2 message field, 3 start-chat button.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[5]
            , (Toolbar) bindings[4]
            );
        // Throws here when no binding component was given, since executeBindings calls that
        // component's adapters.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        this.buttonStartChat.setTag(null);
        this.createAccountFragment.setTag(null);
        this.editTextMessage.setTag(null);
        this.editTextName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call leaves only this bit, so the first pass binds whatever
                // view model is set by then.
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
        // 34 is the id this binding uses for the view model, the same one setVm reports as
        // changed; any other id returns false.
        if (34 == variableId) {
            setVm((PreChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PreChatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: flags of 0 become 0x1, which passes the 0x3 test in executeBindings and
            // refreshes all four bindings.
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
            // Reading and clearing in one locked step means a setVm during the pass sets fresh
            // bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable<Boolean> vmStartChatEnabled = null;
        Consumer vmStartChatClicked = null;
        Relay vmName = null;
        Relay vmMessage = null;
        PreChatViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no view model all four values stay null and are still handed to the adapters.
            if (vm != null) {
                // read vm.startChatEnabled
                vmStartChatEnabled = vm.getStartChatEnabled();
                // read vm.startChatClicked
                vmStartChatClicked = vm.getStartChatClicked();
                // read vm.name
                vmName = vm.getName();
                // read vm.message
                vmMessage = vm.getMessage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four bindings depend on vm alone, so they are refreshed together whenever either
            // bit is set.
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.buttonStartChat, vmStartChatEnabled);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.buttonStartChat, vmStartChatClicked);
            this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.editTextMessage, vmMessage);
            this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.editTextName, vmName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
