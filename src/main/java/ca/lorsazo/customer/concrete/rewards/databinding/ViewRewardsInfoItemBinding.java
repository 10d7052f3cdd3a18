/*
 * Declares the binding type for the rewards info item layout. It exposes the constraint layout, a
 * center guideline and three text views as public final fields that the constructor sets once. It
 * declares no variables, so callers fill the views directly. The static factories inflate
 * view_rewards_info_item through inflateInternal or attach to an existing view through bind,
 * casting the result to this type. The overloads without a binding component pass null, and the
 * inflater-only overload also uses no parent and no attachment.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class ViewRewardsInfoItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineCenter;
    @NonNull
    public final android.widget.TextView pointsPerDollar;
    @NonNull
    public final android.widget.TextView textViewLabel;
    @NonNull
    public final android.widget.TextView textViewValue2;

    /**
     * The parameters after the local field count follow alphabetical field order, and an
     * implementation must pass its views in this order. Mixing up the three TextView arguments
     * would still compile but would wire the wrong views.
     */
    public ViewRewardsInfoItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
        androidx.constraintlayout.widget.Guideline guidelineCenter,
        android.widget.TextView pointsPerDollar, android.widget.TextView textViewLabel,
        android.widget.TextView textViewValue2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.guidelineCenter = guidelineCenter;
        this.pointsPerDollar = pointsPerDollar;
        this.textViewLabel = textViewLabel;
        this.textViewValue2 = textViewValue2;
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component and keeps the given parent and attach flag.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned root view itself.
        return (ViewRewardsInfoItemBinding)inflateInternal(inflater, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_info_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no layout parameters from a container are applied to the
        // root.
        return (ViewRewardsInfoItemBinding)inflateInternal(inflater, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_info_item, null, false, bindingComponent);
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoItemBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from view_rewards_info_item instead of inflating a new
        // one. The cast assumes the view came from that layout.
        return (ViewRewardsInfoItemBinding)bind(bindingComponent, view, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_info_item);
    }
}
