/*
 * Declares the views of the fragment_header layout, the HeaderViewModel variable, and static
 * factories that inflate the layout or bind an existing view. Every overload without an explicit
 * component passes DataBindingUtil.getDefaultComponent(). That component must be non-null for
 * FragmentHeaderBindingImpl, whose constructor rejects a missing one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ca.lorsazo.customer.features.home.ui.header.HeaderViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final MotionLayout container;

  @NonNull
  public final TextView deliveryButton;

  @NonNull
  public final Barrier deliveryPickupLinkBarrier;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Toolbar header;

  @NonNull
  public final TextView pickupButton;

  @NonNull
  public final TextView preOrderText;

  @NonNull
  public final FragmentContainerView profileIcon;

  @NonNull
  public final AppCompatImageView taChevron;

  /**
   * Written by the subclass's setVm and null until a model is set.
   */
  protected HeaderViewModel mVm;

  public FragmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, MotionLayout container, TextView deliveryButton,
      Barrier deliveryPickupLinkBarrier, Guideline guidelineLeft, Guideline guidelineRight,
      Toolbar header, TextView pickupButton, TextView preOrderText,
      FragmentContainerView profileIcon, AppCompatImageView taChevron) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.container = container;
    this.deliveryButton = deliveryButton;
    this.deliveryPickupLinkBarrier = deliveryPickupLinkBarrier;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.header = header;
    this.pickupButton = pickupButton;
    this.preOrderText = preOrderText;
    this.profileIcon = profileIcon;
    this.taChevron = taChevron;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind that reads its streams.
   */
  public abstract void setVm(@Nullable HeaderViewModel vm);

  /**
   * Returns the last model given to setVm, or null if none was given.
   */
  @Nullable
  public HeaderViewModel getVm() {
    return mVm;
  }

  /**
   * Resolves to inflate(LayoutInflater, Object), with no parent and without attaching.
   */
  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and attachToRoot adds the inflated view to it; the result is
   * cast to this layout's binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeaderBinding>inflateInternal(inflater, R.layout.fragment_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHeaderBinding>inflateInternal(inflater, R.layout.fragment_header, null, false, component);
  }

  /**
   * Uses the default component, as the inflate overloads do, so the bound implementation can reach
   * its adapters.
   */
  public static FragmentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_header.
    return (FragmentHeaderBinding)bind(component, view, R.layout.fragment_header);
  }
}
