/*
 * Gives typed access to the regular splash screen layout: a CoordinatorLayout root, held as
 * ilaView, and a logo ImageView. Instances come from inflate overloads that create
 * view_splash_screen_regular, or from bind overloads that wrap existing views. All routes end in
 * ViewDataBinding. No model is bound, so the class only exposes the two views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

/**
 * Abstract, so a subclass supplies the constructor arguments and the binding pass.
 */
public abstract class ViewSplashScreenRegularBinding extends ViewDataBinding {

  @NonNull
  public final CoordinatorLayout ilaView;

  @NonNull
  public final ImageView logoImage;

  public ViewSplashScreenRegularBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout ilaView, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ilaView = ilaView;
    this.logoImage = logoImage;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new views are added to root.
   */
  @NonNull
  public static ViewSplashScreenRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSplashScreenRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the next method, the only places that name the layout
   * resource.
   */
  @NonNull
  @Deprecated
  public static ViewSplashScreenRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSplashScreenRegularBinding>inflateInternal(inflater, R.layout.view_splash_screen_regular, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSplashScreenRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSplashScreenRegularBinding>inflateInternal(inflater, R.layout.view_splash_screen_regular, null, false, component);
  }

  /**
   * Wraps existing views from this layout using the default component instead of inflating new
   * ones.
   */
  public static ViewSplashScreenRegularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSplashScreenRegularBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds when the view came from view_splash_screen_regular.
    return (ViewSplashScreenRegularBinding)bind(component, view, R.layout.view_splash_screen_regular);
  }
}
