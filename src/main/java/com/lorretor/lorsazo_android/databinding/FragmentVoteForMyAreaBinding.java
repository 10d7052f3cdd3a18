/*
 * Declares typed handles for the vote-for-my-area screen's views, among them a MaterialButton and
 * a MaterialProgressLayout, plus a slot for the view model. The short inflate and bind forms fetch
 * DataBindingUtil's default component, so a component set for the whole app reaches this layout.
 * They pass it on to the deprecated component-taking forms, which call inflateInternal or bind
 * with the fragment_vote_for_my_area layout id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModel;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentVoteForMyAreaBinding extends ViewDataBinding {
    /**
     * The guidelines, image and text views are exposed so callers can reach them directly from the
     * binding.
     */
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final MaterialButton vvfmaVoteForMyAreaButton;
    @NonNull
    public final MaterialProgressLayout vvfmaVoteForMyAreaButtonProgress;
    /**
     * Held for getVm. The concrete subclass's setVm decides whether storing it also schedules a
     * rebind.
     */
    @Bindable
    protected ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModel mVm;

    public FragmentVoteForMyAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guidelineEnd, Guideline guidelineStart, ImageView imageView, TextView textView1,
            TextView textView2, MaterialButton vvfmaVoteForMyAreaButton,
            MaterialProgressLayout vvfmaVoteForMyAreaButtonProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.vvfmaVoteForMyAreaButton = vvfmaVoteForMyAreaButton;
        this.vvfmaVoteForMyAreaButtonProgress = vvfmaVoteForMyAreaButtonProgress;
    }

    public abstract void setVm(@Nullable ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModel vm);

    @Nullable
    public VoteForMyAreaViewModel getVm() {
        return mVm;
    }

    /**
     * The default component is null when none has been set, and the layout is then bound with no
     * component.
     */
    @NonNull
    public static FragmentVoteForMyAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVoteForMyAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, so the root is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the default component on every call, so changing it later only affects bindings
     * created afterwards.
     */
    @NonNull
    public static FragmentVoteForMyAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoteForMyAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is used as given; a null one does not fall back to the default.
        return ViewDataBinding.<FragmentVoteForMyAreaBinding>inflateInternal(inflater, R.layout.fragment_vote_for_my_area, root, attachToRoot, component);
    }

    /**
     * Inflates detached: with no parent, the root gets no layout parameters from a container.
     */
    @NonNull
    @Deprecated
    public static FragmentVoteForMyAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentVoteForMyAreaBinding>inflateInternal(inflater, R.layout.fragment_vote_for_my_area, null, false, component);
    }

    /**
     * The cast assumes the view is the root of fragment_vote_for_my_area. The library chooses the
     * binding class from that layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentVoteForMyAreaBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVoteForMyAreaBinding)bind(component, view, R.layout.fragment_vote_for_my_area);
    }
}
