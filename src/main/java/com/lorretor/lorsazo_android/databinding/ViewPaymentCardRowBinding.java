/*
 * Typed access to the views of view_payment_card_row, plus three bindable values held in protected
 * fields: icon alpha, the disabled state and the number's text color. The setters are abstract;
 * the subclass stores each value, marks it dirty and schedules a rebind. The getters here only
 * read the last stored value. The static inflate and bind overloads pass a null component to the
 * deprecated overloads, which give the layout resource id to ViewDataBinding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.pie.radiobutton.PieRadioButton;

import com.lorretor.lorsazo_android.R;

public abstract class ViewPaymentCardRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cardTypeIcon;

    @NonNull
    public final Guideline guidelineCvv;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final TextView maskedNumber;

    @NonNull
    public final PieRadioButton radioSelected;

    /**
     * Until a setter runs these hold Java defaults, 0f, false and 0; the subclass writes them
     * before pushing values to views.
     */
    @Bindable
    protected float mIconAlpha;
    @Bindable
    protected boolean mIsDisabled;
    @Bindable
    protected int mNumberTextColor;

    /**
     * Views arrive already found by the subclass; the three bindable values are set separately
     * through the abstract setters.
     */
    public ViewPaymentCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cardTypeIcon, Guideline guidelineCvv, Guideline guidelineLeft,
        Guideline guidelineRight, TextView maskedNumber, PieRadioButton radioSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTypeIcon = cardTypeIcon;
        this.guidelineCvv = guidelineCvv;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.maskedNumber = maskedNumber;
        this.radioSelected = radioSelected;
    }

    /**
     * An implementation must store the value and schedule a rebind; a plain field write would not
     * reach the icon.
     */
    public abstract void setIconAlpha(float iconAlpha);

    /**
     * Returns the stored value, not the icon's current alpha; this is 0f before any set.
     */
    public float getIconAlpha() {
        return mIconAlpha;
    }

    /**
     * When true, the row is made not clickable and not focusable, and the radio button is
     * disabled.
     */
    public abstract void setIsDisabled(boolean isDisabled);

    public boolean getIsDisabled() {
        return mIsDisabled;
    }

    /**
     * Takes the color as an int and passes it on to the masked number text.
     */
    public abstract void setNumberTextColor(int numberTextColor);

    public int getNumberTextColor() {
        return mNumberTextColor;
    }

    /**
     * attachToRoot true adds the inflated row to root; false uses root only for layout parameters.
     */
    @NonNull
    public static ViewPaymentCardRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent, so the row is left detached.
     */
    @NonNull
    public static ViewPaymentCardRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * The view must come from this same layout, or the cast in the component overload fails.
     */
    @NonNull
    public static ViewPaymentCardRowBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewPaymentCardRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // A null component means the default binding component is used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_payment_card_row, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPaymentCardRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewPaymentCardRowBinding>inflateInternal(inflater, R.layout.view_payment_card_row, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewPaymentCardRowBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast narrows the base ViewDataBinding result to this layout's type.
        return (ViewPaymentCardRowBinding)bind(component, view, R.layout.view_payment_card_row);
    }
}
