/*
 * Exposes the views of the fragment_freedelivery_pass layout as final fields and provides static
 * factories that inflate that layout or wrap a view already inflated from it. No bindable variable
 * is declared, so callers get view references only and have nothing to set before or after
 * inflation. The overloads without a component take DataBindingUtil's default component and
 * forward to the deprecated ones, which hand the layout id to ViewDataBinding to build the
 * concrete subclass that calls the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.pie.buttons.IconButtonInverse;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentFreedeliveryPassBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgView;

  @NonNull
  public final AppCompatTextView savingsPassDescription;

  @NonNull
  public final AppCompatImageView savingsPassIcon;

  @NonNull
  public final AppCompatTextView savingsPassTitle;

  @NonNull
  public final ConstraintLayout savingsPassViewBg;

  /**
   * This CardView is the layout root; the subclass takes it from slot 0.
   */
  @NonNull
  public final CardView savingsPassViewCardView;

  @NonNull
  public final IconButtonInverse switchpaymentButton;

  public FragmentFreedeliveryPassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bgView, AppCompatTextView savingsPassDescription,
      AppCompatImageView savingsPassIcon, AppCompatTextView savingsPassTitle,
      ConstraintLayout savingsPassViewBg, CardView savingsPassViewCardView,
      IconButtonInverse switchpaymentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.savingsPassDescription = savingsPassDescription;
    this.savingsPassIcon = savingsPassIcon;
    this.savingsPassTitle = savingsPassTitle;
    this.savingsPassViewBg = savingsPassViewBg;
    this.savingsPassViewCardView = savingsPassViewCardView;
    this.switchpaymentButton = switchpaymentButton;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only provides
   * layout params.
   */
  @NonNull
  public static FragmentFreedeliveryPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component means no custom DataBindingComponent is supplied, which this layout does not
   * need because it declares no binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentFreedeliveryPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreedeliveryPassBinding>inflateInternal(inflater, R.layout.fragment_freedelivery_pass, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params of the XML root are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentFreedeliveryPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreedeliveryPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFreedeliveryPassBinding>inflateInternal(inflater, R.layout.fragment_freedelivery_pass, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_freedelivery_pass; the cast in the two-argument overload
   * relies on that.
   */
  public static FragmentFreedeliveryPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreedeliveryPassBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFreedeliveryPassBinding)bind(component, view, R.layout.fragment_freedelivery_pass);
  }
}
