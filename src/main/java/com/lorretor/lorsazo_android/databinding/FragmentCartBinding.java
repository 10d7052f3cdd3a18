package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

/**
 * Binding for R.layout.fragment_cart (written for the build: the first commit names it but does
 * not hold it): the toolbar, the composed list of cart items and the checkout button with its
 * progress. No variables are declared; CartFragment wires the views itself.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView cartItems;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final MaterialProgressLayout checkoutButtonProgress;

  @NonNull
  public final Toolbar toolbar;

  public FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView cartItems, MaterialButton checkoutButton,
      MaterialProgressLayout checkoutButtonProgress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartItems = cartItems;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonProgress = checkoutButtonProgress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
