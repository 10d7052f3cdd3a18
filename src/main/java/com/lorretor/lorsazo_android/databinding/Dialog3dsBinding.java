/*
 * Gives typed access to the dialog_3ds layout's root FrameLayout, its ProgressBar and its
 * D3DSWebView, and supplies static factories that inflate that layout or bind a view already
 * inflated from it. All factories funnel into ViewDataBinding's inflateInternal or bind with the
 * dialog_3ds layout id. Those calls create the concrete binding that assigns these fields. The
 * root is itself one of the fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.d3ds.ui.D3DSWebView;

import com.lorretor.lorsazo_android.R;

public abstract class Dialog3dsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar dialog3dsProgress;

  @NonNull
  public final FrameLayout dialog3dsRoot;

  @NonNull
  public final D3DSWebView dialog3dsWebviewAuthenticator;

  public Dialog3dsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar dialog3dsProgress, FrameLayout dialog3dsRoot,
      D3DSWebView dialog3dsWebviewAuthenticator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog3dsProgress = dialog3dsProgress;
    this.dialog3dsRoot = dialog3dsRoot;
    this.dialog3dsWebviewAuthenticator = dialog3dsWebviewAuthenticator;
  }

  @NonNull
  public static Dialog3dsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with a null component; callers that need one must use the deprecated overloads.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Dialog3dsBinding inflate(@NonNull LayoutInflater inflater) {
    // Matches the overload that takes a component, so the layout is inflated detached, with no
    // parent and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static Dialog3dsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Dialog3dsBinding>inflateInternal(inflater, R.layout.dialog_3ds, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Dialog3dsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Dialog3dsBinding>inflateInternal(inflater, R.layout.dialog_3ds, null, false, component);
  }

  public static Dialog3dsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from dialog_3ds, without a component.
    return bind(view, null);
  }

  @Deprecated
  public static Dialog3dsBinding bind(@NonNull View view, @Nullable Object component) {
    return (Dialog3dsBinding)bind(component, view, R.layout.dialog_3ds);
  }
}
