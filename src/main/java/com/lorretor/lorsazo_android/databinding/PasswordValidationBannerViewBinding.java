/*
 * Declares the typed view fields of the password validation banner and the static entry points
 * that create it. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That overload
 * inflates or binds R.layout.password_validation_banner_view and casts the result to this type,
 * and a subclass supplies the field values through the constructor. The three message rows are
 * held as nested bindings of the row layout, not as plain views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class PasswordValidationBannerViewBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout bannerContainer;
	@NonNull
	public final AppCompatImageView bannerStateIconImageview;
	/**
	 * A nested binding for the first row; its own fields expose that row's icon and text.
	 */
	@NonNull
	public final PasswordValidationBannerMessageItemViewBinding firstValidation;
	@NonNull
	public final PasswordValidationBannerMessageItemViewBinding secondValidation;
	@NonNull
	public final PasswordValidationBannerMessageItemViewBinding thirdValidation;
	public PasswordValidationBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout bannerContainer
		, AppCompatImageView bannerStateIconImageview
		, PasswordValidationBannerMessageItemViewBinding firstValidation
		, PasswordValidationBannerMessageItemViewBinding secondValidation
		, PasswordValidationBannerMessageItemViewBinding thirdValidation
	) {
		// _localFieldCount sizes the base class's table of observed fields; the subclass passes 3,
		// one per nested row.
		super(_bindingComponent, _root, _localFieldCount);
		this.bannerContainer = bannerContainer;
		this.bannerStateIconImageview = bannerStateIconImageview;
		this.firstValidation = firstValidation;
		this.secondValidation = secondValidation;
		this.thirdValidation = thirdValidation;

	}

	@NonNull
	public static PasswordValidationBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
		// Goes through the two-argument overload with no parent, so the returned root is not
		// attached to anything.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static PasswordValidationBannerViewBinding inflate(@NonNull LayoutInflater inflater
	                                                          , @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static PasswordValidationBannerViewBinding inflate(@NonNull LayoutInflater inflater
	                                                          , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With attachToRoot false, root only supplies layout parameters, and the returned
		// binding's root is not added to it.
		return (PasswordValidationBannerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.password_validation_banner_view, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static PasswordValidationBannerViewBinding inflate(@NonNull LayoutInflater inflater
	                                                          , @Nullable Object bindingComponent) {
		return (PasswordValidationBannerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.password_validation_banner_view, null, false, bindingComponent);
	}

	@NonNull
	public static PasswordValidationBannerViewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static PasswordValidationBannerViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast throws ClassCastException if the returned binding is of another type.
		return (PasswordValidationBannerViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.password_validation_banner_view);
	}
}
