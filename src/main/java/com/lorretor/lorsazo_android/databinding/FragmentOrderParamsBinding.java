/*
 * Typed holder for the views of the order-parameters layout, together with static factories that
 * inflate or bind that layout and return it as this type. The shorter inflate overloads pass a
 * null component on to the component-taking forms, which call inflateInternal with
 * R.layout.fragment_order_params. bind(view) works the same way through bind(view, null). The
 * toolbar field is a nested binding for an included layout, while arToolbar is the Toolbar view
 * itself.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.fragments.SwipeLockableViewPager;

public abstract class FragmentOrderParamsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar arToolbar;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialProgressLayout btnCloseProgress;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final ViewToolbarWithAddressBinding toolbar;

  @NonNull
  public final SwipeLockableViewPager viewPager;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will watch.
   */
  public FragmentOrderParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, Toolbar arToolbar, MaterialButton btnClose,
      MaterialProgressLayout btnCloseProgress, TabLayout tabLayout,
      ViewToolbarWithAddressBinding toolbar, SwipeLockableViewPager viewPager) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.arToolbar = arToolbar;
    this.btnClose = btnClose;
    this.btnCloseProgress = btnCloseProgress;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentOrderParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentOrderParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated layout is not attached to any parent view.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixes which binding class inflateInternal returns, so the cast to this
    // type holds.
    return ViewDataBinding.<FragmentOrderParamsBinding>inflateInternal(inflater, R.layout.fragment_order_params, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderParamsBinding>inflateInternal(inflater, R.layout.fragment_order_params, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, with a null component.
   */
  public static FragmentOrderParamsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentOrderParamsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the view is bound as fragment_order_params.
    return (FragmentOrderParamsBinding)bind(component, view, R.layout.fragment_order_params);
  }
}
