/*
 * Declares the typed handle for the self-serve layout: a toolbar, an app bar layout, two text
 * views, a frame layout and six nested ViewTextButtonBinding instances, each reached through a
 * public final field. A protected slot holds the SelfServeViewModel, which a concrete subclass
 * stores through its setVm. Static factories inflate R.layout.fragment_self_serve or attach it to
 * an existing view. Each overload without a component forwards DataBindingUtil's default component
 * to its deprecated twin.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.selfserve.ui.SelfServeViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentSelfServeBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setVm stores a model; getVm returns it unchanged.
   */
  protected SelfServeViewModel mVm;

  public final FrameLayout chatErrorContainer;

  public final TextView faeBuildInfo;

  /**
   * Each ViewTextButtonBinding field wraps an included layout, so the views inside it are reached
   * through that nested binding, not through this class.
   */
  public final ViewTextButtonBinding incorrectItems;

  public final ViewTextButtonBinding missingItems;

  public final ViewTextButtonBinding needSomethingElse;

  public final ViewTextButtonBinding poorlyPackaged;

  public final TextView selectIssueTitle;

  public final Toolbar toolbar;

  public final AppBarLayout toolbarLayout;

  public final ViewTextButtonBinding undeliveredOrder;

  public final ViewTextButtonBinding wrongTemperature;

  /**
   * Arguments are stored in the order the fields are declared; _localFieldCount tells the base how
   * many observable fields the subclass tracks.
   */
  public FragmentSelfServeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chatErrorContainer, TextView faeBuildInfo,
      ViewTextButtonBinding incorrectItems, ViewTextButtonBinding missingItems,
      ViewTextButtonBinding needSomethingElse, ViewTextButtonBinding poorlyPackaged,
      TextView selectIssueTitle, Toolbar toolbar, AppBarLayout toolbarLayout,
      ViewTextButtonBinding undeliveredOrder, ViewTextButtonBinding wrongTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatErrorContainer = chatErrorContainer;
    this.faeBuildInfo = faeBuildInfo;
    this.incorrectItems = incorrectItems;
    this.missingItems = missingItems;
    this.needSomethingElse = needSomethingElse;
    this.poorlyPackaged = poorlyPackaged;
    this.selectIssueTitle = selectIssueTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.undeliveredOrder = undeliveredOrder;
    this.wrongTemperature = wrongTemperature;
  }

  public abstract void setVm(SelfServeViewModel vm);

  public SelfServeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSelfServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with whatever default component DataBindingUtil holds; the concrete binding fetches
    // any adapters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal builds the binding for R.layout.fragment_self_serve; attachToRoot decides
    // whether the new tree is added to root or root only supplies layout parameters.
    return ViewDataBinding.<FragmentSelfServeBinding>inflateInternal(inflater, R.layout.fragment_self_serve, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfServeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentSelfServeBinding>inflateInternal(inflater, R.layout.fragment_self_serve, null, false, component);
  }

  public static FragmentSelfServeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfServeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general result to this type; the binding class is chosen from the layout id, not
    // from the view passed in.
    return (FragmentSelfServeBinding)bind(component, view, R.layout.fragment_self_serve);
  }
}
