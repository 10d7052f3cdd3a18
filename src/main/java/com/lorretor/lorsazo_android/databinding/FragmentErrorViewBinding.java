/*
 * Gives typed access to the two views of the error layout, a text view and a retry button, and
 * creates bindings in two ways: by inflating that layout or by wrapping a view already inflated
 * from it. Every inflate and bind overload ends in the library's inflateInternal or bind call with
 * the error layout id. The binding component is null unless the caller passes one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * The concrete subclass calls this once it has found both views in the view tree. The references
   * are final, so they stay fixed for the life of the binding.
   */
  public FragmentErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorText, MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.retryButton = retryButton;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the new view is not
   * added to it.
   */
  @NonNull
  public static FragmentErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorViewBinding>inflateInternal(inflater, R.layout.fragment_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorViewBinding>inflateInternal(inflater, R.layout.fragment_error_view, null, false, component);
  }

  public static FragmentErrorViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentErrorViewBinding)bind(component, view, R.layout.fragment_error_view);
  }
}
