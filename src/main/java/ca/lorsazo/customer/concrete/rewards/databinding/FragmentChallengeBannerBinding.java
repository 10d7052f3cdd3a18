/*
 * Gives typed access to the eleven views of the fragment_challenge_banner layout. Each field is
 * final and set once by the constructor. The static inflate and bind overloads all reduce to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the shorter
 * forms pass a null component. No variables or observed fields are declared here, so the class
 * only carries view references; FragmentChallengeBannerBindingImpl chooses which inflated view
 * goes to each field.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentChallengeBannerBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order, which differs from the slot order the Impl maps
     * them from; this one comes from slot 2.
     */
    @NonNull
    public final View challengeBannerFragmentBackground;

    @NonNull
    public final AppCompatImageView challengeBannerFragmentChallengeIcon;

    @NonNull
    public final MaterialCardView challengeBannerFragmentChallengeIconBackground;

    @NonNull
    public final ImageView challengeBannerFragmentCloseButton;

    @NonNull
    public final ConstraintLayout challengeBannerFragmentContent;

    @NonNull
    public final ConstraintLayout challengeBannerFragmentHeader;

    @NonNull
    public final MaterialButton challengeBannerFragmentLearnMoreButton;

    /**
     * Slot 1 in the Impl, the first id-bearing view below the root.
     */
    @NonNull
    public final MotionLayout challengeBannerFragmentMotionLayout;

    @NonNull
    public final TextView challengeBannerFragmentSubtext;

    @NonNull
    public final TextView challengeBannerFragmentTitle;

    /**
     * Slot 0 in the Impl, the root view of the layout. Its tag is cleared there before the binding
     * tags the root.
     */
    @NonNull
    public final CoordinatorLayout challengeBannerFragmentUnderView;

    /**
     * Parameters follow the field order, not the layout order. A swapped pair would still compile
     * where neighbouring types match, such as the two ConstraintLayouts or the two TextViews.
     */
    public FragmentChallengeBannerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View challengeBannerFragmentBackground,
            AppCompatImageView challengeBannerFragmentChallengeIcon,
            MaterialCardView challengeBannerFragmentChallengeIconBackground,
            ImageView challengeBannerFragmentCloseButton,
            ConstraintLayout challengeBannerFragmentContent,
            ConstraintLayout challengeBannerFragmentHeader,
            MaterialButton challengeBannerFragmentLearnMoreButton,
            MotionLayout challengeBannerFragmentMotionLayout,
            TextView challengeBannerFragmentSubtext, TextView challengeBannerFragmentTitle,
            CoordinatorLayout challengeBannerFragmentUnderView) {
        // The Impl passes 0 here, since nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeBannerFragmentBackground = challengeBannerFragmentBackground;
        this.challengeBannerFragmentChallengeIcon = challengeBannerFragmentChallengeIcon;
        this.challengeBannerFragmentChallengeIconBackground = challengeBannerFragmentChallengeIconBackground;
        this.challengeBannerFragmentCloseButton = challengeBannerFragmentCloseButton;
        this.challengeBannerFragmentContent = challengeBannerFragmentContent;
        this.challengeBannerFragmentHeader = challengeBannerFragmentHeader;
        this.challengeBannerFragmentLearnMoreButton = challengeBannerFragmentLearnMoreButton;
        this.challengeBannerFragmentMotionLayout = challengeBannerFragmentMotionLayout;
        this.challengeBannerFragmentSubtext = challengeBannerFragmentSubtext;
        this.challengeBannerFragmentTitle = challengeBannerFragmentTitle;
        this.challengeBannerFragmentUnderView = challengeBannerFragmentUnderView;
    }

    @NonNull
    public static FragmentChallengeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null component: no parent, not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentChallengeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentChallengeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true the new tree is added to root.
        return ViewDataBinding.<FragmentChallengeBannerBinding>inflateInternal(inflater, R.layout.fragment_challenge_banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentChallengeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentChallengeBannerBinding>inflateInternal(inflater, R.layout.fragment_challenge_banner, null, false, component);
    }

    @NonNull
    public static FragmentChallengeBannerBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentChallengeBannerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects view to be the root of fragment_challenge_banner.
        return (FragmentChallengeBannerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_challenge_banner);
    }
}
