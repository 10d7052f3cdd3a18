/*
 * Declares the typed view fields of the empty-challenges layout and the static ways to obtain
 * them: inflating the layout or binding an already inflated view. The non-deprecated overloads
 * pass a null component to the deprecated ones, which hand R.layout.view_rewards_challenges_empty
 * to ViewDataBinding.inflateInternal or bind; the data binding library then constructs the
 * concrete subclass that fills these fields.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ViewRewardsChallengesEmptyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout emptyChallengeConstraintLayout;
    @NonNull
    public final AppCompatImageView icPoints;
    @NonNull
    public final TextView tvCheckBackSoon;
    @NonNull
    public final TextView viewRewardsChallengesEmptyDescriptionText;

    /**
     * Called by the concrete subclass with the views already located; _localFieldCount is the
     * number of observable fields the subclass watches.
     */
    public ViewRewardsChallengesEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout emptyChallengeConstraintLayout, AppCompatImageView icPoints,
            TextView tvCheckBackSoon, TextView viewRewardsChallengesEmptyDescriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyChallengeConstraintLayout = emptyChallengeConstraintLayout;
        this.icPoints = icPoints;
        this.tvCheckBackSoon = tvCheckBackSoon;
        this.viewRewardsChallengesEmptyDescriptionText = viewRewardsChallengesEmptyDescriptionText;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; either way root, if given,
     * supplies the layout parameters.
     */
    @NonNull
    public static ViewRewardsChallengesEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                null);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy.
     */
    @NonNull
    public static ViewRewardsChallengesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
                null);
    }

    @NonNull
    public static ViewRewardsChallengesEmptyBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsChallengesEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRewardsChallengesEmptyBinding>inflateInternal(inflater, R.layout.view_rewards_challenges_empty, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsChallengesEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewRewardsChallengesEmptyBinding>inflateInternal(inflater, R.layout.view_rewards_challenges_empty, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsChallengesEmptyBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewRewardsChallengesEmptyBinding)bind(component, view, R.layout.view_rewards_challenges_empty);
    }
}
