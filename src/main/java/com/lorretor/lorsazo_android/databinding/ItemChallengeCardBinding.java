/*
 * Declares the views of the item_challenge_card layout and a bindable
 * NewChallengesItemRow.NewChallenge item on a ViewDataBinding base, with static factories that
 * inflate the layout or wrap an already inflated view. The constructor only stores the ten view
 * references it is given. Storing the item and writing it to the views is left to a subclass
 * through setItem.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.challenges.ui.NewChallengesItemRow;

/**
 * Each public view is final and assigned once in the constructor, so the references stay fixed for
 * the life of the binding.
 */
public abstract class ItemChallengeCardBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierDescription;
    @NonNull
    public final AppCompatImageView challengeCardItemLogo;
    @NonNull
    public final ConstraintLayout challengeItem;
    @NonNull
    public final View challengeNotification;
    @NonNull
    public final ProgressBar challengeProgress;
    @NonNull
    public final TextView description;
    @NonNull
    public final View separator;
    @NonNull
    public final View status;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView titleLeft;
    /**
     * Holds the last item given to setItem; getItem returns it, or null if none was set.
     */
    @Bindable
    protected NewChallengesItemRow.NewChallenge mItem;

    /**
     * The views arrive in the same order as the fields and are stored as given; _localFieldCount
     * tells the superclass how many observable fields to track.
     */
    public ItemChallengeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrierDescription
        , AppCompatImageView challengeCardItemLogo
        , ConstraintLayout challengeItem
        , View challengeNotification
        , ProgressBar challengeProgress
        , TextView description
        , View separator
        , View status
        , TextView time
        , TextView titleLeft
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierDescription = barrierDescription;
        this.challengeCardItemLogo = challengeCardItemLogo;
        this.challengeItem = challengeItem;
        this.challengeNotification = challengeNotification;
        this.challengeProgress = challengeProgress;
        this.description = description;
        this.separator = separator;
        this.status = status;
        this.time = time;
        this.titleLeft = titleLeft;
    }
    /**
     * Accepts null; ItemChallengeCardBindingImpl stores the item, sets its dirty bit and schedules
     * a rebind.
     */
    public abstract void setItem(@Nullable NewChallengesItemRow.NewChallenge Item);
    @Nullable
    public NewChallengesItemRow.NewChallenge getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload with the default component, so the view is inflated
        // without a parent and not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates item_challenge_card, takes layout parameters from root, attaches
     * the view only when attachToRoot is true and returns the binding for the new view.
     */
    @NonNull
    @Deprecated
    public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemChallengeCardBinding)ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.item_challenge_card, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes a null parent and false, so the view gets no layout parameters from a parent and is
     * never attached.
     */
    @NonNull
    @Deprecated
    public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemChallengeCardBinding)ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.item_challenge_card, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout using the default component; when a new
     * ItemChallengeCardBindingImpl is built it fails if that component is null, since it needs the
     * component's TextViewBindingAdapter.
     */
    public static ItemChallengeCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChallengeCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChallengeCardBinding)bind(bindingComponent, view, com.lorretor.lorsazo_android.R.layout.item_challenge_card);
    }
}
