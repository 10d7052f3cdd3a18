/*
 * Holds a typed reference to the single MaterialButton of the view-all-items layout. Static
 * factories either inflate that layout or bind an already inflated view of it. Overloads without a
 * component argument forward DataBindingUtil's default component. The component-taking overloads
 * pass the layout id to ViewDataBinding, which creates the concrete binding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class ViewViewAllItemsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton viewAllItems;

  /**
   * The button reference is final and is set once here by the concrete subclass.
   */
  public ViewViewAllItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton viewAllItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAllItems = viewAllItems;
  }

  @NonNull
  public static ViewViewAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewViewAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewViewAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewViewAllItemsBinding>inflateInternal(inflater, R.layout.view_view_all_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewViewAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewViewAllItemsBinding>inflateInternal(inflater, R.layout.view_view_all_items, null, false, component);
  }

  public static ViewViewAllItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewViewAllItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_view_all_items hierarchy, since the layout id decides which
    // binding is created before the cast.
    return (ViewViewAllItemsBinding)bind(component, view, R.layout.view_view_all_items);
  }
}
