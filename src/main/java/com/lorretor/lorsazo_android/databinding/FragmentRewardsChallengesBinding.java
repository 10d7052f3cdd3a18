/*
 * Declares the typed view references for the rewards challenges layout and holds the view model in
 * mVm. Two of the references are included layouts, exposed as their own bindings. setVm is left to
 * a subclass, and getVm returns mVm as it stands, which is null until a subclass assigns it. The
 * short inflate and bind overloads pass DataBindingUtil.getDefaultComponent(), which the
 * deprecated overloads then forward to inflateInternal or ViewDataBinding.bind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentRewardsChallengesBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass's setVm can assign it; this class itself never writes it.
     */
    protected RewardsChallengesViewModel mVm;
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
     * Assigns each located view or included binding once. The references are final, so they stay
     * fixed for the life of the binding.
     */
    public FragmentRewardsChallengesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ViewActiveChallengesBinding activeChallenges,
        ConstraintLayout activeNewChallengeSection, AppCompatTextView description,
        ConstraintLayout emptyNewChallengeSection, AppCompatTextView emptyStateDescription,
        AppCompatImageView emptyStateImage, AppCompatTextView emptyStateTitle, RecyclerView newChallenges,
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

    /**
     * Abstract: the subclass decides how the view model is stored and whether a rebind is
     * requested.
     */
    public abstract void setVm(@Nullable RewardsChallengesViewModel vm);

    @Nullable
    public RewardsChallengesViewModel getVm() {
        return mVm;
    }

    /**
     * These overloads pass the default component. Each ends in inflateInternal or ViewDataBinding.bind
     * with layout fragment_rewards_challenges.
     */
    @NonNull
    public static FragmentRewardsChallengesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardsChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardsChallengesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRewardsChallengesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is forwarded untyped, and inflateInternal uses it for the binding it
        // creates from fragment_rewards_challenges.
        return ViewDataBinding.<FragmentRewardsChallengesBinding>inflateInternal(inflater, R.layout.fragment_rewards_challenges, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentRewardsChallengesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as above, with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentRewardsChallengesBinding>inflateInternal(inflater, R.layout.fragment_rewards_challenges, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentRewardsChallengesBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding for a view that is already inflated, cast to this type.
        return (FragmentRewardsChallengesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rewards_challenges);
    }
}
