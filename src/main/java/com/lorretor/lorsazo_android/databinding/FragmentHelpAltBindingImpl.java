/*
 * Binds a HelpViewModel to the help screen by mapping the inflated tree into eight slots and
 * keeping direct references to the views it updates. It then pushes five observables from the
 * model into those views through adapters of the binding component. setVm and invalidateAll only
 * record dirty bits and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and applies the version text, two top margins, the chat error visibility and the
 * chat button click handler. No observable fields are registered, so model changes reach the views
 * only by setting the model again or by invalidating.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentHelpAltBindingImpl extends FragmentHelpAltBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 are views found by id rather than by binding tag; for example the toolbar
        // id maps to slot 5, which the private constructor casts to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.container, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHelpAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of eight slots, indices 0 through 7, from the
        // layout's binding tags and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHelpAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed through onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // the version text is bound through the component's adapter
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        // Clears the tag mapBindings used to locate this view, leaving the view's tag free.
        this.faeBuildInfo.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every value even before setVm is called; with
        // no model, all adapters receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidate and bit 0x1 is set by setVm; executeBindings
                // reacts to either one through the mask 0x3.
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
        // Only id 34 is accepted and routed to setVm; any other id returns false, telling the
        // caller the variable is not part of this layout.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.help.ui.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.help.ui.HelpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks the model as changed so the next executeBindings rereads it; the OR keeps any
            // pending invalidate bit.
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
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<java.lang.Boolean> vmGetChatErrorVisibility = null;
        io.reactivex.Observable<java.lang.String> vmGetVersionText = null;
        ca.lorsazo.customer.features.help.ui.HelpViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Integer> vmGetButtonMarginTop = null;
        io.reactivex.functions.Consumer vmGetChatButtonClicked = null;
        io.reactivex.Observable<java.lang.Integer> vmGetTitleMarginTop = null;

        // Example: after only setVm, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all five
        // getters run; a null model leaves all five values null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.getChatErrorVisibility()
                    vmGetChatErrorVisibility = vm.getChatErrorVisibility();
                    // read vm.getButtonMarginTop()
                    vmGetButtonMarginTop = vm.getButtonMarginTop();
                    // read vm.getTitleMarginTop()
                    vmGetTitleMarginTop = vm.getTitleMarginTop();
                    // read vm.getVersionText()
                    vmGetVersionText = vm.getVersionText();
                    // read vm.getChatButtonClicked()
                    vmGetChatButtonClicked = vm.getChatButtonClicked();
                }
        }
        // Either dirty bit rewrites all five bindings together; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getTextViewBindingAdapter().setText(this.faeBuildInfo, vmGetVersionText);
            mBindingComponent.getViewBindingAdapter().setMarginTop(this.mboundView2, vmGetTitleMarginTop);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView3, vmGetChatErrorVisibility, false);
            mBindingComponent.getViewBindingAdapter().setMarginTop(this.mboundView4, vmGetButtonMarginTop);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView4, vmGetChatButtonClicked);
        }
    }
}
