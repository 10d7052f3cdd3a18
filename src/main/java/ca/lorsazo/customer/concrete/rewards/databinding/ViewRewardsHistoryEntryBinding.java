/*
 * Holds typed references to the rewards history row: three text views, an icon and four
 * guidelines, plus static factories that inflate R.layout.view_rewards_history_entry or bind an
 * existing view. Calls without a component forward with null to the deprecated overloads, which
 * delegate to ViewDataBinding so the library constructs the concrete subclass.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ViewRewardsHistoryEntryBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView description;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView value;

    /**
     * Parameters follow alphabetical field order, not layout order, so the subclass must pass date
     * before description and the guidelines as bottom, left, right, top.
     */
    public ViewRewardsHistoryEntryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView date, TextView description, Guideline guidelineBottom,
            Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
            ImageView icon, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.description = description;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.icon = icon;
        this.value = value;
    }

    /**
     * When attachToRoot is false the row is not added to root, though root still supplies its
     * layout parameters.
     */
    @NonNull
    public static ViewRewardsHistoryEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                null);
    }

    /**
     * Inflates with no parent, so the returned root gets no layout parameters from a container.
     */
    @NonNull
    public static ViewRewardsHistoryEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
                null);
    }

    @NonNull
    public static ViewRewardsHistoryEntryBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsHistoryEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRewardsHistoryEntryBinding>inflateInternal(inflater, R.layout.view_rewards_history_entry, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsHistoryEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewRewardsHistoryEntryBinding>inflateInternal(inflater, R.layout.view_rewards_history_entry, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewRewardsHistoryEntryBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewRewardsHistoryEntryBinding)bind(component, view, R.layout.view_rewards_history_entry);
    }
}
