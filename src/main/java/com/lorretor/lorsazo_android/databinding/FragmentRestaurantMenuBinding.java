/*
 * Typed handle on the restaurant menu layout: it holds the cancel button, handler view, list and
 * text view found in that layout, and offers static factories that either inflate the layout or
 * attach to an already inflated view. The non-deprecated factories fetch the default binding
 * component from DataBindingUtil and pass it to the deprecated overloads, which do the work
 * through ViewDataBinding. The concrete subclass locates the views and hands them to this
 * constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentRestaurantMenuBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final View handler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * The four views are stored once in final fields and never reassigned; the binding component,
   * root and local field count go to ViewDataBinding unchanged.
   */
  public FragmentRestaurantMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, View handler, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.handler = handler;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static FragmentRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with a null root and false it
    // stays detached, as in the single-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRestaurantMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRestaurantMenuBinding>inflateInternal(inflater, R.layout.fragment_restaurant_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestaurantMenuBinding>inflateInternal(inflater, R.layout.fragment_restaurant_menu, null, false, component);
  }

  @Deprecated
  public static FragmentRestaurantMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout id to ViewDataBinding.bind and casts the result, so the view must
    // come from fragment_restaurant_menu for the cast to hold.
    return (FragmentRestaurantMenuBinding)bind(component, view, R.layout.fragment_restaurant_menu);
  }
}
