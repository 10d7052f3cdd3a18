/*
 * Exposes the views of the create-account layout as typed fields: a coordinator root, a toolbar, a
 * scroll view, two buttons and a fragment container. It keeps the CreateAccountViewModel in a
 * @Bindable field. The inflate and bind overloads that take no component forward DataBindingUtil's
 * default component to those that take one, which inflate or bind
 * R.layout.fragment_create_account. A subclass must fill the fields and implement setVm.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ca.lorsazo.customer.features.authentication.ui.createaccount.CreateAccountViewModel;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout createAccountFragment;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton signupWithEmailButton;

  /**
   * Container view that hosts a child fragment inside this layout.
   */
  @NonNull
  public final FragmentContainerView termOfServiceFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned by getVm; stays null until setVm stores a model.
   */
  @Bindable
  protected CreateAccountViewModel mVm;

  /**
   * Keeps the views found in the inflated layout; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  public FragmentCreateAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout createAccountFragment, MaterialButton loginButton,
      NestedScrollView scrollView, MaterialButton signupWithEmailButton,
      FragmentContainerView termOfServiceFragment, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountFragment = createAccountFragment;
    this.loginButton = loginButton;
    this.scrollView = scrollView;
    this.signupWithEmailButton = signupWithEmailButton;
    this.termOfServiceFragment = termOfServiceFragment;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model in mVm so that getVm returns it.
   */
  public abstract void setVm(@Nullable CreateAccountViewModel vm);

  @Nullable
  public CreateAccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout is returned detached.
   */
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View view) {
    // Passes the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the layout is added to root; otherwise root only supplies layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the cast holds because the layout id selects
   * this binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateAccountBinding)bind(component, view, R.layout.fragment_create_account);
  }
}
