/*
 * Declares the views of the view_challenge_info_progress_numbers layout (a MaterialCardView, two
 * AppCompatImageViews and an orderCircle TextView) together with a bindable
 * ChallengeProgressNumber item. The static factories inflate that layout or wrap an existing view.
 * Unlike the other bindings here, they pass null as the binding component instead of
 * DataBindingUtil's default. Writing the item to the views belongs to a subclass through
 * setViewItem.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.challenges.model.ChallengeProgressNumber;

import com.google.android.material.card.MaterialCardView;

public abstract class ViewChallengeInfoProgressNumbersBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView challengeInfoProgressNumbersViewCheckCardView;
    @NonNull
    public final AppCompatImageView challengeInfoProgressNumbersViewTickCircleImage;
    @NonNull
    public final AppCompatImageView challengeInfoProgressNumbersViewTickImage;
    @NonNull
    public final TextView orderCircle;
    /**
     * Holds the last item given to setViewItem; getViewItem returns it, or null before the first
     * call.
     */
    @Bindable
    protected ChallengeProgressNumber mViewItem;

    /**
     * Stores the four views exactly as passed; _localFieldCount sets how many observable fields
     * the superclass tracks.
     */
    public ViewChallengeInfoProgressNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView challengeInfoProgressNumbersViewCheckCardView
        , AppCompatImageView challengeInfoProgressNumbersViewTickCircleImage
        , AppCompatImageView challengeInfoProgressNumbersViewTickImage
        , TextView orderCircle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeInfoProgressNumbersViewCheckCardView = challengeInfoProgressNumbersViewCheckCardView;
        this.challengeInfoProgressNumbersViewTickCircleImage = challengeInfoProgressNumbersViewTickCircleImage;
        this.challengeInfoProgressNumbersViewTickImage = challengeInfoProgressNumbersViewTickImage;
        this.orderCircle = orderCircle;
    }
    public abstract void setViewItem(@Nullable ChallengeProgressNumber ViewItem);
    @Nullable
    public ChallengeProgressNumber getViewItem() {
        return mViewItem;
    }

    @NonNull
    public static ViewChallengeInfoProgressNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes null explicitly as the component, so no default component is consulted for this
        // layout.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewChallengeInfoProgressNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload with a null component, giving a detached view with
        // no parent.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewChallengeInfoProgressNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, takes layout parameters from root, attaches only
        // when attachToRoot is true and returns the binding.
        return (ViewChallengeInfoProgressNumbersBinding)ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_challenge_info_progress_numbers, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewChallengeInfoProgressNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent null and attachToRoot false, so the inflated view stands alone.
        return (ViewChallengeInfoProgressNumbersBinding)ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_challenge_info_progress_numbers, null, false, bindingComponent);
    }
    public static ViewChallengeInfoProgressNumbersBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, again with a null component.
        return bind(view, null);
    }
    @Deprecated
    public static ViewChallengeInfoProgressNumbersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewChallengeInfoProgressNumbersBinding)bind(bindingComponent, view, com.lorretor.lorsazo_android.R.layout.view_challenge_info_progress_numbers);
    }
}
