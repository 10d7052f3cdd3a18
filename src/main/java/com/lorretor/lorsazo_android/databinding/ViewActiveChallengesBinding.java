/*
 * Declares the views of the view_active_challenges layout (a list, header texts, an empty-state
 * container and a dashed line) plus a bindable Observable<Boolean> for the list's visibility. The
 * static factories inflate that layout or wrap an existing view with the default component. A
 * subclass supplies setChallengeTilesVisibility and the pass that applies the observable to the
 * list.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewActiveChallengesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView activeChallengesList;
    @NonNull
    public final TextView content;
    @NonNull
    public final View dashedLine;
    @NonNull
    public final TextView description;
    @NonNull
    public final ConstraintLayout emptyState;
    @NonNull
    public final TextView title;
    /**
     * Last observable given to setChallengeTilesVisibility and returned by the getter; null until
     * one is set.
     */
    @Bindable
    protected io.reactivex.Observable<Boolean> mChallengeTilesVisibility;

    /**
     * Stores the six views in parameter order; _localFieldCount is the number of observable fields
     * the superclass tracks.
     */
    public ViewActiveChallengesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView activeChallengesList
        , TextView content
        , View dashedLine
        , TextView description
        , ConstraintLayout emptyState
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeChallengesList = activeChallengesList;
        this.content = content;
        this.dashedLine = dashedLine;
        this.description = description;
        this.emptyState = emptyState;
        this.title = title;
    }
    public abstract void setChallengeTilesVisibility(@Nullable io.reactivex.Observable<Boolean> ChallengeTilesVisibility);
    @Nullable
    public io.reactivex.Observable<Boolean> getChallengeTilesVisibility() {
        return mChallengeTilesVisibility;
    }

    @NonNull
    public static ViewActiveChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which ViewActiveChallengesBindingImpl requires
        // to be non-null because it reads that component's ViewBindingAdapter.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewActiveChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        // Picks the two-argument overload with the default component, giving a view with no parent
        // that is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters and becomes the parent only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ViewActiveChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewActiveChallengesBinding)ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_active_challenges, root, attachToRoot, bindingComponent);
    }
    /**
     * A null parent and false give a detached view with no parent layout parameters.
     */
    @NonNull
    @Deprecated
    public static ViewActiveChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewActiveChallengesBinding)ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_active_challenges, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from view_active_challenges, again with the default component.
     */
    public static ViewActiveChallengesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewActiveChallengesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewActiveChallengesBinding)bind(bindingComponent, view, com.lorretor.lorsazo_android.R.layout.view_active_challenges);
    }
}
