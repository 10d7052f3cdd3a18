/*
 * Declares the typed views and the view model slot for the reorder handler dialog layout, plus
 * static factories that inflate or bind it; the concrete subclass wires the view model's text and
 * click handlers into these views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.reorder.ReorderDialogViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentReorderHandlerDialogV2Binding extends ViewDataBinding {
  @NonNull
  public final Button frhdCancelButton;

  @NonNull
  public final TextView frhdDialogTitle;

  @NonNull
  public final Button frhdMainAction;

  @NonNull
  public final Button frhdSecondaryAction;

  @Bindable
  protected ReorderDialogViewModel mVm;

  /**
   * The subclass passes views cast from its binding slots, so the argument order must match, e.g.
   * frhdDialogTitle comes from slot 1 and frhdCancelButton from slot 4.
   */
  public FragmentReorderHandlerDialogV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button frhdCancelButton, TextView frhdDialogTitle, Button frhdMainAction,
      Button frhdSecondaryAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frhdCancelButton = frhdCancelButton;
    this.frhdDialogTitle = frhdDialogTitle;
    this.frhdMainAction = frhdMainAction;
    this.frhdSecondaryAction = frhdSecondaryAction;
  }

  /**
   * Implemented by the subclass, which also marks the view model dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable ReorderDialogViewModel vm);

  @Nullable
  public ReorderDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentReorderHandlerDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component rather than null, because the subclass reads its
    // binding adapters through that component and rejects a missing one when constructed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReorderHandlerDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReorderHandlerDialogV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReorderHandlerDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime maps to this layout
    // id; the explicit component replaces the default one.
    return ViewDataBinding.<FragmentReorderHandlerDialogV2Binding>inflateInternal(inflater, R.layout.fragment_reorder_handler_dialog_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentReorderHandlerDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReorderHandlerDialogV2Binding>inflateInternal(inflater, R.layout.fragment_reorder_handler_dialog_v2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentReorderHandlerDialogV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentReorderHandlerDialogV2Binding)bind(component, view, R.layout.fragment_reorder_handler_dialog_v2);
  }
}
