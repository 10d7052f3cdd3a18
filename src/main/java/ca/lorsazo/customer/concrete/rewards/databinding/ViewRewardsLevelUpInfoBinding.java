/*
 * Exposes the level-up info layout as one image view and two text views held in final fields, and
 * offers static ways to obtain it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.view_rewards_level_up_info. Each bind overload hands an already inflated view to
 * the library's bind. The non-deprecated forms only pass a null component to the deprecated ones.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ViewRewardsLevelUpInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textViewParts;

    /**
     * A subclass calls this with views it has already found in the layout. _localFieldCount is the
     * number of observable fields it tracks, and ViewRewardsLevelUpInfoBindingImpl passes 0.
     */
    public ViewRewardsLevelUpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView
        , TextView textViewParts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.textViewParts = textViewParts;
    }

    @NonNull
    public static ViewRewardsLevelUpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewRewardsLevelUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and the caller must add it to a hierarchy.
        return inflate(inflater, null);
    }
    @NonNull
    public static ViewRewardsLevelUpInfoBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewRewardsLevelUpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewRewardsLevelUpInfoBinding>inflateInternal(inflater, R.layout.view_rewards_level_up_info, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewRewardsLevelUpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewRewardsLevelUpInfoBinding>inflateInternal(inflater, R.layout.view_rewards_level_up_info, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewRewardsLevelUpInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general binding, which is cast here to this layout's type.
        return (ViewRewardsLevelUpInfoBinding)bind(component, view, R.layout.view_rewards_level_up_info);
    }
}
