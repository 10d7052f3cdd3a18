/*
 * Binds an InviteFriendsViewModel to the invite-friends layout. The constructor maps the inflated
 * view tree into a ten-slot array. It keeps slots 0–5 as bound views and passes slots 6–9 to the
 * superclass fields. setVm stores the model, sets a dirty bit and schedules a rebind.
 * executeBindings later reads and clears the flags under the instance lock, pulls observables and
 * click consumers from the model, and hands them to the binding component's adapters. The single
 * mDirtyFlags long is the state shared between the setters and executeBindings, so every change
 * must both set a bit and request a rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsViewModel;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentInviteFriendsAltBindingImpl extends FragmentInviteFriendsAltBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 6–9 of the bindings array, after the tagged views in 0–5. The
        // private constructor casts these same slots to the superclass fields, so a number changed
        // here must change there too; for example, R.id.toolbar goes to slot 6, which is cast to
        // Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.raf_wallet, 9);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    // 0x1: vm changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public FragmentInviteFriendsAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array and covers slots 0–9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentInviteFriendsAltBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // 0 observable local fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
              , (android.widget.LinearLayout) bindings[8]
              , (android.widget.ImageView) bindings[9]
              , (androidx.core.widget.NestedScrollView) bindings[7]
              , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // executeBindings calls getViewBindingAdapter and getTextViewBindingAdapter on
        // mBindingComponent, so a missing component is rejected here instead of failing later.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view; the same is done for each bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so the view can later be bound back to it.
        setRootTag(root);
        // Schedules the first full bind; until then the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, since 0x2 alone already passes the 0x3 test in
                // executeBindings.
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
            setVm((InviteFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable InviteFriendsViewModel Vm) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads mVm after taking its flag snapshot.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 34 is the id setVariable routes to setVm, so listeners on vm are told it changed.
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
            // Snapshot and reset happen together under the lock, so a setVm arriving mid-bind sets
            // a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InviteFriendsViewModel vm = mVm;
        Observable<Boolean> vmLoadingConfiguration = null;
        Observable<String> vmSubtitleText = null;
        Observable<String> vmTitleText = null;
        Consumer vmTosButtonClicked = null;
        Consumer vmShareButtonClicked = null;

        // 0x3 covers both a vm change and a full rebind; for example, after setVm the flags are
        // 0x1 and 0x1 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm all five locals stay null, and null is what each adapter receives
                // below.
                if (vm != null) {
                    vmLoadingConfiguration = vm.getLoadingConfiguration();
                    vmSubtitleText = vm.getSubtitleText();
                    vmTitleText = vm.getTitleText();
                    vmTosButtonClicked = vm.getTosButtonClicked();
                    vmShareButtonClicked = vm.getShareButtonClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same vmLoadingConfiguration stream drives setInvisible on the title and subtitle
            // and setVisibility on the progress bar.
            this.mBindingComponent.getViewBindingAdapter().setInvisible(this.mboundView1, vmLoadingConfiguration);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView1, vmTitleText);
            this.mBindingComponent.getViewBindingAdapter().setInvisible(this.mboundView2, vmLoadingConfiguration);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView2, vmSubtitleText);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView3, vmShareButtonClicked);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView4, vmTosButtonClicked);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView5, vmLoadingConfiguration, false);
        }
    }
}
