/*
 * Declares the typed view handles and the bindable challenge item for the challenge info dialog
 * layout, along with static factories that inflate or attach it. Each factory without a component
 * argument forwards to its overload, passing DataBindingUtil.getDefaultComponent(). The inflate
 * overloads call inflateInternal with R.layout.fragment_dialog_challenge_info, and bind casts what
 * the library returns for that layout id. A concrete subclass builds the view references, calls
 * this constructor and implements setChallengeItem, while getChallengeItem only reads the stored
 * field. All view fields are final and are assigned once in the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.challenges.model.ChallengeInfo;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentDialogChallengeInfoBinding extends ViewDataBinding {

    /**
     * A Barrier that other constraints position against. No expression writes to it.
     */
    @NonNull
    public final Barrier barrierDismissButton;
    @NonNull
    public final MaterialButton buttonDismiss;
    @NonNull
    public final MaterialButton buttonGotIt;
    @NonNull
    public final ConstraintLayout challengeDateInfo;
    @NonNull
    public final ConstraintLayout challengeInfo;
    @NonNull
    public final AppCompatImageView challengeInfoDialogFragmentIcon;
    @NonNull
    public final ProgressBar challengeTag;
    @NonNull
    public final AppCompatTextView dialogChallengeInfoFragmentPendingOrdersText;
    @NonNull
    public final View dialogChallengeInfoFragmentTermsDivider;
    /**
     * Unlike its neighbours, this holds the binding object of an included layout rather than a
     * view. Its own fields and setters live in ViewChallengesGreenInfoPanelBinding.
     */
    @NonNull
    public final ViewChallengesGreenInfoPanelBinding greenInfoPanel;
    /**
     * A plain View. It is referenced only through its id and is never written by a binding
     * expression.
     */
    @NonNull
    public final View marker;
    @NonNull
    public final AppCompatTextView pointsEarning;
    /**
     * A RecyclerView for the progress numbers. The binding holds the reference but does not fill
     * it, so an adapter has to be attached from outside.
     */
    @NonNull
    public final RecyclerView progressNumbers;
    @NonNull
    public final AppCompatTextView shortDescription;
    @NonNull
    public final AppCompatTextView termsAndConditions;
    @NonNull
    public final AppCompatTextView timeStatus;
    /**
     * The bindable item. It stays null until setChallengeItem is called, and while it is null the
     * subclass binds defaults of null, 0 and false.
     */
    @Bindable
    protected ChallengeInfo mChallengeItem;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. Every view
     * argument must already be cast to the declared type, because it is stored as is.
     */
    public FragmentDialogChallengeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrierDismissButton, MaterialButton buttonDismiss, MaterialButton buttonGotIt
        , ConstraintLayout challengeDateInfo, ConstraintLayout challengeInfo
        , AppCompatImageView challengeInfoDialogFragmentIcon, ProgressBar challengeTag
        , AppCompatTextView dialogChallengeInfoFragmentPendingOrdersText, View dialogChallengeInfoFragmentTermsDivider
        , ViewChallengesGreenInfoPanelBinding greenInfoPanel, View marker
        , AppCompatTextView pointsEarning, RecyclerView progressNumbers
        , AppCompatTextView shortDescription, AppCompatTextView termsAndConditions
        , AppCompatTextView timeStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierDismissButton = barrierDismissButton;
        this.buttonDismiss = buttonDismiss;
        this.buttonGotIt = buttonGotIt;
        this.challengeDateInfo = challengeDateInfo;
        this.challengeInfo = challengeInfo;
        this.challengeInfoDialogFragmentIcon = challengeInfoDialogFragmentIcon;
        this.challengeTag = challengeTag;
        this.dialogChallengeInfoFragmentPendingOrdersText = dialogChallengeInfoFragmentPendingOrdersText;
        this.dialogChallengeInfoFragmentTermsDivider = dialogChallengeInfoFragmentTermsDivider;
        this.greenInfoPanel = greenInfoPanel;
        this.marker = marker;
        this.pointsEarning = pointsEarning;
        this.progressNumbers = progressNumbers;
        this.shortDescription = shortDescription;
        this.termsAndConditions = termsAndConditions;
        this.timeStatus = timeStatus;
    }
    /**
     * The implementation stores the item, marks it dirty and schedules a rebind.
     */
    public abstract void setChallengeItem(@Nullable ChallengeInfo challengeItem);

    @Nullable
    public ChallengeInfo getChallengeItem() {
        // Returns whatever was last passed to setChallengeItem, without refreshing anything.
        return mChallengeItem;
    }

    @NonNull
    public static FragmentDialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, LayoutInflater adds the inflated view to root. With false, root
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentDialogChallengeInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_challenge_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view has no parent until the caller adds
        // it.
        return ViewDataBinding.<FragmentDialogChallengeInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_challenge_info, null, false, component);
    }
    @NonNull
    public static FragmentDialogChallengeInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogChallengeInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id. The cast assumes the view really
        // carries this layout.
        return (FragmentDialogChallengeInfoBinding)bind(component, view, R.layout.fragment_dialog_challenge_info);
    }
}
