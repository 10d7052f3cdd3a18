/*
 * Declares the image and text view fields of the cart message view, plus static inflate and bind
 * factories for R.layout.view_cart_message. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type, and a
 * subclass supplies the two views through the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCartMessageBinding extends ViewDataBinding {
	@NonNull
	public final ImageView image;
	@NonNull
	public final TextView text;
	public ViewCartMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView image
		, TextView text
	) {
		// Both views are assigned once and stay fixed for the binding's lifetime.
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
		this.text = text;

	}

	@NonNull
	public static ViewCartMessageBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the caller attaches the returned root view itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ViewCartMessageBinding inflate(@NonNull LayoutInflater inflater
	                                             , @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewCartMessageBinding inflate(@NonNull LayoutInflater inflater
	                                             , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// When attachToRoot is true, the inflated root is added to root; otherwise root only lends
		// layout parameters.
		return (ViewCartMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_message, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static ViewCartMessageBinding inflate(@NonNull LayoutInflater inflater
	                                             , @Nullable Object bindingComponent) {
		return (ViewCartMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_message, null, false, bindingComponent);
	}

	@NonNull
	public static ViewCartMessageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewCartMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Binds to an existing view of this layout instead of inflating a new one.
		return (ViewCartMessageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_cart_message);
	}
}
