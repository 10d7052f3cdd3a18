/*
 * Concrete binding for the profile-icon header: it finds six views, keeps the root privately, and
 * binds four view-model values through adapters from the DataBindingComponent. setVm stores the
 * model, marks bit 0x1 and requests a rebind; invalidateAll marks bit 0x2. executeBindings
 * snapshots and clears those bits under the lock, reads the model's Observables and click
 * consumer, and hands them to the component's text, visibility and click adapters. The constructor
 * needs a component, since every view update goes through it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class HeaderProfileIconBindingImpl extends HeaderProfileIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three views without bindings are found by id; the notification dot and the tier
        // icon fill slots 1 and 2 from their layout tags, which is why those tags are cleared
        // below.
        sViewsWithIds.put(R.id.account_profile_top_space, 3);
        sViewsWithIds.put(R.id.account_profile_end_space, 4);
        sViewsWithIds.put(R.id.accountButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderProfileIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderProfileIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Fails construction early when no component was supplied, instead of failing later inside
        // executeBindings.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.accountButtonNotificationDot.setTag(null);
        this.accountRewardLevelIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 is reserved for vm changes.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 is the binding id of the vm variable
        if (57 == variableId) {
            setVm((ca.lorsazo.customer.components.profileicon.ProfileIconViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.components.profileicon.ProfileIconViewModel Vm) {
        // The field is assigned before the flag is raised, so a rebind that sees 0x1 reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the same id that setVariable dispatches on.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one synchronized step, so a setVm call made during the
        // rebind raises its bit again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.components.profileicon.ProfileIconViewModel vm = mVm;
        io.reactivex.functions.Consumer accountButtonandroidOnClickButtonandroidEventConsumer = null;
        io.reactivex.Observable<Boolean> accountBadgeVisibilityAccountBadgeVisibility = null;
        io.reactivex.Observable<Boolean> rewardsTierIconRewardsTierIconVisibility = null;
        io.reactivex.Observable<String> accountBadgeTextAccountBadgeText = null;

        // Both bits trigger the same work: after setVm the flags are 0x1, after invalidateAll they
        // are 0x2, and both give a non-zero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm, all four locals stay null, and the adapters below receive null.
                if (vm != null) {
                    // read vm::iconClicked
                    accountButtonandroidOnClickButtonandroidEventConsumer = vm.getIconClicked();
                    // read vm::accountBadgeVisibility
                    accountBadgeVisibilityAccountBadgeVisibility = vm.getAccountBadgeVisibility();
                    // read vm::rewardsTierIconVisibility
                    rewardsTierIconRewardsTierIconVisibility = vm.getRewardsTierIconVisibility();
                    // read vm::accountBadgeText
                    accountBadgeTextAccountBadgeText = vm.getAccountBadgeText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapters receive the Observables themselves, not their current values.
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.accountButtonNotificationDot, accountBadgeTextAccountBadgeText);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.accountButtonNotificationDot, accountBadgeVisibilityAccountBadgeVisibility, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.accountRewardLevelIcon, rewardsTierIconRewardsTierIconVisibility, false);
            // The click consumer is attached to the root layout held in mboundView0.
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView0, accountButtonandroidOnClickButtonandroidEventConsumer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
