/*
 * Declares the views of the fragment_receipt_rewards layout, plus a bindable vm of type
 * ReceiptRewardsDetailsViewModel. Among the views are two includes of the same details item type,
 * one for points earned and one for points redeemed. Static factories inflate or bind the layout
 * through deprecated overloads that name R.layout.fragment_receipt_rewards, and the short forms
 * pass a null component. setVm is abstract, so storing the vm and rebinding fall to the subclass,
 * while getVm reads the shared field.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentReceiptRewardsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    /**
     * The two guidelines are kept as fields, like any view that has an id.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView imageViewRewards;

    @NonNull
    public final LinearLayout pointsEarnedContainer;

    /**
     * pointsEarnedTotal and pointsRedeemed share the type ItemReceiptRewardsDetailsBinding, so
     * each is a separate instance of that item and is told apart only by its field.
     */
    @NonNull
    public final ItemReceiptRewardsDetailsBinding pointsEarnedTotal;

    @NonNull
    public final ItemReceiptRewardsDetailsBinding pointsRedeemed;

    @NonNull
    public final TextView rewardsDelayDescription;

    /**
     * Held as a plain View, since the code needs nothing from it beyond View.
     */
    @NonNull
    public final View viewSeparatorDashed;

    /**
     * Null until setVm stores a value; getVm returns it unchanged.
     */
    @Bindable
    protected ReceiptRewardsDetailsViewModel mVm;

    /**
     * Each view argument is stored once; _localFieldCount goes to ViewDataBinding for its table of
     * observed fields.
     */
    public FragmentReceiptRewardsBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, ConstraintLayout container,
                                            Guideline guidelineLeft, Guideline guidelineRight,
                                            ImageView imageViewRewards,
                                            LinearLayout pointsEarnedContainer,
                                            ItemReceiptRewardsDetailsBinding pointsEarnedTotal,
                                            ItemReceiptRewardsDetailsBinding pointsRedeemed,
                                            TextView rewardsDelayDescription, View viewSeparatorDashed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageViewRewards = imageViewRewards;
        this.pointsEarnedContainer = pointsEarnedContainer;
        this.pointsEarnedTotal = pointsEarnedTotal;
        this.pointsRedeemed = pointsRedeemed;
        this.rewardsDelayDescription = rewardsDelayDescription;
        this.viewSeparatorDashed = viewSeparatorDashed;
    }

    @NonNull
    public static FragmentReceiptRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes null as the component, so the deprecated overload gets no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentReceiptRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller places the returned root view.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentReceiptRewardsBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_receipt_rewards hierarchy; it is bound with a
        // null component.
        return bind(view, null);
    }

    @Nullable
    public ReceiptRewardsDetailsViewModel getVm() {
        return mVm;
    }

    /**
     * The subclass decides how a new vm is stored and when the views are rebound from it.
     */
    public abstract void setVm(@Nullable ReceiptRewardsDetailsViewModel vm);

    @Deprecated
    @NonNull
    public static FragmentReceiptRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and returns its binding, with component
        // forwarded to that binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_receipt_rewards, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentReceiptRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_receipt_rewards, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentReceiptRewardsBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the general ViewDataBinding that the library returns to this type.
        return (FragmentReceiptRewardsBinding)bind(component, view, R.layout.fragment_receipt_rewards);
    }
}
