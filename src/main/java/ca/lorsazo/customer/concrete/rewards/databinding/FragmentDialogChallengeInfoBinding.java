/*
 * Gives typed access to the views of the fragment_dialog_challenge_info layout, including a nested
 * binding for an included green info panel. The constructor assigns each of the sixteen final
 * fields once. The static inflate and bind overloads all reduce to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id, and the shorter forms pass a null component. The
 * class is abstract and holds no binding logic of its own.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.concrete.rewards.R;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentDialogChallengeInfoBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier is a virtual helper that positions other views; it draws nothing
     * and holds no content.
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
     * A binding, not a view: the panel's own views and setters are reached through it, and it
     * keeps its own pending state.
     */
    @NonNull
    public final ViewChallengesGreenInfoPanelBinding greenInfoPanel;

    /**
     * A plain View; nothing in this class sets its content.
     */
    @NonNull
    public final View marker;

    @NonNull
    public final AppCompatTextView pointsEarning;

    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are set on it.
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
     * Arguments are positional and follow the field order. Several share a type, such as the five
     * AppCompatTextViews and the two MaterialButtons, so a swapped pair would still compile.
     */
    public FragmentDialogChallengeInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier barrierDismissButton,
            MaterialButton buttonDismiss, MaterialButton buttonGotIt,
            ConstraintLayout challengeDateInfo, ConstraintLayout challengeInfo,
            AppCompatImageView challengeInfoDialogFragmentIcon, ProgressBar challengeTag,
            AppCompatTextView dialogChallengeInfoFragmentPendingOrdersText,
            View dialogChallengeInfoFragmentTermsDivider,
            ViewChallengesGreenInfoPanelBinding greenInfoPanel, View marker,
            AppCompatTextView pointsEarning, RecyclerView progressNumbers,
            AppCompatTextView shortDescription, AppCompatTextView termsAndConditions,
            AppCompatTextView timeStatus) {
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

    @NonNull
    public static FragmentDialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null component: no parent, not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentDialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentDialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true the inflated tree is added to root.
        return ViewDataBinding.<FragmentDialogChallengeInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_challenge_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogChallengeInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_challenge_info, null, false, component);
    }

    @NonNull
    public static FragmentDialogChallengeInfoBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentDialogChallengeInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects view to be the root of fragment_dialog_challenge_info.
        return (FragmentDialogChallengeInfoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dialog_challenge_info);
    }
}
