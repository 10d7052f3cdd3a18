/*
 * Declares the binding type for the rewards history tier-change layout. It holds the layout's two
 * text views, its image view and four guidelines as public final fields, which the constructor
 * sets once from the views the implementation class looks up, and callers read them directly. The
 * static factories either inflate view_rewards_history_tier_change through inflateInternal or
 * attach to an existing view through bind, casting the result to this type. The overloads without
 * a binding component pass null.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class ViewRewardsHistoryTierChangeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final android.widget.ImageView icon;

    /**
     * The parameters after the local field count come in alphabetical order of the field names,
     * and the implementation passes its array slots in that same order. Swapping two arguments of
     * the same type would still compile but would wire the wrong view.
     */
    public ViewRewardsHistoryTierChangeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView date,
        android.widget.TextView description, androidx.constraintlayout.widget.Guideline guidelineBottom,
        androidx.constraintlayout.widget.Guideline guidelineLeft,
        androidx.constraintlayout.widget.Guideline guidelineRight,
        androidx.constraintlayout.widget.Guideline guidelineTop, android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.description = description;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.icon = icon;
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryTierChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component and passes the parent and attach flag through
        // unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryTierChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return (ViewRewardsHistoryTierChangeBinding)inflateInternal(inflater, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_history_tier_change, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryTierChangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryTierChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent and no attachment, so the caller must add the returned root view to a
        // container itself.
        return (ViewRewardsHistoryTierChangeBinding)inflateInternal(inflater, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_history_tier_change, null, false, bindingComponent);
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryTierChangeBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryTierChangeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from the tier-change layout instead of inflating a
        // new one.
        return (ViewRewardsHistoryTierChangeBinding)bind(bindingComponent, view, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_history_tier_change);
    }
}
