/*
 * Declares typed references for the rewards container layout, plus static helpers that inflate it
 * or bind a view already inflated from it. The five final fields are assigned once in the
 * constructor from views a subclass has resolved: a MotionLayout root, a header CardView, an
 * AppCompatImageView and two FragmentContainerView hosts. Every inflate and bind overload funnels
 * into ViewDataBinding with R.layout.fragment_rewards_contrainer, so the binding returned is the
 * one the library registers for that resource.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class FragmentRewardsContrainerBinding extends ViewDataBinding {
    @NonNull
    public final CardView rewardsFragmentHeaderCard;
    @NonNull
    public final FragmentContainerView rewardsFragmentProfileIcon;
    @NonNull
    public final MotionLayout rewardsFragmentRoot;
    @NonNull
    public final AppCompatImageView rewardsFragmentSkipRewardsImage;
    @NonNull
    public final FragmentContainerView rewardsFragmentStateContainer;

    /**
     * The assignments run before any subclass code can read the fields. The fields are non-null
     * after construction as long as the subclass passes resolved views.
     */
    public FragmentRewardsContrainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView rewardsFragmentHeaderCard,
        FragmentContainerView rewardsFragmentProfileIcon, MotionLayout rewardsFragmentRoot,
        AppCompatImageView rewardsFragmentSkipRewardsImage,
        FragmentContainerView rewardsFragmentStateContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardsFragmentHeaderCard = rewardsFragmentHeaderCard;
        this.rewardsFragmentProfileIcon = rewardsFragmentProfileIcon;
        this.rewardsFragmentRoot = rewardsFragmentRoot;
        this.rewardsFragmentSkipRewardsImage = rewardsFragmentSkipRewardsImage;
        this.rewardsFragmentStateContainer = rewardsFragmentStateContainer;
    }

    @NonNull
    public static FragmentRewardsContrainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the component overload, so the layout is inflated with no parent and a null
        // binding component.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRewardsContrainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<FragmentRewardsContrainerBinding>inflateInternal(inflater, R.layout.fragment_rewards_contrainer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRewardsContrainerBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // The non-deprecated variant; it forwards a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRewardsContrainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentRewardsContrainerBinding>inflateInternal(inflater, R.layout.fragment_rewards_contrainer, null, false, component);
    }

    public static FragmentRewardsContrainerBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, passing a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentRewardsContrainerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding by layout id. The cast assumes that layout maps to this class.
        return (FragmentRewardsContrainerBinding)bind(component, view, R.layout.fragment_rewards_contrainer);
    }
}
