/*
 * Declares typed references to six views of the rewards content fragment layout: a
 * SwipeRefreshLayout, a NestedScrollView, a ConstraintLayout and three FragmentContainerView
 * hosts. It also offers static inflate and bind entry points. Every field is final and assigned
 * once in the constructor from views that a subclass has already resolved. Each inflate and bind
 * path gets its binding through ViewDataBinding using R.layout.fragment_rewards_content, so
 * callers receive a binding tied to that layout.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class FragmentRewardsContentBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView rewardsContentFragmentChallengesContainer;
    @NonNull
    public final ConstraintLayout rewardsContentFragmentContentRoot;
    @NonNull
    public final FragmentContainerView rewardsContentFragmentPointsContainer;
    @NonNull
    public final FragmentContainerView rewardsContentFragmentSavingsPassContainer;
    @NonNull
    public final NestedScrollView rewardsContentFragmentScrollRoot;
    @NonNull
    public final SwipeRefreshLayout rewardsContentFragmentSwipeRoot;

    /**
     * The implementation passes 0 for _localFieldCount, because this layout observes nothing.
     */
    public FragmentRewardsContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FragmentContainerView rewardsContentFragmentChallengesContainer,
        ConstraintLayout rewardsContentFragmentContentRoot,
        FragmentContainerView rewardsContentFragmentPointsContainer,
        FragmentContainerView rewardsContentFragmentSavingsPassContainer,
        NestedScrollView rewardsContentFragmentScrollRoot,
        SwipeRefreshLayout rewardsContentFragmentSwipeRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardsContentFragmentChallengesContainer = rewardsContentFragmentChallengesContainer;
        this.rewardsContentFragmentContentRoot = rewardsContentFragmentContentRoot;
        this.rewardsContentFragmentPointsContainer = rewardsContentFragmentPointsContainer;
        this.rewardsContentFragmentSavingsPassContainer = rewardsContentFragmentSavingsPassContainer;
        this.rewardsContentFragmentScrollRoot = rewardsContentFragmentScrollRoot;
        this.rewardsContentFragmentSwipeRoot = rewardsContentFragmentSwipeRoot;
    }

    @NonNull
    public static FragmentRewardsContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes to the two-argument component overload with null, so there is no parent and no
        // binding component.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRewardsContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // only supplies layout params.
        return ViewDataBinding.<FragmentRewardsContentBinding>inflateInternal(inflater, R.layout.fragment_rewards_content, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRewardsContentBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // The non-deprecated form; it forwards a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRewardsContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentRewardsContentBinding>inflateInternal(inflater, R.layout.fragment_rewards_content, null, false, component);
    }

    public static FragmentRewardsContentBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, passing a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentRewardsContentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_rewards_content.
        return (FragmentRewardsContentBinding)bind(component, view, R.layout.fragment_rewards_content);
    }
}
