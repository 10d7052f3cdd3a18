/*
 * Gives typed access to the bottom and top divider views of
 * R.layout.view_separator_large_item_search. It creates the binding by inflating that layout or by
 * attaching to a view already inflated from it. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in the inherited static bind, all with
 * that layout id; the subclass fills the fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSeparatorLargeItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * Both dividers are plain View references, so any view type in the layout fits. They are final
   * and stay fixed for the binding's life.
   */
  public ViewSeparatorLargeItemSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerBottom, View dividerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
  }

  @NonNull
  public static ViewSeparatorLargeItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewSeparatorLargeItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload with a null component: the layout is inflated with no parent
    // and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSeparatorLargeItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSeparatorLargeItemSearchBinding>inflateInternal(inflater, R.layout.view_separator_large_item_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSeparatorLargeItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSeparatorLargeItemSearchBinding>inflateInternal(inflater, R.layout.view_separator_large_item_search, null, false, component);
  }

  public static ViewSeparatorLargeItemSearchBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewSeparatorLargeItemSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Holds only for a view that is the root of this layout.
    return (ViewSeparatorLargeItemSearchBinding)bind(component, view, R.layout.view_separator_large_item_search);
  }
}
