/*
 * Exposes the views of the checkout tip layout as typed fields and keeps the CheckoutTipViewModel
 * that drives them. The static inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads inflate or
 * bind R.layout.fragment_checkout_tip through ViewDataBinding. The concrete subclass fills each
 * field from the inflated hierarchy, implements setVm and pushes the model's streams into the
 * views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.components.KeyboardAwareEditText;
import ca.lorsazo.customer.features.checkout.ui.tip.CheckoutTipViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentCheckoutTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView courierTipExtraLabel;

  @NonNull
  public final TextView courierTipLabel;

  @NonNull
  public final KeyboardAwareEditText customTip;

  @NonNull
  public final ImageView customTipClear;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Holds the binding of the small separator layout, not a plain view; the subclass builds it from
   * the separator view it finds in the layout.
   */
  @NonNull
  public final ViewSeparatorSmallBinding separator;

  @NonNull
  public final MaterialButton tipButton01;

  @NonNull
  public final MaterialButton tipButton02;

  @NonNull
  public final MaterialButton tipButton03;

  @NonNull
  public final TextInputLayout tipTextLayout;

  /**
   * Read back by getVm and written by the subclass's setVm; stays null until a model is set.
   */
  @Bindable
  protected CheckoutTipViewModel mVm;

  /**
   * Stores the views the subclass found in the layout; the first three arguments go unchanged to
   * ViewDataBinding, where _localFieldCount is the number of observed fields.
   */
  public FragmentCheckoutTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courierTipExtraLabel, TextView courierTipLabel, KeyboardAwareEditText customTip,
      ImageView customTipClear, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, ViewSeparatorSmallBinding separator, MaterialButton tipButton01,
      MaterialButton tipButton02, MaterialButton tipButton03, TextInputLayout tipTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courierTipExtraLabel = courierTipExtraLabel;
    this.courierTipLabel = courierTipLabel;
    this.customTip = customTip;
    this.customTipClear = customTipClear;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.separator = separator;
    this.tipButton01 = tipButton01;
    this.tipButton02 = tipButton02;
    this.tipButton03 = tipButton03;
    this.tipTextLayout = tipTextLayout;
  }

  /**
   * Implementations must store the model in mVm and schedule a rebind so the views pick up its
   * values.
   */
  public abstract void setVm(@Nullable CheckoutTipViewModel vm);

  @Nullable
  public CheckoutTipViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCheckoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout is not attached to any container.
   */
  @NonNull
  public static FragmentCheckoutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckoutTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_checkout_tip and returns its binding; when attachToRoot is true the
   * layout is added to root, otherwise root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutTipBinding>inflateInternal(inflater, R.layout.fragment_checkout_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutTipBinding>inflateInternal(inflater, R.layout.fragment_checkout_tip, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the cast holds because the layout id selects
   * this binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckoutTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckoutTipBinding)bind(component, view, R.layout.fragment_checkout_tip);
  }
}
