/*
 * Declares the binding type for the checkout payment layout. It holds final references to a
 * background frame, the select payment button, a tab layout, a toolbar and a bottom-sheet view
 * pager, plus the bindable vm field. Static factories inflate R.layout.fragment_checkout_payment
 * or bind an existing view. The short forms supply DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding and cast the result. setVm is
 * left to the Impl subclass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.views.BottomSheetViewPager;
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentCheckoutPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundButton;

  @NonNull
  public final MaterialButton selectPaymentBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BottomSheetViewPager viewPager;

  /**
   * Holds the last model given to setVm, which getVm returns as is. It is null until a model is
   * set.
   */
  @Bindable
  protected CheckoutPaymentViewModel mVm;

  /**
   * Stores the views exactly as passed, and the Impl picks each one from its mapped slot in this
   * parameter order.
   */
  public FragmentCheckoutPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundButton, MaterialButton selectPaymentBtn, TabLayout tabLayout,
      Toolbar toolbar, BottomSheetViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundButton = backgroundButton;
    this.selectPaymentBtn = selectPaymentBtn;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable CheckoutPaymentViewModel vm);

  @Nullable
  public CheckoutPaymentViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of creating one.
   */
  @NonNull
  public static FragmentCheckoutPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal built the binding for this layout.
    return (FragmentCheckoutPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_payment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCheckoutPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_payment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id against the given view, and the cast assumes the
    // view was inflated from it.
    return (FragmentCheckoutPaymentBinding)bind(component, view, R.layout.fragment_checkout_payment);
  }
}
