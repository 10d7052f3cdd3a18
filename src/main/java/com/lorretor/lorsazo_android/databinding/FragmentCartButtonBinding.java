/*
 * Abstract cart button binding: exposes the bag icon, price, progress bar and quantity views plus
 * the CartButtonViewModel in mVm, and inflates or binds fragment_cart_button through the data
 * binding library; the concrete subclass supplies setVm and the view updates.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonViewModel;

import com.lorretor.lorsazo_android.R;

/**
 * Binding for R.layout.fragment_cart_button (written for the build: the first commit names it but
 * does not hold it), driven by a CartButtonViewModel held in mVm.
 */
public abstract class FragmentCartButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cartButtonBagIcon;

  @NonNull
  public final TextView cartButtonPrice;

  @NonNull
  public final ProgressBar cartButtonProgress;

  @NonNull
  public final TextView cartButtonQuantity;

  /**
   * Set only by the subclass's setVm; the Bindable mark gives the property its vm id.
   */
  @Bindable
  protected CartButtonViewModel mVm;

  /**
   * Price and quantity are both TextView, so swapping them in a subclass call would still compile
   * but bind the wrong views.
   */
  public FragmentCartButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cartButtonBagIcon, TextView cartButtonPrice, ProgressBar cartButtonProgress,
      TextView cartButtonQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartButtonBagIcon = cartButtonBagIcon;
    this.cartButtonPrice = cartButtonPrice;
    this.cartButtonProgress = cartButtonProgress;
    this.cartButtonQuantity = cartButtonQuantity;
  }

  @NonNull
  public static FragmentCartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the four-argument inflate exists here, so callers pass root, the attach flag and the
    // component themselves.
    return ViewDataBinding.<FragmentCartButtonBinding>inflateInternal(inflater, R.layout.fragment_cart_button, root, attachToRoot, component);
  }

  public static FragmentCartButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_cart_button.
    return (FragmentCartButtonBinding)bind(component, view, R.layout.fragment_cart_button);
  }

  public abstract void setVm(@Nullable CartButtonViewModel vm);

  @Nullable
  public CartButtonViewModel getVm() {
    // Returns null until setVm has run.
    return mVm;
  }
}
