/*
 * Holds typed references to the views of the fragment_profile_rewards layout and to the bindings
 * of four layouts included in it: take tour, tier info, points progress and single progression
 * card. It also offers static factories that inflate or bind that layout. Each public factory
 * passes a null component to a deprecated overload, which names R.layout.fragment_profile_rewards
 * and hands the work to ViewDataBinding. The class declares no bindable variables, so its only
 * state is the final references set once in the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorretor.lorsazo_android.databinding.ViewProfileRewardsProgressionCardBinding;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBinding;

import com.lorretor.lorsazo_android.R;

import me.relex.circleindicator.CircleIndicator3;

public abstract class FragmentProfileRewardsBinding extends ViewDataBinding {

    /**
     * Error and loading states each get their own FrameLayout, next to the root frameLayout that
     * holds the content.
     */
    @NonNull
    public final FrameLayout errorFrameLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageViewRewards;

    @NonNull
    public final CircleIndicator3 indicator;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout loadingFrameLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout rewardsTakeTour;

    /**
     * A nested binding rather than a View, so code reaches the take-tour layout's own views
     * through this object.
     */
    @NonNull
    public final ViewProfileRewardsTakeTourBinding rewardsTakeTourComponent;

    @NonNull
    public final FrameLayout singleCardContainer;

    @NonNull
    public final ViewPager2 viewPagerProgressionCards;

    @NonNull
    public final ViewRewardsPointsProgressBinding viewPointsProgress;

    @NonNull
    public final ViewProfileRewardsProgressionCardBinding viewSingleCard;

    @NonNull
    public final ViewProfileRewardsTierInfoBinding viewTierInfo;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its table of observed
     * fields from it; the other arguments must already be the views found in the inflated
     * hierarchy, and each is stored exactly once.
     */
    public FragmentProfileRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            FrameLayout errorFrameLayout, FrameLayout frameLayout,
                                            ImageView imageViewRewards, CircleIndicator3 indicator,
                                            LinearLayout linearLayout, FrameLayout loadingFrameLayout,
                                            ProgressBar progressBar, FrameLayout rewardsTakeTour,
                                            ViewProfileRewardsTakeTourBinding rewardsTakeTourComponent,
                                            FrameLayout singleCardContainer,
                                            ViewPager2 viewPagerProgressionCards,
                                            ViewRewardsPointsProgressBinding viewPointsProgress,
                                            ViewProfileRewardsProgressionCardBinding viewSingleCard,
                                            ViewProfileRewardsTierInfoBinding viewTierInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorFrameLayout = errorFrameLayout;
        this.frameLayout = frameLayout;
        this.imageViewRewards = imageViewRewards;
        this.indicator = indicator;
        this.linearLayout = linearLayout;
        this.loadingFrameLayout = loadingFrameLayout;
        this.progressBar = progressBar;
        this.rewardsTakeTour = rewardsTakeTour;
        this.rewardsTakeTourComponent = rewardsTakeTourComponent;
        this.singleCardContainer = singleCardContainer;
        this.viewPagerProgressionCards = viewPagerProgressionCards;
        this.viewPointsProgress = viewPointsProgress;
        this.viewSingleCard = viewSingleCard;
        this.viewTierInfo = viewTierInfo;
    }

    /**
     * Passes null as the component, so the deprecated overload gets no binding component; with
     * attachToRoot true the inflated root is added to root.
     */
    @NonNull
    public static FragmentProfileRewardsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller decides where the returned
     * root view goes.
     */
    @NonNull
    public static FragmentProfileRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * The view must be the root of a fragment_profile_rewards hierarchy, because binding is done
     * against that layout id.
     */
    @NonNull
    public static FragmentProfileRewardsBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentProfileRewardsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot,
                                                        @Nullable Object component) {
        // inflateInternal inflates the given layout resource and returns its binding; component is
        // forwarded for any binding adapters that need one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_rewards, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentProfileRewardsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_rewards, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentProfileRewardsBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The library call returns a general ViewDataBinding, so the cast narrows it to this type.
        return (FragmentProfileRewardsBinding)bind(component, view, R.layout.fragment_profile_rewards);
    }
}
