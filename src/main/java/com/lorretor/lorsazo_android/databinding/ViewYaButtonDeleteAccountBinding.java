/*
 * Gives typed access to the delete-account button layout. Its root LinearLayout is exposed as
 * container, alongside a progress bar and a label. Static factories inflate
 * view_ya_button_delete_account or wrap an existing view of it. The overloads without a component
 * supply DataBindingUtil's default one and forward to the overloads that hand the layout id to
 * ViewDataBinding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewYaButtonDeleteAccountBinding extends ViewDataBinding {
  /**
   * The subclass fills this with the layout's root, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar yaDeleteProgressBar;

  @NonNull
  public final TextView yaDeleteSmallBtnLabel;

  /**
   * The three views arrive in the order container, progress bar, label; a subclass must keep that
   * order to fill the matching fields.
   */
  public ViewYaButtonDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ProgressBar yaDeleteProgressBar,
      TextView yaDeleteSmallBtnLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.yaDeleteProgressBar = yaDeleteProgressBar;
    this.yaDeleteSmallBtnLabel = yaDeleteSmallBtnLabel;
  }

  @NonNull
  public static ViewYaButtonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and the new view is attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewYaButtonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewYaButtonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewYaButtonDeleteAccountBinding>inflateInternal(inflater, R.layout.view_ya_button_delete_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewYaButtonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewYaButtonDeleteAccountBinding>inflateInternal(inflater, R.layout.view_ya_button_delete_account, null, false, component);
  }

  public static ViewYaButtonDeleteAccountBinding bind(@NonNull View view) {
    // Expects view to be the root of a view_ya_button_delete_account hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewYaButtonDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component overloads let a caller pass its own binding component in place of the default.
    return (ViewYaButtonDeleteAccountBinding)bind(component, view, R.layout.view_ya_button_delete_account);
  }
}
