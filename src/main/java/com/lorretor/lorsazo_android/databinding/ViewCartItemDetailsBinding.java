/*
 * Declares the cart item details fields, seven text and image views plus a constraint Group, and
 * static factories for R.layout.view_cart_item_details. Calls without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those inflate or bind the
 * layout and cast the result, and the concrete subclass fills the fields in its constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCartItemDetailsBinding extends ViewDataBinding {
	@NonNull
	public final TextView vhcidDiscount;
	/**
	 * A ConstraintLayout Group applies visibility to all the views it references at once.
	 */
	@NonNull
	public final Group vhcidDiscountLayout;
	@NonNull
	public final TextView vhcidItemInstructions;
	@NonNull
	public final TextView vhcidItemName;
	@NonNull
	public final TextView vhcidItemPrice;
	@NonNull
	public final TextView vhcidItemQuantity;
	@NonNull
	public final TextView vhcidLineItems;
	@NonNull
	public final AppCompatImageView vhcidOfferTag;
	/**
	 * Parameters come in field declaration order, which differs from the order of the views' slots
	 * in the subclass.
	 */
	public ViewCartItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView vhcidDiscount
		, Group vhcidDiscountLayout
		, TextView vhcidItemInstructions
		, TextView vhcidItemName
		, TextView vhcidItemPrice
		, TextView vhcidItemQuantity
		, TextView vhcidLineItems
		, AppCompatImageView vhcidOfferTag
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.vhcidDiscount = vhcidDiscount;
		this.vhcidDiscountLayout = vhcidDiscountLayout;
		this.vhcidItemInstructions = vhcidItemInstructions;
		this.vhcidItemName = vhcidItemName;
		this.vhcidItemPrice = vhcidItemPrice;
		this.vhcidItemQuantity = vhcidItemQuantity;
		this.vhcidLineItems = vhcidLineItems;
		// Each field is final, assigned once here, and keeps that view for the binding's lifetime.
		this.vhcidOfferTag = vhcidOfferTag;

	}

	@NonNull
	public static ViewCartItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and attachToRoot false, so the caller must add the returned root
		// view itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ViewCartItemDetailsBinding inflate(@NonNull LayoutInflater inflater
	                                                 , @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewCartItemDetailsBinding inflate(@NonNull LayoutInflater inflater
	                                                 , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With attachToRoot false and a root given, the root only provides layout parameters for
		// the returned view.
		return (ViewCartItemDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_item_details, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static ViewCartItemDetailsBinding inflate(@NonNull LayoutInflater inflater
	                                                 , @Nullable Object bindingComponent) {
		return (ViewCartItemDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_item_details, null, false, bindingComponent);
	}

	@NonNull
	public static ViewCartItemDetailsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewCartItemDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Reuses a view already inflated from this layout rather than creating a new tree.
		return (ViewCartItemDetailsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_cart_item_details);
	}
}
