/*
 * Binds the search header layout and exposes a title TextView and an action TextView as final
 * fields. Its inflate and bind overloads all reach ViewDataBinding with
 * R.layout.view_search_header, either inflating a new tree or attaching to an existing view. The
 * library supplies the concrete subclass that passes both views to the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewHeaderAction;

  @NonNull
  public final TextView textViewHeaderTitle;

  public ViewSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewHeaderAction, TextView textViewHeaderTitle) {
    // The parameters run action first, then title, which differs from the slot order in the
    // concrete subclass. Keep call sites matched by position.
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewHeaderAction = textViewHeaderAction;
    this.textViewHeaderTitle = textViewHeaderTitle;
  }

  @NonNull
  public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses a null component and passes the parent and attach flag straight to inflateInternal
    // through the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchHeaderBinding>inflateInternal(inflater, R.layout.view_search_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchHeaderBinding>inflateInternal(inflater, R.layout.view_search_header, null, false, component);
  }

  public static ViewSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchHeaderBinding)bind(component, view, R.layout.view_search_header);
  }
}
