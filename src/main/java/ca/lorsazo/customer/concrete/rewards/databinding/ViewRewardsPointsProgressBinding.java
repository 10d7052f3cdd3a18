/*
 * Gives typed access to the fourteen views of the points progress layout, all final and set once
 * in the constructor. They are two buttons, a progress bar, three marker views and eight text
 * views. Static inflate overloads inflate R.layout.view_rewards_points_progress through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a view that is already inflated. The
 * non-deprecated overloads forward a null component to the deprecated ones.
 * ViewRewardsPointsProgressBindingImpl is a subclass that locates each view and passes it to the
 * constructor here.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ViewRewardsPointsProgressBinding extends ViewDataBinding {
    /**
     * rewardsPointsViewDetailsButton and rewardsPointsViewHistoryButton are the only
     * MaterialButton fields, and nothing here sets click listeners on them, so the caller must.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton rewardsPointsViewDetailsButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rewardsPointsViewFirstRedeemableValueText;
    @NonNull
    public final com.google.android.material.button.MaterialButton rewardsPointsViewHistoryButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rewardsPointsViewMaxRedeemableValueText;
    @NonNull
    public final android.widget.ProgressBar rewardsPointsViewProgressBar;
    /**
     * The three redeem option markers are typed only as View, so only generic View calls such as
     * positioning and visibility apply to them.
     */
    @NonNull
    public final View rewardsPointsViewRedeemOptionMarker1;
    @NonNull
    public final View rewardsPointsViewRedeemOptionMarker2;
    @NonNull
    public final View rewardsPointsViewRedeemOptionMarker3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rewardsPointsViewRedeemableValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rewardsPointsViewRedeemableValueTitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rewardsPointsViewSecondRedeemableValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rewardsPointsViewSubtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rewardsPointsViewThirdRedeemableValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rewardsPointsViewTitleText;

    /**
     * Parameters run in alphabetical order of field name, and each must be the view for that
     * field. Eight parameters share AppCompatTextView, so passing two text views in swapped order
     * would compile yet show text in the wrong place.
     */
    public ViewRewardsPointsProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton rewardsPointsViewDetailsButton
        , androidx.appcompat.widget.AppCompatTextView rewardsPointsViewFirstRedeemableValueText
        , com.google.android.material.button.MaterialButton rewardsPointsViewHistoryButton
        , androidx.appcompat.widget.AppCompatTextView rewardsPointsViewMaxRedeemableValueText
        , android.widget.ProgressBar rewardsPointsViewProgressBar
        , View rewardsPointsViewRedeemOptionMarker1
        , View rewardsPointsViewRedeemOptionMarker2
        , View rewardsPointsViewRedeemOptionMarker3
        , androidx.appcompat.widget.AppCompatTextView rewardsPointsViewRedeemableValueText
        , androidx.appcompat.widget.AppCompatTextView rewardsPointsViewRedeemableValueTitleText
        , androidx.appcompat.widget.AppCompatTextView rewardsPointsViewSecondRedeemableValueText
        , androidx.appcompat.widget.AppCompatTextView rewardsPointsViewSubtitleText
        , androidx.appcompat.widget.AppCompatTextView rewardsPointsViewThirdRedeemableValueText
        , androidx.appcompat.widget.AppCompatTextView rewardsPointsViewTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardsPointsViewDetailsButton = rewardsPointsViewDetailsButton;
        this.rewardsPointsViewFirstRedeemableValueText = rewardsPointsViewFirstRedeemableValueText;
        this.rewardsPointsViewHistoryButton = rewardsPointsViewHistoryButton;
        this.rewardsPointsViewMaxRedeemableValueText = rewardsPointsViewMaxRedeemableValueText;
        this.rewardsPointsViewProgressBar = rewardsPointsViewProgressBar;
        this.rewardsPointsViewRedeemOptionMarker1 = rewardsPointsViewRedeemOptionMarker1;
        this.rewardsPointsViewRedeemOptionMarker2 = rewardsPointsViewRedeemOptionMarker2;
        this.rewardsPointsViewRedeemOptionMarker3 = rewardsPointsViewRedeemOptionMarker3;
        this.rewardsPointsViewRedeemableValueText = rewardsPointsViewRedeemableValueText;
        this.rewardsPointsViewRedeemableValueTitleText = rewardsPointsViewRedeemableValueTitleText;
        this.rewardsPointsViewSecondRedeemableValueText = rewardsPointsViewSecondRedeemableValueText;
        this.rewardsPointsViewSubtitleText = rewardsPointsViewSubtitleText;
        this.rewardsPointsViewThirdRedeemableValueText = rewardsPointsViewThirdRedeemableValueText;
        this.rewardsPointsViewTitleText = rewardsPointsViewTitleText;
    }

    @NonNull
    public static ViewRewardsPointsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component; when attachToRoot is true the inflated layout is added
        // to root as well as returned in the binding.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewRewardsPointsProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters from a parent are not applied and the view
        // is left detached.
        return inflate(inflater, null);
    }
    @NonNull
    public static ViewRewardsPointsProgressBinding bind(@NonNull View view) {
        // Expects a view already inflated from the points progress layout; no component is
        // supplied.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewRewardsPointsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, passing the layout id so inflateInternal can inflate it
        // and return this binding type.
        return androidx.databinding.ViewDataBinding.<ViewRewardsPointsProgressBinding>inflateInternal(inflater, R.layout.view_rewards_points_progress, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewRewardsPointsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewRewardsPointsProgressBinding>inflateInternal(inflater, R.layout.view_rewards_points_progress, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewRewardsPointsProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general binding, which is cast here to this layout's type
        // for the caller.
        return (ViewRewardsPointsProgressBinding)bind(component, view, R.layout.view_rewards_points_progress);
    }
}
