/*
 * Declares the binding type for the checkout order parameters layout. It holds final references to
 * thirteen views and the bindable vm field, and offers static factories that either inflate the
 * layout or bind an existing view. Each short factory fills in DataBindingUtil's default component
 * and delegates to a longer overload. That overload goes through ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_checkout_order_params and casts the result to this type. The
 * concrete subclass implements setVm and turns a new view model into a rebind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderParamsViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentCheckoutOrderParamsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vcopAddressDistanceWarning;

  @NonNull
  public final ImageView vcopAddressIcon;

  @NonNull
  public final TextView vcopAddressText;

  @NonNull
  public final ImageView vcopDirectionsIcon;

  @NonNull
  public final TextView vcopDirectionsText;

  @NonNull
  public final TextView vcopEditButton;

  @NonNull
  public final Guideline vcopLeftGuideline;

  @NonNull
  public final LinearLayout vcopNonDelcoWarning;

  @NonNull
  public final Guideline vcopRightGuideline;

  @NonNull
  public final ImageView vcopTimeIcon;

  @NonNull
  public final TextView vcopTimeText;

  @NonNull
  public final TextView vcopTitle;

  @NonNull
  public final Guideline vcopTopGuideline;

  /**
   * Holds the last view model passed to setVm. It is null until one is set, and getVm reads it
   * back unchanged.
   */
  @Bindable
  protected CheckoutOrderParamsViewModel mVm;

  /**
   * Only stores the views handed in. The subclass decides which mapped slot supplies each one, so
   * its argument order must match this parameter list exactly.
   */
  public FragmentCheckoutOrderParamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView vcopAddressDistanceWarning, ImageView vcopAddressIcon,
      TextView vcopAddressText, ImageView vcopDirectionsIcon, TextView vcopDirectionsText,
      TextView vcopEditButton, Guideline vcopLeftGuideline, LinearLayout vcopNonDelcoWarning,
      Guideline vcopRightGuideline, ImageView vcopTimeIcon, TextView vcopTimeText, TextView vcopTitle,
      Guideline vcopTopGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcopAddressDistanceWarning = vcopAddressDistanceWarning;
    this.vcopAddressIcon = vcopAddressIcon;
    this.vcopAddressText = vcopAddressText;
    this.vcopDirectionsIcon = vcopDirectionsIcon;
    this.vcopDirectionsText = vcopDirectionsText;
    this.vcopEditButton = vcopEditButton;
    this.vcopLeftGuideline = vcopLeftGuideline;
    this.vcopNonDelcoWarning = vcopNonDelcoWarning;
    this.vcopRightGuideline = vcopRightGuideline;
    this.vcopTimeIcon = vcopTimeIcon;
    this.vcopTimeText = vcopTimeText;
    this.vcopTitle = vcopTitle;
    this.vcopTopGuideline = vcopTopGuideline;
  }

  /**
   * The Impl subclass stores the model, marks the vm dirty bit and schedules a rebind.
   */
  public abstract void setVm(@Nullable CheckoutOrderParamsViewModel vm);

  @Nullable
  public CheckoutOrderParamsViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout parameters for the inflated root and, when attachToRoot is true, becomes
   * its parent.
   */
  @NonNull
  public static FragmentCheckoutOrderParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentCheckoutOrderParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentCheckoutOrderParamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutOrderParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal built the binding for this layout. The component must
    // provide the adapters that the Impl checks for at construction.
    return (FragmentCheckoutOrderParamsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_order_params, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutOrderParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return (FragmentCheckoutOrderParamsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_order_params, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutOrderParamsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id against the given view, and the cast assumes the
    // view was inflated from it.
    return (FragmentCheckoutOrderParamsBinding)bind(component, view, R.layout.fragment_checkout_order_params);
  }
}
