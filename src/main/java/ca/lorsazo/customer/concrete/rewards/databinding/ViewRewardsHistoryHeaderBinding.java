/*
 * Declares typed fields for the rewards history header: four guidelines and the title and
 * description text views, with static factories that inflate R.layout.view_rewards_history_header
 * or bind an existing view. Overloads without a component pass null to the deprecated ones, which
 * delegate to ViewDataBinding; the library then builds the concrete subclass that calls the
 * constructor.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ViewRewardsHistoryHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final TextView headerDescription;
    @NonNull
    public final TextView headerTitle;

    /**
     * Parameters follow alphabetical field order, so a subclass passes the guidelines as bottom,
     * left, right, top, then the description before the title.
     */
    public ViewRewardsHistoryHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline guidelineBottom, Guideline guidelineLeft,
            Guideline guidelineRight, Guideline guidelineTop, TextView headerDescription,
            TextView headerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.headerDescription = headerDescription;
        this.headerTitle = headerTitle;
    }

    /**
     * With attachToRoot true the header is added to root; with false the caller adds it later, and
     * root, if not null, still supplies layout parameters.
     */
    @NonNull
    public static ViewRewardsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                null);
    }

    @NonNull
    public static ViewRewardsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
                null);
    }

    @NonNull
    public static ViewRewardsHistoryHeaderBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRewardsHistoryHeaderBinding>inflateInternal(inflater, R.layout.view_rewards_history_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewRewardsHistoryHeaderBinding>inflateInternal(inflater, R.layout.view_rewards_history_header, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsHistoryHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the view is the root of view_rewards_history_header, since that
        // id picks the subclass.
        return (ViewRewardsHistoryHeaderBinding)bind(component, view, R.layout.view_rewards_history_header);
    }
}
