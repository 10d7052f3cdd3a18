/*
 * Typed holder for the restaurant list dialog layout. It keeps the close button, a handler view,
 * the list and the title, plus the RestaurantListDialogViewModel in mVm. The static inflate
 * methods build R.layout.fragment_restaurant_dialog_list, and bind attaches to a tree that is
 * already inflated, both through ViewDataBinding. setVm is left to the concrete subclass, which
 * records the model and schedules a rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentRestaurantDialogListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View handler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Null until setVm runs; getVm returns it as is.
   */
  @Bindable
  protected RestaurantListDialogViewModel mVm;

  /**
   * Views are stored in the order they are declared. Each one is final, so a layout change that
   * alters them means changing this signature and its caller together.
   */
  public FragmentRestaurantDialogListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, View handler, RecyclerView recyclerView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.handler = handler;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setVm(@Nullable RestaurantListDialogViewModel vm);

  @Nullable
  public RestaurantListDialogViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component; root supplies the layout params, and attachToRoot
   * decides whether the new view is added to it.
   */
  @NonNull
  public static FragmentRestaurantDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestaurantDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRestaurantDialogListBinding>inflateInternal(inflater, R.layout.fragment_restaurant_dialog_list, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentRestaurantDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestaurantDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestaurantDialogListBinding>inflateInternal(inflater, R.layout.fragment_restaurant_dialog_list, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from fragment_restaurant_dialog_list.
   */
  public static FragmentRestaurantDialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestaurantDialogListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRestaurantDialogListBinding)bind(component, view, R.layout.fragment_restaurant_dialog_list);
  }
}
