/*
 * Declares the binding type for the rewards info header layout, with two text views as public
 * fields and two string variables, label and value. The variables live in the protected fields
 * mLabel and mValue. The getters return these fields, and the implementation's setLabel and
 * setValue write them, so a value set through either setter or through setVariable is what the
 * getter later returns. The static factories inflate view_rewards_info_header or bind an existing
 * view, then cast the result to this type.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class ViewRewardsInfoHeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView pointsPerDollar;
    @NonNull
    public final android.widget.TextView textViewLabel;

    public ViewRewardsInfoHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView pointsPerDollar,
        android.widget.TextView textViewLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointsPerDollar = pointsPerDollar;
        this.textViewLabel = textViewLabel;
    }

    /**
     * Returns the last label passed to setLabel, or null if none has been set.
     */
    public String getLabel() {
        return mLabel;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * The implementation stores the string, sets its dirty bit and schedules a rebind; null is
     * accepted.
     */
    public abstract void setLabel(@Nullable String label);
    public abstract void setValue(@Nullable String value);
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned view.
        return (ViewRewardsInfoHeaderBinding)inflateInternal(inflater, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_info_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewRewardsInfoHeaderBinding)inflateInternal(inflater, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_info_header, null, false, bindingComponent);
    }
    @NonNull
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ViewRewardsInfoHeaderBinding)bind(bindingComponent, view, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_info_header);
    }

    /**
     * Both fields start as null, so the first rebind passes null to both text views unless a
     * setter runs first.
     */
    protected String mLabel;
    protected String mValue;
}
