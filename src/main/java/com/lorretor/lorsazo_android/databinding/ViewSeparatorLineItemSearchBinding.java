/*
 * Gives typed access to the single top divider of R.layout.view_separator_line_item_search. It
 * creates the binding by inflating that layout or by attaching to a view already inflated from it.
 * The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in the
 * inherited static bind, all with that layout id; the subclass supplies the divider.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSeparatorLineItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final View dividerTop;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  public ViewSeparatorLineItemSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
  }

  @NonNull
  public static ViewSeparatorLineItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewSeparatorLineItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload with a null component, so the layout has no parent and
    // nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSeparatorLineItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSeparatorLineItemSearchBinding>inflateInternal(inflater, R.layout.view_separator_line_item_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSeparatorLineItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSeparatorLineItemSearchBinding>inflateInternal(inflater, R.layout.view_separator_line_item_search, null, false, component);
  }

  public static ViewSeparatorLineItemSearchBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewSeparatorLineItemSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ViewSeparatorLineItemSearchBinding)bind(component, view, R.layout.view_separator_line_item_search);
  }
}
