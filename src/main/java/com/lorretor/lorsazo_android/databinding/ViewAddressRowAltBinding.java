/*
 * Declares the fields of the alternate address row, two text views for address and province inside
 * a LinearLayout container, plus static factories for R.layout.view_address_row_alt. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones. Those inflate or bind the layout through ViewDataBinding and cast the result to this type.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewAddressRowAltBinding extends ViewDataBinding {
	@NonNull
	public final TextView address;
	/**
	 * In the concrete subclass this is the layout's root view, slot 0 of the mapped views.
	 */
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final TextView province;
	public ViewAddressRowAltBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView address
		, LinearLayout container
		, TextView province
	) {
		// Each field is assigned once from the constructor arguments and never reassigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.address = address;
		this.container = container;
		this.province = province;

	}

	@NonNull
	public static ViewAddressRowAltBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates through the component overload with no parent, so the root comes back
		// unattached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ViewAddressRowAltBinding inflate(@NonNull LayoutInflater inflater
	                                               , @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewAddressRowAltBinding inflate(@NonNull LayoutInflater inflater
	                                               , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With attachToRoot true, the inflated root is added to root before the binding is
		// returned.
		return (ViewAddressRowAltBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_address_row_alt, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static ViewAddressRowAltBinding inflate(@NonNull LayoutInflater inflater
	                                               , @Nullable Object bindingComponent) {
		return (ViewAddressRowAltBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_address_row_alt, null, false, bindingComponent);
	}

	@NonNull
	public static ViewAddressRowAltBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewAddressRowAltBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Binds a view already inflated from this layout instead of inflating a new one.
		return (ViewAddressRowAltBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_address_row_alt);
	}
}
