/*
 * Gives typed access to the three views of the search history row. It creates the binding either
 * by inflating R.layout.view_search_history_item or by attaching to a view already inflated from
 * that layout. All four inflate overloads end in ViewDataBinding.inflateInternal, and both bind
 * overloads end in the inherited static bind, each with that same layout id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSearchHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clockRefresh;

  @NonNull
  public final ImageView searchHistoryItemRemoveButton;

  @NonNull
  public final TextView searchHistoryItemTextView;

  public ViewSearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clockRefresh, ImageView searchHistoryItemRemoveButton,
      TextView searchHistoryItemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockRefresh = clockRefresh;
    this.searchHistoryItemRemoveButton = searchHistoryItemRemoveButton;
    this.searchHistoryItemTextView = searchHistoryItemTextView;
  }

  @NonNull
  public static ViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, so the layout is inflated with
    // no parent and is not attached; the caller must add the returned root itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchHistoryItemBinding>inflateInternal(inflater, R.layout.view_search_history_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchHistoryItemBinding>inflateInternal(inflater, R.layout.view_search_history_item, null, false, component);
  }

  public static ViewSearchHistoryItemBinding bind(@NonNull View view) {
    // A null component means no DataBindingComponent is supplied.
    return bind(view, null);
  }

  @Deprecated
  public static ViewSearchHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when view is the root of this layout.
    return (ViewSearchHistoryItemBinding)bind(component, view, R.layout.view_search_history_item);
  }
}
