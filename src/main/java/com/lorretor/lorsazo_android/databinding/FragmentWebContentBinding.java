/*
 * Declares the web content screen's binding: public fields for the toolbar and the web view
 * widget, plus a bindable view model. The static inflate and bind methods resolve to the
 * fragment_web_content layout, and the overloads without a component argument use
 * DataBindingUtil's default component. setVm is implemented by the concrete binding, which applies
 * the model's settings streams to the web view.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentViewModel;
import ca.lorsazo.customer.webview.ui.SkipWebViewWidget;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentWebContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SkipWebViewWidget webView;

  @Bindable
  protected WebContentViewModel mVm;

  /**
   * Receives views already located and cast; _localFieldCount is forwarded so the base class knows
   * how many observable fields to track.
   */
  public FragmentWebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, SkipWebViewWidget webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setVm(@Nullable WebContentViewModel vm);

  @Nullable
  public WebContentViewModel getVm() {
    // Null until setVm is first called.
    return mVm;
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null; the concrete constructor rejects a null
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebContentBinding>inflateInternal(inflater, R.layout.fragment_web_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebContentBinding>inflateInternal(inflater, R.layout.fragment_web_content, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_web_content.
    return (FragmentWebContentBinding)bind(component, view, R.layout.fragment_web_content);
  }
}
