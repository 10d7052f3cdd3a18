package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

/**
 * This class holds all {@link android.view.View}s and bindings which are defined in layout file.
 * <br/><br/>
 * A set of bindings (View variables) is dynamically created by Data Binding Library:<br/>
 * <ul>
 * <li>{@link FragmentRewardsErrorBinding#alertIcon}</li>
 * <li>{@link FragmentRewardsErrorBinding#guidelineBottom}</li>
 * <li>{@link FragmentRewardsErrorBinding#guidelineLeft}</li>
 * <li>{@link FragmentRewardsErrorBinding#guidelineRight}</li>
 * <li>{@link FragmentRewardsErrorBinding#guidelineTop}</li>
 * <li>{@link FragmentRewardsErrorBinding#message}</li>
 * <li>{@link FragmentRewardsErrorBinding#progressBar}</li>
 * <li>{@link FragmentRewardsErrorBinding#retryButton}</li>
 * </ul>
 *
 */
public abstract class FragmentRewardsErrorBinding extends ViewDataBinding {
    public FragmentRewardsErrorBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, android.widget.ImageView alertIcon,
            androidx.constraintlayout.widget.Guideline guidelineBottom,
            androidx.constraintlayout.widget.Guideline guidelineLeft,
            androidx.constraintlayout.widget.Guideline guidelineRight,
            androidx.constraintlayout.widget.Guideline guidelineTop,
            android.widget.TextView message, ca.lorsazo.customer.uikit.components.MaterialProgressLayout progressBar,
            com.google.android.material.button.MaterialButton retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertIcon = alertIcon;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.message = message;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }
    @NonNull
    public final android.widget.ImageView alertIcon;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final ca.lorsazo.customer.uikit.components.MaterialProgressLayout progressBar;
    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;
    @NonNull
    public static FragmentRewardsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, so the deprecated four-argument overload handles the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentRewardsErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false. Layout params on the layout's root are therefore not applied.
        return inflate(inflater, null);
    }
    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * attached {@link DataBindingComponent} implementation's getter for each BindingAdapters
     * instance.
     *
     * @deprecated Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param root The root ViewGroup for the layout that bindings connect to.
     * @param attachToRoot Whether the root ViewGroup should be attached to the layout file.
     * @param component An instance of a class implementing the
     * {@link DataBindingComponent} interface.
     *
     * @return A completely bound view for the given layout.
     */
    @NonNull
    @Deprecated
    public static FragmentRewardsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.fragment_rewards_error maps to this binding type.
        // Pointing this at another layout fails the cast at runtime.
        return androidx.databinding.ViewDataBinding.<FragmentRewardsErrorBinding>inflateInternal(inflater, R.layout.fragment_rewards_error, root, attachToRoot, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * attached {@link DataBindingComponent} implementation's getter for each BindingAdapters
     * instance.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return A completely bound view for the given layout.
     */
    @NonNull
    @Deprecated
    public static FragmentRewardsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root to a parent itself.
        return androidx.databinding.ViewDataBinding.<FragmentRewardsErrorBinding>inflateInternal(inflater, R.layout.fragment_rewards_error, null, false, component);
    }
    @NonNull
    public static FragmentRewardsErrorBinding bind(@NonNull View view) {
        // Binds an already inflated view with a null component.
        return bind(view, null);
    }
    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * attached {@link DataBindingComponent} implementation's getter for each BindingAdapters
     * instance.
     *
     * @deprecated Use {@link #bind(View)}.
     *
     * @return A completely bound view for the layout passed in as a param.
     */
    @NonNull
    @Deprecated
    public static FragmentRewardsErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have come from R.layout.fragment_rewards_error, or the returned binding
        // will not match this type.
        return (FragmentRewardsErrorBinding)bind(component, view, R.layout.fragment_rewards_error);
    }
}
