/*
 * Exposes the empty-state layout's root LinearLayout and its tier description text, plus static
 * factories that inflate R.layout.view_rewards_empty_state or bind an existing view. The short
 * overloads forward with a null component to the deprecated ones, which delegate to
 * ViewDataBinding.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ViewRewardsEmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView tierDescTextView;

    /**
     * Fields are final and assigned once by the concrete subclass's call; the argument order, root
     * then text view, must match what it passes.
     */
    public ViewRewardsEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, TextView tierDescTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.tierDescTextView = tierDescTextView;
    }

    /**
     * attachToRoot true adds the new view to root immediately; false leaves adding it to the
     * caller while still using root's layout parameters.
     */
    @NonNull
    public static ViewRewardsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                null);
    }

    @NonNull
    public static ViewRewardsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
                null);
    }

    @NonNull
    public static ViewRewardsEmptyStateBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRewardsEmptyStateBinding>inflateInternal(inflater, R.layout.view_rewards_empty_state, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewRewardsEmptyStateBinding>inflateInternal(inflater, R.layout.view_rewards_empty_state, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewRewardsEmptyStateBinding)bind(component, view, R.layout.view_rewards_empty_state);
    }
}
