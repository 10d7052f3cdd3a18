/*
 * Binds the rewards level-up screen to a RewardsLevelUpViewModel and to an earning-rate list, with
 * two included info sections as child bindings. The constructor resolves the views once. setVm,
 * setNewEarningRateInfo and the section change callbacks each set a bit in mDirtyFlags and request
 * a rebind. executeBindings applies only the groups whose bits are set: vm or full refresh for the
 * continue button and the animation, earning-rate info or full refresh for the text parts, and
 * full refresh alone for the icons and the duration text. The child sections share this binding's
 * invalidation, pending state, lifecycle owner and execution.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.LottieBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentRewardsLevelUpBindingImpl extends FragmentRewardsLevelUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. Slot 1 hosts both info includes, in slots 4 and 5, which are the
        // earning-rate and duration sections respectively.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_rewards_level_up_info", "view_rewards_level_up_info"},
            new int[] {4, 5},
            new int[] {R.layout.view_rewards_level_up_info,
                R.layout.view_rewards_level_up_info});
        // anchor and the check-mark list carry ids only, so they get slots 6 and 7 for the
        // superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 6);
        sViewsWithIds.put(R.id.recyclerViewCheckMarks, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentRewardsLevelUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must equal the highest slot index plus one, or the later casts of bindings[7]
        // would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsLevelUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed-object count 2 matches onFieldChange case 0 (earning rate) and case 1
        // (duration).
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (ViewRewardsLevelUpInfoBinding) bindings[5]
            , (ViewRewardsLevelUpInfoBinding) bindings[4]
            );
        // Requires a binding component that supplies LottieBindingAdapter. executeBindings also
        // calls getViewBindingAdapter on that same component.
        ensureBindingComponentIsNotNull(LottieBindingAdapter.class);
        this.buttonContinue.setTag(null);
        this.imageViewAnimation.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the two info sections report their changes to onFieldChange and run under this
        // binding's pass.
        setContainedBinding(this.viewRewardsLevelUpInfoDuration);
        setContainedBinding(this.viewRewardsLevelUpInfoEarningRate);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x10 is kept; the sections are invalidated through
                // their own calls below.
                mDirtyFlags = 0x10L;
        }
        viewRewardsLevelUpInfoEarningRate.invalidateAll();
        viewRewardsLevelUpInfoDuration.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewRewardsLevelUpInfoEarningRate.hasPendingBindings()) {
            return true;
        }
        if (viewRewardsLevelUpInfoDuration.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the binding id of "newEarningRateInfo", 57 of "vm"
        if (25 == variableId) {
            // The cast is unchecked, so a list of another element type is accepted here and fails
            // only when its elements are used.
            setNewEarningRateInfo((java.util.List<ca.lorsazo.customer.core_android.extras.TextPart>) variable);
        }
        else if (57 == variableId) {
            setVm((ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewEarningRateInfo(@Nullable java.util.List<ca.lorsazo.customer.core_android.extras.TextPart> NewEarningRateInfo) {
        this.mNewEarningRateInfo = NewEarningRateInfo;
        synchronized(this) {
            // Bit 0x4 pairs with 0x10 in the 0x14 mask, which gates setTextParts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 pairs with 0x10 in the 0x18 mask, which covers the button and the animation.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewRewardsLevelUpInfoEarningRate.setLifecycleOwner(lifecycleOwner);
        this.viewRewardsLevelUpInfoDuration.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewRewardsLevelUpInfoEarningRate((ViewRewardsLevelUpInfoBinding) object, fieldId);
            case 1 :
                return onChangeViewRewardsLevelUpInfoDuration((ViewRewardsLevelUpInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRewardsLevelUpInfoEarningRate(ViewRewardsLevelUpInfoBinding ViewRewardsLevelUpInfoEarningRate, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRewardsLevelUpInfoDuration(ViewRewardsLevelUpInfoBinding ViewRewardsLevelUpInfoDuration, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear under the lock keeps updates made during binding as new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ca.lorsazo.customer.core_android.extras.TextPart> newEarningRateInfo = mNewEarningRateInfo;
        ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpViewModel vm = mVm;
        java.lang.String viewRewardsLevelUpInfoDurationInfoRewardsSectionSubtitleGetString = null;
        android.graphics.drawable.Drawable viewRewardsLevelUpInfoEarningRateInfoRewardsSectionIconGetDrawable = null;
        android.graphics.drawable.Drawable viewRewardsLevelUpInfoDurationInfoRewardsSectionIconGetDrawable = null;
        io.reactivex.functions.Consumer vmContinueClick = null;
        io.reactivex.Observable<java.lang.Integer> vmAnimation = null;

        // 0x18 is vm (0x8) plus full refresh (0x10). After setVm, dirtyFlags is 0x8, and 0x8 &
        // 0x18 is nonzero, so both vm values are read. A null vm leaves both values null, and
        // those nulls are passed to the adapters.
        if ((dirtyFlags & 0x18L) != 0) {

                if (vm != null) {
                    // read vm.continueClick
                    vmContinueClick = vm.getContinueClick();
                    // read vm.animation
                    vmAnimation = vm.getAnimation();
                }
        }
        // The drawables and the duration string depend only on resources, so they are loaded only
        // when invalidateAll has set 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

                // read getRoot().getContext()
                viewRewardsLevelUpInfoEarningRateInfoRewardsSectionIconGetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_illustration_points);
                // read getRoot().getResources()
                // read @string/rewards_level_up_new_tier_duration_info
                viewRewardsLevelUpInfoDurationInfoRewardsSectionSubtitleGetString = getRoot().getResources().getString(R.string.rewards_level_up_new_tier_duration_info);
                // read getRoot().getContext()
                viewRewardsLevelUpInfoDurationInfoRewardsSectionIconGetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_rewards);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            mBindingComponent.getViewBindingAdapter().setClickListener(this.buttonContinue, vmContinueClick);
            // The Lottie adapter receives the Observable itself rather than a resolved id, so the
            // adapter decides when to subscribe to it.
            mBindingComponent.getLottieBindingAdapter().lottieRawRes(this.imageViewAnimation, vmAnimation);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.viewRewardsLevelUpInfoEarningRate.setIcon(viewRewardsLevelUpInfoEarningRateInfoRewardsSectionIconGetDrawable);
            // Each section gets its own icon, but only the duration section gets a plain string;
            // the earning-rate section gets text parts below.
            this.viewRewardsLevelUpInfoDuration.setIcon(viewRewardsLevelUpInfoDurationInfoRewardsSectionIconGetDrawable);
            this.viewRewardsLevelUpInfoDuration.setText(viewRewardsLevelUpInfoDurationInfoRewardsSectionSubtitleGetString);
        }
        // 0x14 covers newEarningRateInfo (0x4) and full refresh (0x10). For example,
        // setNewEarningRateInfo alone gives 0x4, which updates only the text parts and skips the
        // vm and resource blocks.
        if ((dirtyFlags & 0x14L) != 0) {

            this.viewRewardsLevelUpInfoEarningRate.setTextParts(newEarningRateInfo);
        }
        // The sections run after receiving their icon and text, so the new values appear in the
        // same frame.
        executeBindingsOn(viewRewardsLevelUpInfoEarningRate);
        executeBindingsOn(viewRewardsLevelUpInfoDuration);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewRewardsLevelUpInfoEarningRate
        flag 1 (0x2L): viewRewardsLevelUpInfoDuration
        flag 2 (0x4L): newEarningRateInfo
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
