/*
 * Declares the binding type for the green info panel layout, holding three views. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.view_challenges_green_info_panel,
 * and both bind overloads end in the three-argument ViewDataBinding.bind with that id, cast back
 * to this type. A subclass locates the views and hands them to the constructor, which stores each
 * one once.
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

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ViewChallengesGreenInfoPanelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final ConstraintLayout greenInfoPanelLayout;

    @NonNull
    public final AppCompatTextView points;

    public ViewChallengesGreenInfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView checkIcon
        , ConstraintLayout greenInfoPanelLayout
        , AppCompatTextView points
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.greenInfoPanelLayout = greenInfoPanelLayout;
        this.points = points;
    }

    @NonNull
    public static ViewChallengesGreenInfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component, keeping root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewChallengesGreenInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the component overload with a null component, so inflation runs with root
        // null and attachToRoot false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewChallengesGreenInfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id fixes which XML is inflated; a null component is allowed.
        return ViewDataBinding.<ViewChallengesGreenInfoPanelBinding>inflateInternal(inflater, R.layout.view_challenges_green_info_panel, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ViewChallengesGreenInfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path meets here or in the overload above.
        return ViewDataBinding.<ViewChallengesGreenInfoPanelBinding>inflateInternal(inflater, R.layout.view_challenges_green_info_panel, root, attachToRoot, component);
    }

    public static ViewChallengesGreenInfoPanelBinding bind(@NonNull View view) {
        // Binds an already inflated view with no component.
        return bind(view, null);
    }

    @Deprecated
    public static ViewChallengesGreenInfoPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_challenges_green_info_panel; the id lets the library pick
        // the matching binding before the cast.
        return (ViewChallengesGreenInfoPanelBinding)bind(component, view, R.layout.view_challenges_green_info_panel);
    }
}
