/*
 * Exposes the savings pass layout as nine views in final fields, including the CardView that
 * ViewSavingsPassBindingImpl takes as the layout's top-level view. inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.view_savings_pass, and bind overloads wrap a view
 * already inflated from that layout. The shorter forms pass a null component to the deprecated
 * ones. ViewSavingsPassBindingImpl fills the fields from the views it finds.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ViewSavingsPassBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton savingsPassMoreDetailsButton;
    /**
     * ViewSavingsPassBindingImpl fills this from slot 0, the top-level view, so it is the same
     * view as the binding's root.
     */
    @NonNull
    public final androidx.cardview.widget.CardView savingsPassViewCardView;
    /**
     * This ConstraintLayout is not the top-level view but a view found by id, and it is exposed
     * publicly.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout savingsPassViewConstraintLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView savingsPassViewDescriptionText;
    /**
     * The divider is a plain View, so only generic View calls apply to it.
     */
    @NonNull
    public final View savingsPassViewDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView savingsPassViewExpirationIconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView savingsPassViewExpirationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView savingsPassViewIconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView savingsPassViewNameText;

    /**
     * Parameters follow field names alphabetically. The two AppCompatImageView parameters, and
     * likewise the three AppCompatTextView parameters, share a type, so passing two of them in
     * swapped order would still compile.
     */
    public ViewSavingsPassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton savingsPassMoreDetailsButton
        , androidx.cardview.widget.CardView savingsPassViewCardView
        , androidx.constraintlayout.widget.ConstraintLayout savingsPassViewConstraintLayout
        , androidx.appcompat.widget.AppCompatTextView savingsPassViewDescriptionText
        , View savingsPassViewDivider
        , androidx.appcompat.widget.AppCompatImageView savingsPassViewExpirationIconImage
        , androidx.appcompat.widget.AppCompatTextView savingsPassViewExpirationText
        , androidx.appcompat.widget.AppCompatImageView savingsPassViewIconImage
        , androidx.appcompat.widget.AppCompatTextView savingsPassViewNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.savingsPassMoreDetailsButton = savingsPassMoreDetailsButton;
        this.savingsPassViewCardView = savingsPassViewCardView;
        this.savingsPassViewConstraintLayout = savingsPassViewConstraintLayout;
        this.savingsPassViewDescriptionText = savingsPassViewDescriptionText;
        this.savingsPassViewDivider = savingsPassViewDivider;
        this.savingsPassViewExpirationIconImage = savingsPassViewExpirationIconImage;
        this.savingsPassViewExpirationText = savingsPassViewExpirationText;
        this.savingsPassViewIconImage = savingsPassViewIconImage;
        this.savingsPassViewNameText = savingsPassViewNameText;
    }

    @NonNull
    public static ViewSavingsPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component; when attachToRoot is true the inflated card is also
        // added to root.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewSavingsPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached, with no parent layout parameters applied.
        return inflate(inflater, null);
    }
    @NonNull
    public static ViewSavingsPassBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewSavingsPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call, which inflates the savings pass layout id and
        // returns it typed as this binding.
        return androidx.databinding.ViewDataBinding.<ViewSavingsPassBinding>inflateInternal(inflater, R.layout.view_savings_pass, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewSavingsPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewSavingsPassBinding>inflateInternal(inflater, R.layout.view_savings_pass, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewSavingsPassBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general binding from the library's bind to this type.
        return (ViewSavingsPassBinding)bind(component, view, R.layout.view_savings_pass);
    }
}
