/*
 * Exposes the order-cancelled layout's views together with a bindable OrderCancelledViewModel. The
 * short inflate and bind factories pass DataBindingUtil's default component, because the subclass
 * reads its image, text and view adapters from that component during each rebind. Deprecated
 * overloads take the component explicitly and call inflateInternal or bind with the
 * fragment_order_cancelled layout id. The model is supplied through the abstract setVm, which the
 * subclass implements to mark the binding dirty.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledViewModel;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.ForegroundImageView;

public abstract class FragmentOrderCancelledBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final View divider;

  @NonNull
  public final ForegroundImageView headerImage;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton supportButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected OrderCancelledViewModel mVm;

  /**
   * The argument order must match the casts in the subclass constructor, which pulls each view
   * from a fixed slot of the mapped array.
   */
  public FragmentOrderCancelledBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, View divider, ForegroundImageView headerImage,
      TextView message, MaterialButton supportButton, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.divider = divider;
    this.headerImage = headerImage;
    this.message = message;
    this.supportButton = supportButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOrderCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If no default component has been set, the subclass constructor's
    // ensureBindingComponentIsNotNull check rejects the null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static FragmentOrderCancelledBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so a view bound this way can reach the same
    // adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderCancelledBinding>inflateInternal(inflater, R.layout.fragment_order_cancelled, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOrderCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned hierarchy is not attached to any parent.
    return ViewDataBinding.<FragmentOrderCancelledBinding>inflateInternal(inflater, R.layout.fragment_order_cancelled, null, false, component);
  }

  @Deprecated
  @Nullable
  public static FragmentOrderCancelledBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The object returned by ViewDataBinding.bind is cast to this binding type.
    return (FragmentOrderCancelledBinding)ViewDataBinding.bind(component, view, R.layout.fragment_order_cancelled);
  }

  @Nullable
  public OrderCancelledViewModel getVm() {
    return mVm;
  }

  /**
   * An implementation must store vm in mVm and schedule a rebind so the views pick up the new
   * model.
   */
  public abstract void setVm(@Nullable OrderCancelledViewModel vm);
}
