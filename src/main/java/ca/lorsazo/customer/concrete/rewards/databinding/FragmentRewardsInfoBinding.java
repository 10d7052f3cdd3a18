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
 * <li>{@link FragmentRewardsInfoBinding#backgroundButton}</li>
 * <li>{@link FragmentRewardsInfoBinding#doneButton}</li>
 * <li>{@link FragmentRewardsInfoBinding#guidelineLeft}</li>
 * <li>{@link FragmentRewardsInfoBinding#guidelineRight}</li>
 * <li>{@link FragmentRewardsInfoBinding#pointsContainer}</li>
 * <li>{@link FragmentRewardsInfoBinding#pointsHeader}</li>
 * <li>{@link FragmentRewardsInfoBinding#subTitle}</li>
 * <li>{@link FragmentRewardsInfoBinding#subTitleDescription}</li>
 * <li>{@link FragmentRewardsInfoBinding#tierHeader}</li>
 * <li>{@link FragmentRewardsInfoBinding#tiersContainer}</li>
 * <li>{@link FragmentRewardsInfoBinding#title}</li>
 * <li>{@link FragmentRewardsInfoBinding#titleDescription}</li>
 * </ul>
 *
 */
public abstract class FragmentRewardsInfoBinding extends ViewDataBinding {
    public FragmentRewardsInfoBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, android.widget.FrameLayout backgroundButton,
            com.google.android.material.button.MaterialButton doneButton,
            androidx.constraintlayout.widget.Guideline guidelineLeft,
            androidx.constraintlayout.widget.Guideline guidelineRight,
            android.widget.LinearLayout pointsContainer,
            ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding pointsHeader,
            android.widget.TextView subTitle, android.widget.TextView subTitleDescription,
            ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding tierHeader,
            android.widget.LinearLayout tiersContainer, android.widget.TextView title,
            android.widget.TextView titleDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundButton = backgroundButton;
        this.doneButton = doneButton;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.pointsContainer = pointsContainer;
        this.pointsHeader = pointsHeader;
        this.subTitle = subTitle;
        this.subTitleDescription = subTitleDescription;
        this.tierHeader = tierHeader;
        this.tiersContainer = tiersContainer;
        this.title = title;
        this.titleDescription = titleDescription;
    }
    @NonNull
    public final android.widget.FrameLayout backgroundButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton doneButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final android.widget.LinearLayout pointsContainer;
    /**
     * Shares ViewRewardsInfoHeaderBinding with tierHeader. Changes made through this field reach
     * only the points copy of the header.
     */
    @NonNull
    public final ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding pointsHeader;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final android.widget.TextView subTitleDescription;
    /**
     * Shares ViewRewardsInfoHeaderBinding with pointsHeader. Changes made through this field reach
     * only the tier copy of the header.
     */
    @NonNull
    public final ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding tierHeader;
    @NonNull
    public final android.widget.LinearLayout tiersContainer;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleDescription;
    @NonNull
    public static FragmentRewardsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component to the deprecated overload, which performs the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentRewardsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with a null parent and attachToRoot false, so
        // layout params on the layout's root are not applied.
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
    public static FragmentRewardsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.fragment_rewards_info maps to this binding type. Any
        // other layout fails the cast at runtime.
        return androidx.databinding.ViewDataBinding.<FragmentRewardsInfoBinding>inflateInternal(inflater, R.layout.fragment_rewards_info, root, attachToRoot, component);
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
    public static FragmentRewardsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a view group.
        return androidx.databinding.ViewDataBinding.<FragmentRewardsInfoBinding>inflateInternal(inflater, R.layout.fragment_rewards_info, null, false, component);
    }
    @NonNull
    public static FragmentRewardsInfoBinding bind(@NonNull View view) {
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
    public static FragmentRewardsInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.fragment_rewards_info, or the returned binding will not
        // match this type.
        return (FragmentRewardsInfoBinding)bind(component, view, R.layout.fragment_rewards_info);
    }
}
