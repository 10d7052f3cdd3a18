/*
 * Declares the binding type for the active challenges view layout, holding six of its views. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.view_active_challenges,
 * and both bind overloads end in the three-argument ViewDataBinding.bind with the same id. A
 * subclass builds the views and passes them to the constructor, which stores each one once.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ViewActiveChallengesBinding extends ViewDataBinding {

    public final RecyclerView activeChallengesList;

    @NonNull
    public final TextView content;

    @NonNull
    public final View dashedLine;

    @NonNull
    public final TextView description;

    public final ConstraintLayout emptyState;

    @NonNull
    public final TextView title;

    /**
     * Stores the views after ViewDataBinding is set up; description, content and title are all
     * TextView, so a swapped argument would still compile.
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

    @NonNull
    public static ViewActiveChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component, keeping the given root and attach flag.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewActiveChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the component overload with a null component, so inflation runs with root
        // null and attachToRoot false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewActiveChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewActiveChallengesBinding>inflateInternal(inflater, R.layout.view_active_challenges, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ViewActiveChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path meets here or in the overload above, always with
        // view_active_challenges.
        return ViewDataBinding.<ViewActiveChallengesBinding>inflateInternal(inflater, R.layout.view_active_challenges, root, attachToRoot, component);
    }

    public static ViewActiveChallengesBinding bind(@NonNull View view) {
        // Binds an already inflated view with no component.
        return bind(view, null);
    }

    @Deprecated
    public static ViewActiveChallengesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_active_challenges; the id lets the library pick the
        // matching binding before the cast.
        return (ViewActiveChallengesBinding)bind(component, view, R.layout.view_active_challenges);
    }
}
