/*
 * Fills the points-progress layout from a state object, plus a boolean that drives the history
 * button's visibility. Each setter stores its value, sets bit 0x1 (visibility) or 0x2 (state)
 * under the instance lock, notifies the change and requests a rebind; invalidateAll sets 0x4,
 * which every mask in executeBindings includes. executeBindings reads the state once into locals:
 * the redeemable value, points text parts, redeemable and maximum points, and up to four redeem
 * options. It then writes texts, progress bar limits and marker horizontal biases, so a state
 * change redraws every state-driven view together.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import arrow.core.Option;

import ca.lorsazo.customer.core_android.extensions.ViewExtensionsKt;
import ca.lorsazo.customer.core_android.extras.TextPart;
import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.rewardsold.progress.ProgressBarRedeemOption;
import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState;

import com.lorretor.lorsazo_android.R;

import java.util.List;

public class ViewRewardsPointsProgressBindingImpl extends ViewRewardsPointsProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rewards_points_view_subtitle_text, 12);
        sViewsWithIds.put(R.id.rewards_points_view_redeemable_value_title_text, 13);
        sViewsWithIds.put(R.id.rewards_points_view_details_button, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRewardsPointsProgressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: index 0 is the root, 1 to 11 are the views with bindings, and 12 to 14 are the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewRewardsPointsProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // executeBindings uses mBindingComponent for the title's text parts, so a missing
        // component is caught here rather than on the first rebind.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on views with binding expressions; the three id-only views are not
        // touched here or in executeBindings.
        this.mboundView0.setTag(null);
        this.rewardsPointsViewFirstRedeemableValueText.setTag(null);
        this.rewardsPointsViewHistoryButton.setTag(null);
        this.rewardsPointsViewMaxRedeemableValueText.setTag(null);
        this.rewardsPointsViewProgressBar.setTag(null);
        this.rewardsPointsViewRedeemOptionMarker1.setTag(null);
        this.rewardsPointsViewRedeemOptionMarker2.setTag(null);
        this.rewardsPointsViewRedeemOptionMarker3.setTag(null);
        this.rewardsPointsViewRedeemableValueText.setTag(null);
        this.rewardsPointsViewSecondRedeemableValueText.setTag(null);
        this.rewardsPointsViewThirdRedeemableValueText.setTag(null);
        this.rewardsPointsViewTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both masks, 0x6 and 0x5, so the next pass rewrites every
                // bound view.
                mDirtyFlags = 0x4L;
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
        if (52 == variableId) {
            setViewHistoryVisibility((boolean) variable);
        }
        else if (43 == variableId) {
            setState((ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHistoryVisibility(boolean ViewHistoryVisibility) {
        this.mViewHistoryVisibility = ViewHistoryVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState State) {
        // A null state is accepted; executeBindings then writes null texts, zero max and progress,
        // and zero biases.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter called during this pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewHistoryVisibility = mViewHistoryVisibility;
        ProfileRewardsPointsProgressState state = mState;
        // Each local starts at an empty value, so a null state or option leaves the matching view
        // with null text or 0.
        ProgressBarRedeemOption option4 = null;
        ProgressBarRedeemOption option3 = null;
        ProgressBarRedeemOption option2 = null;
        ProgressBarRedeemOption option1 = null;
        java.lang.String stateRedeemableValue = null;
        List<TextPart> statePointsTextParts = null;
        int stateRedeemablePoints = 0;
        int stateMaxPointsAvailable = 0;
        java.lang.String optionOption4Value = null;
        java.lang.String optionOption3Value = null;
        java.lang.String optionOption2Value = null;
        java.lang.String optionOption1Value = null;
        Option optionOption3Bias = null;
        Option optionOption2Bias = null;
        Option optionOption1Bias = null;
        float option3BiasValue = 0f;
        float option2BiasValue = 0f;
        float option1BiasValue = 0f;

        // 0x6 is state (0x2) or invalidate-all (0x4). After setViewHistoryVisibility alone the
        // flags are 0x1, which skips both state blocks and passes only the 0x5 test.
        if ((dirtyFlags & 0x6L) != 0) {
            if (state != null) {
                stateRedeemableValue = state.getRedeemableValue();
                option4 = state.getOption4();
                option3 = state.getOption3();
                option2 = state.getOption2();
                option1 = state.getOption1();
                statePointsTextParts = state.getPointsTextParts();
                stateRedeemablePoints = state.getRedeemablePoints();
                stateMaxPointsAvailable = state.getMaxPointsAvailable();
            }
            // option4 supplies only a value, for the max label; options 1 to 3 each supply a value
            // and a bias, the bias going to the marker with the same number.
            if (option4 != null) {
                optionOption4Value = option4.getValue();
            }
            if (option3 != null) {
                optionOption3Value = option3.getValue();
                optionOption3Bias = option3.getBias();
            }
            if (option2 != null) {
                optionOption2Bias = option2.getBias();
                optionOption2Value = option2.getValue();
            }
            if (option1 != null) {
                optionOption1Bias = option1.getBias();
                optionOption1Value = option1.getValue();
            }
            // a missing bias unboxes to 0
            option3BiasValue = ViewDataBinding.safeUnbox(optionOption3Bias != null ? (Float) optionOption3Bias.orNull() : null);
            // Each bias is an arrow Option, and orNull yields its Float or null. A bias holding
            // 0.5f moves marker 2 to 0.5, while an empty one ends as 0f.
            option2BiasValue = ViewDataBinding.safeUnbox(optionOption2Bias != null ? (Float) optionOption2Bias.orNull() : null);
            option1BiasValue = ViewDataBinding.safeUnbox(optionOption1Bias != null ? (Float) optionOption1Bias.orNull() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.rewardsPointsViewFirstRedeemableValueText, optionOption1Value);
            TextViewBindingAdapter.setText(this.rewardsPointsViewMaxRedeemableValueText, optionOption4Value);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With max 2000 and 1500 points the bar shows 1500. Setting progress first under an
            // older max of 100 would clamp it to 100, and raising the max afterwards would not
            // restore it.
            this.rewardsPointsViewProgressBar.setMax(stateMaxPointsAvailable);
            this.rewardsPointsViewProgressBar.setProgress(stateRedeemablePoints);
            ViewExtensionsKt.setConstraintHorizontalBias(this.rewardsPointsViewRedeemOptionMarker1, option1BiasValue);
            ViewExtensionsKt.setConstraintHorizontalBias(this.rewardsPointsViewRedeemOptionMarker2, option2BiasValue);
            ViewExtensionsKt.setConstraintHorizontalBias(this.rewardsPointsViewRedeemOptionMarker3, option3BiasValue);
            TextViewBindingAdapter.setText(this.rewardsPointsViewRedeemableValueText, stateRedeemableValue);
            TextViewBindingAdapter.setText(this.rewardsPointsViewSecondRedeemableValueText, optionOption2Value);
            TextViewBindingAdapter.setText(this.rewardsPointsViewThirdRedeemableValueText, optionOption3Value);
            // The title is filled from the state's text parts through the component's adapter, not
            // through the static TextViewBindingAdapter used for the plain strings above.
            mBindingComponent.getTextViewBindingAdapter().setTextPart(this.rewardsPointsViewTitleText, statePointsTextParts);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on 0x1 or 0x4 only, so a new state alone leaves the history button's visibility
            // unchanged.
            ViewBindingAdapterStatic.setVisibility(this.rewardsPointsViewHistoryButton, viewHistoryVisibility, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHistoryVisibility
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
