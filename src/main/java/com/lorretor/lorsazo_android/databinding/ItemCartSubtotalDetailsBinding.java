/*
 * Holds the views of the cart subtotal row (two guidelines, the root constraint layout, a label
 * text view and a value text view) along with a label string and a stream of value strings.
 * ItemCartSubtotalDetailsBindingImpl pushes those two values into the text views. Static inflate
 * and bind helpers build an instance from the item_cart_subtotal_details layout. The short
 * overloads pass DataBindingUtil's default component, which the subclass needs in order to supply
 * its text view adapter.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;

public abstract class ItemCartSubtotalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  /**
   * Assigned by the subclass's setLabel, which also marks it dirty; getLabel returns it as stored,
   * possibly null.
   */
  @Bindable
  protected String mLabel;

  /**
   * Holds the stream object itself, not a string it emitted; getValue hands back that same
   * reference.
   */
  @Bindable
  protected Observable<String> mValue;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * already located in the inflated layout.
   */
  public ItemCartSubtotalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeft, Guideline guidelineRight, ConstraintLayout parentView,
      TextView textLabel, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.parentView = parentView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  /**
   * Implemented so that storing the label also schedules a rebind of the label view.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable Observable<String> value);

  @Nullable
  public Observable<String> getValue() {
    return mValue;
  }

  @NonNull
  public static ItemCartSubtotalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container
   * and the caller must attach the view itself.
   */
  @NonNull
  public static ItemCartSubtotalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout using the default component; if none has been
   * set, the subclass constructor's component check fails.
   */
  @NonNull
  public static ItemCartSubtotalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCartSubtotalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartSubtotalDetailsBinding>inflateInternal(inflater, R.layout.item_cart_subtotal_details, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCartSubtotalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartSubtotalDetailsBinding>inflateInternal(inflater, R.layout.item_cart_subtotal_details, null, false, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCartSubtotalDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id tells the binding library which binding class to build for the view,
    // and the cast expects that class to be this type.
    return (ItemCartSubtotalDetailsBinding)bind(component, view, R.layout.item_cart_subtotal_details);
  }
}
