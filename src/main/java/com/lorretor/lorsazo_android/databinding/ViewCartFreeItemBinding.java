/*
 * Holds the views of a free item row in the cart: an offer icon, name, instructions and price text
 * views, a remove button and an inner constraint layout. Static helpers inflate
 * view_cart_free_item or wrap an existing view, passing a null component in the short overloads.
 * The layout has no variables, so the binding gives typed access to these views and nothing more.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCartFreeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView offerIcon;

  @NonNull
  public final TextView vciItemInstructions;

  @NonNull
  public final TextView vciItemName;

  @NonNull
  public final TextView vciItemPrice;

  @NonNull
  public final ImageButton vciItemRemoveButton;

  /**
   * Despite its name, this is an inner layout (slot 1 in the subclass), not the view the row
   * inflates to; the subclass keeps the outermost layout in a private field.
   */
  @NonNull
  public final ConstraintLayout vciRootLayout;

  /**
   * The argument order differs from the slot order the subclass uses, so each argument must be
   * cast from its matching slot.
   */
  public ViewCartFreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView offerIcon, TextView vciItemInstructions, TextView vciItemName, TextView vciItemPrice,
      ImageButton vciItemRemoveButton, ConstraintLayout vciRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerIcon = offerIcon;
    this.vciItemInstructions = vciItemInstructions;
    this.vciItemName = vciItemName;
    this.vciItemPrice = vciItemPrice;
    this.vciItemRemoveButton = vciItemRemoveButton;
    this.vciRootLayout = vciRootLayout;
  }

  @NonNull
  public static ViewCartFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters, and attachToRoot decides whether the row
    // is also added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewCartFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the row itself.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewCartFreeItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_cart_free_item without inflating it again.
    return bind(view, null);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCartFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCartFreeItemBinding>inflateInternal(inflater, R.layout.view_cart_free_item, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCartFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCartFreeItemBinding>inflateInternal(inflater, R.layout.view_cart_free_item, null, false, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCartFreeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds, and the cast expects it to be
    // this type.
    return (ViewCartFreeItemBinding)bind(component, view, R.layout.view_cart_free_item);
  }
}
