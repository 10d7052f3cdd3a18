/*
 * Exposes the views of the fragment_help_alt layout as final fields and holds the HelpViewModel
 * that a concrete subclass binds into them. Callers get an instance in one of two ways: by
 * inflating the layout through an inflate overload, or by wrapping an already inflated view with
 * bind. Every path ends in ViewDataBinding for this layout, and the overloads without a component
 * argument pass the default component from DataBindingUtil. setVm is abstract, so the subclass can
 * record its own dirty state when the model changes.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.help.ui.HelpViewModel;

import com.lorretor.lorsazo_android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentHelpAltBinding extends ViewDataBinding {
  /**
   * Each view reference is fixed at construction, handed in by the subclass from the slots it
   * mapped out of the inflated tree.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView faeBuildInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setVm is called; read back by getVm and by the subclass when it rebinds.
   */
  @Bindable
  protected HelpViewModel mVm;

  public FragmentHelpAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView faeBuildInfo, NestedScrollView scrollView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.faeBuildInfo = faeBuildInfo;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable HelpViewModel vm);

  @Nullable
  public HelpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHelpAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpAltBinding>inflateInternal(inflater, R.layout.fragment_help_alt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHelpAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentHelpAltBinding>inflateInternal(inflater, R.layout.fragment_help_alt, null, false, component);
  }

  public static FragmentHelpAltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpAltBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated fragment_help_alt layout.
    return (FragmentHelpAltBinding)bind(component, view, R.layout.fragment_help_alt);
  }
}
