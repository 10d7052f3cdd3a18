/*
 * Gives typed access to password_validation_banner_message_item_view, an item holding an
 * AppCompatImageView and an AppCompatTextView and no variables. The inflate overloads build the
 * item through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already
 * inflated from this layout. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. A subclass supplies both
 * views through the protected constructor, and they stay in final fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class PasswordValidationBannerMessageItemViewBinding extends ViewDataBinding {
    /**
     * The icon view is set once, through the constructor, by the subclass that located it by id.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIconImageview;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView validationMessageTextview;

    /**
     * The icon view comes before the text view, so a subclass must pass its bindings slots in that
     * order.
     */
    protected PasswordValidationBannerMessageItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView statusIconImageview, androidx.appcompat.widget.AppCompatTextView validationMessageTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIconImageview = statusIconImageview;
        this.validationMessageTextview = validationMessageTextview;
    }

    @NonNull
    public static PasswordValidationBannerMessageItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, the inflated root is added to root,
        // and the binding is returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordValidationBannerMessageItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PasswordValidationBannerMessageItemViewBinding>inflateInternal(inflater, R.layout.password_validation_banner_message_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static PasswordValidationBannerMessageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false, via the two-argument form: the item is returned
        // detached, ready for a caller to add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordValidationBannerMessageItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PasswordValidationBannerMessageItemViewBinding>inflateInternal(inflater, R.layout.password_validation_banner_message_item_view, null, false, component);
    }

    @NonNull
    public static PasswordValidationBannerMessageItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordValidationBannerMessageItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout id to this binding type.
        return (PasswordValidationBannerMessageItemViewBinding) bind(component, view, R.layout.password_validation_banner_message_item_view);
    }
}
