/*
 * Holds typed references to the views of the fragment_missing_items_submit_request layout and to
 * the MissingItemsSubmitRequestViewModel bound to them. Static factories either inflate that
 * layout or bind a view already inflated from it, and each one ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The concrete subclass then
 * fills the view fields through the constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which the implementation needs because its click and
 * progress adapters come from that component. Setting the view model goes through the abstract
 * setVm, so the subclass can schedule a rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestViewModel;
import ca.lorsazo.customer.views.ProgressButtonLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentMissingItemsSubmitRequestBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton misrBottomButton;

  @NonNull
  public final ProgressButtonLayout misrBottomSheet;

  @NonNull
  public final ImageView misrChatSupportButton;

  @NonNull
  public final RecyclerView misrItemSummaries;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @Bindable
  protected MissingItemsSubmitRequestViewModel mVm;

  /**
   * Only stores the views handed in by the subclass; the base constructor keeps the component, the
   * root and the count of observed fields, which the implementation passes as 0.
   */
  public FragmentMissingItemsSubmitRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton misrBottomButton, ProgressButtonLayout misrBottomSheet,
      ImageView misrChatSupportButton, RecyclerView misrItemSummaries, Toolbar toolbar,
      AppBarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.misrBottomButton = misrBottomButton;
    this.misrBottomSheet = misrBottomSheet;
    this.misrChatSupportButton = misrChatSupportButton;
    this.misrItemSummaries = misrItemSummaries;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The implementation stores vm, marks it dirty and requests a rebind, so the views change on the
   * next binding pass, not during this call.
   */
  public abstract void setVm(@Nullable MissingItemsSubmitRequestViewModel vm);

  @Nullable
  public MissingItemsSubmitRequestViewModel getVm() {
    // Null until setVm is first called.
    return mVm;
  }

  @NonNull
  public static FragmentMissingItemsSubmitRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The implementation throws on a null component, so a default must already have been set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMissingItemsSubmitRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingItemsSubmitRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view with no layout params from a
    // parent.
    return ViewDataBinding.<FragmentMissingItemsSubmitRequestBinding>inflateInternal(inflater, R.layout.fragment_missing_items_submit_request, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMissingItemsSubmitRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, because the inflated view is added to it.
    return ViewDataBinding.<FragmentMissingItemsSubmitRequestBinding>inflateInternal(inflater, R.layout.fragment_missing_items_submit_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMissingItemsSubmitRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingItemsSubmitRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view came from fragment_missing_items_submit_request, since the base
    // bind picks the binding class by that layout id.
    return (FragmentMissingItemsSubmitRequestBinding)bind(component, view, R.layout.fragment_missing_items_submit_request);
  }
}
