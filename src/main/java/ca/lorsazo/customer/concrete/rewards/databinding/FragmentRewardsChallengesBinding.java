/*
 * Declares the typed view references for the rewards challenges fragment layout, plus static entry
 * points that inflate that layout or attach to a view already inflated from it. Each public field
 * is final and set once by the constructor, which receives views a subclass has already resolved.
 * Two of the fields are nested bindings for included layouts rather than plain views. All the
 * inflate and bind overloads end in ViewDataBinding helpers keyed by
 * R.layout.fragment_rewards_challenges, so callers get a binding tied to that layout instead of
 * constructing one directly.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class FragmentRewardsChallengesBinding extends ViewDataBinding {
    @NonNull
    public final ViewActiveChallengesBinding activeChallenges;
    @NonNull
    public final ConstraintLayout activeNewChallengeSection;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final ConstraintLayout emptyNewChallengeSection;
    @NonNull
    public final AppCompatTextView emptyStateDescription;
    @NonNull
    public final AppCompatImageView emptyStateImage;
    @NonNull
    public final AppCompatTextView emptyStateTitle;
    @NonNull
    public final RecyclerView newChallenges;
    @NonNull
    public final ViewRewardsChallengesEmptyBinding rewardsChallengesFragmentNoChallengesView;
    @NonNull
    public final AppCompatTextView title;

    /**
     * _localFieldCount tells the base class how many observable slots to track. The implementation
     * passes 2, one for each included binding.
     */
    public FragmentRewardsChallengesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ViewActiveChallengesBinding activeChallenges,
        ConstraintLayout activeNewChallengeSection, AppCompatTextView description,
        ConstraintLayout emptyNewChallengeSection, AppCompatTextView emptyStateDescription,
        AppCompatImageView emptyStateImage, AppCompatTextView emptyStateTitle,
        RecyclerView newChallenges,
        ViewRewardsChallengesEmptyBinding rewardsChallengesFragmentNoChallengesView,
        AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeChallenges = activeChallenges;
        this.activeNewChallengeSection = activeNewChallengeSection;
        this.description = description;
        this.emptyNewChallengeSection = emptyNewChallengeSection;
        this.emptyStateDescription = emptyStateDescription;
        this.emptyStateImage = emptyStateImage;
        this.emptyStateTitle = emptyStateTitle;
        this.newChallenges = newChallenges;
        this.rewardsChallengesFragmentNoChallengesView = rewardsChallengesFragmentNoChallengesView;
        this.title = title;
    }

    @NonNull
    public static FragmentRewardsChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload that takes a component. The result is attached to
        // no parent and uses a null binding component.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRewardsChallengesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
        // supplies layout params and the view is not added to it.
        return ViewDataBinding.<FragmentRewardsChallengesBinding>inflateInternal(inflater, R.layout.fragment_rewards_challenges, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRewardsChallengesBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated four-argument form, with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRewardsChallengesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentRewardsChallengesBinding>inflateInternal(inflater, R.layout.fragment_rewards_challenges, null, false, component);
    }

    public static FragmentRewardsChallengesBinding bind(@NonNull View view) {
        // Passes a null component to the two-argument overload.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentRewardsChallengesBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for the view by layout id. The cast assumes that layout maps to
        // this class.
        return (FragmentRewardsChallengesBinding)bind(component, view, R.layout.fragment_rewards_challenges);
    }
}
