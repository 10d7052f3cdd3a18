/*
 * Declares the binding type for the rewards history points-progress layout and exposes the
 * included points-progress binding as one public field. Each static factory either inflates that
 * layout through inflateInternal or attaches to an already inflated view through bind, then casts
 * the result to this type. The shorter overloads pass a null binding component, and the
 * inflater-only overload also uses no parent and no attachment.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class ViewRewardsHistoryPointsProgressBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBinding viewPointsProgress;

    /**
     * The base class uses the local field count for the fields it observes; the included binding
     * is stored as given.
     */
    public ViewRewardsHistoryPointsProgressBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBinding viewPointsProgress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPointsProgress = viewPointsProgress;
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryPointsProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryPointsProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned root view itself.
        return (ViewRewardsHistoryPointsProgressBinding)inflateInternal(inflater, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_history_points_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryPointsProgressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryPointsProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no layout parameters from a container are applied to the
        // root.
        return (ViewRewardsHistoryPointsProgressBinding)inflateInternal(inflater, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_history_points_progress, null, false, bindingComponent);
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryPointsProgressBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryPointsProgressBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from view_rewards_history_points_progress instead of
        // inflating a new one. The cast assumes the view came from that layout.
        return (ViewRewardsHistoryPointsProgressBinding)bind(bindingComponent, view, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_history_points_progress);
    }
}
