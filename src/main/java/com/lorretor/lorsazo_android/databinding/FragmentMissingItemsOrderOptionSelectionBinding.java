/*
 * Declares the views of the fragment_missing_items_order_option_selection layout as public final
 * fields, plus a protected slot for its MissingItemsOrderOptionSelectionViewModel. The static
 * inflate and bind methods hand the layout id to the ViewDataBinding runtime, which builds the
 * concrete binding, maps the views, and passes them to this constructor. Each two-argument inflate
 * overload and the one-argument bind route through the default binding component from
 * DataBindingUtil, and only the deprecated overloads accept an explicit component. setVm stays
 * abstract, so storing the model and scheduling rebinding belong to the subclass, while getVm only
 * reads mVm.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderOptionSelectionViewModel;
import ca.lorsazo.customer.views.ProgressButtonLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

/**
 * Keeping this type abstract lets callers depend on the fields and factories while the
 * view-to-model wiring lives in the subclass.
 */
public abstract class FragmentMissingItemsOrderOptionSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout itemsAffected;

  @NonNull
  public final TextInputEditText itemsAffectedEditText;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final MaterialButton mioosBottomButton;

  /**
   * The concrete binding never binds a value to this view; it is located by id only.
   */
  @NonNull
  public final ProgressButtonLayout mioosBottomSheet;

  @NonNull
  public final AppCompatTextView mioosItemName;

  @NonNull
  public final RecyclerView mioosItemOptions;

  @NonNull
  public final ConstraintLayout mioosNumberMissingItems;

  @NonNull
  public final ImageView mioosNumberMissingItemsChevron;

  /**
   * The concrete binding drives this spinner through three spinner-adapter calls: an item-selected
   * handler, a range from vm.quantity, and a selection from vm.dropDownSelection.
   */
  @NonNull
  public final Spinner mioosNumberMissingItemsDropDown;

  @NonNull
  public final AppCompatTextView mioosNumberMissingItemsText;

  @NonNull
  public final AppCompatTextView mioosPartItemMissing;

  @NonNull
  public final AppCompatRadioButton mioosPartItemMissingRadio;

  @NonNull
  public final ConstraintLayout mioosPartItemRadioSection;

  @NonNull
  public final View mioosSectionSpacer;

  @NonNull
  public final AppCompatTextView mioosSelectedItemsQuantity;

  @NonNull
  public final AppCompatTextView mioosWhatHappenedTitle;

  @NonNull
  public final AppCompatTextView mioosWhatPartMissing;

  @NonNull
  public final AppCompatTextView mioosWholeItemMissing;

  @NonNull
  public final AppCompatRadioButton mioosWholeItemMissingRadio;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ConstraintLayout orderOptionSelection;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Holds whatever the subclass's setVm last stored and may be null before a model is set; getVm
   * returns it as is.
   */
  protected MissingItemsOrderOptionSelectionViewModel mVm;

  public FragmentMissingItemsOrderOptionSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout itemsAffected, TextInputEditText itemsAffectedEditText,
      View lineDivider, MaterialButton mioosBottomButton, ProgressButtonLayout mioosBottomSheet,
      AppCompatTextView mioosItemName, RecyclerView mioosItemOptions,
      ConstraintLayout mioosNumberMissingItems, ImageView mioosNumberMissingItemsChevron,
      Spinner mioosNumberMissingItemsDropDown, AppCompatTextView mioosNumberMissingItemsText,
      AppCompatTextView mioosPartItemMissing, AppCompatRadioButton mioosPartItemMissingRadio,
      ConstraintLayout mioosPartItemRadioSection, View mioosSectionSpacer,
      AppCompatTextView mioosSelectedItemsQuantity, AppCompatTextView mioosWhatHappenedTitle,
      AppCompatTextView mioosWhatPartMissing, AppCompatTextView mioosWholeItemMissing,
      AppCompatRadioButton mioosWholeItemMissingRadio, NestedScrollView nestedScrollview,
      ConstraintLayout orderOptionSelection, CoordinatorLayout root, Toolbar toolbar,
      AppBarLayout toolbarLayout) {
    // _localFieldCount sizes the parent's table of observed fields; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view arrives already cast by the subclass from its mapped index. The assignments only
    // copy references, so each field is final and is set exactly once here.
    this.itemsAffected = itemsAffected;
    this.itemsAffectedEditText = itemsAffectedEditText;
    this.lineDivider = lineDivider;
    this.mioosBottomButton = mioosBottomButton;
    this.mioosBottomSheet = mioosBottomSheet;
    this.mioosItemName = mioosItemName;
    this.mioosItemOptions = mioosItemOptions;
    this.mioosNumberMissingItems = mioosNumberMissingItems;
    this.mioosNumberMissingItemsChevron = mioosNumberMissingItemsChevron;
    this.mioosNumberMissingItemsDropDown = mioosNumberMissingItemsDropDown;
    this.mioosNumberMissingItemsText = mioosNumberMissingItemsText;
    this.mioosPartItemMissing = mioosPartItemMissing;
    this.mioosPartItemMissingRadio = mioosPartItemMissingRadio;
    this.mioosPartItemRadioSection = mioosPartItemRadioSection;
    this.mioosSectionSpacer = mioosSectionSpacer;
    this.mioosSelectedItemsQuantity = mioosSelectedItemsQuantity;
    this.mioosWhatHappenedTitle = mioosWhatHappenedTitle;
    this.mioosWhatPartMissing = mioosWhatPartMissing;
    this.mioosWholeItemMissing = mioosWholeItemMissing;
    this.mioosWholeItemMissingRadio = mioosWholeItemMissingRadio;
    this.nestedScrollview = nestedScrollview;
    this.orderOptionSelection = orderOptionSelection;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations are expected to store the model in mVm and schedule a rebind, as the concrete
   * binding does.
   */
  public abstract void setVm(@Nullable MissingItemsOrderOptionSelectionViewModel vm);

  @Nullable
  public MissingItemsOrderOptionSelectionViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default binding component.
   */
  public static FragmentMissingItemsOrderOptionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater use root's layout parameters without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissingItemsOrderOptionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id ties this factory to one layout; the returned binding is the concrete class
    // that the runtime picks for that id.
    return ViewDataBinding.<FragmentMissingItemsOrderOptionSelectionBinding>inflateInternal(inflater, R.layout.fragment_missing_items_order_option_selection, root, attachToRoot, component);
  }

  public static FragmentMissingItemsOrderOptionSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the inflated root has no parent-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissingItemsOrderOptionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attachToRoot are fixed here, matching the one-argument overload.
    return ViewDataBinding.<FragmentMissingItemsOrderOptionSelectionBinding>inflateInternal(inflater, R.layout.fragment_missing_items_order_option_selection, null, false, component);
  }

  public static FragmentMissingItemsOrderOptionSelectionBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout, already inflated; bind wraps it rather
    // than inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissingItemsOrderOptionSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the runtime returns the binding class registered for this layout id.
    return (FragmentMissingItemsOrderOptionSelectionBinding)ViewDataBinding.bind(component, view, R.layout.fragment_missing_items_order_option_selection);
  }
}
