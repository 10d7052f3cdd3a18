/*
 * Abstract binding for the marketing tile offer layout. It holds the background button frame,
 * background image view, done button and scroll view, together with the view model reference, and
 * provides static inflate and bind factories. The factories end in inflateInternal or bind with
 * R.layout.fragment_marketing_tile_offer, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Storing the view model and binding values to views is
 * left to the subclass through setVm.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTileOfferViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentMarketingTileOfferBinding extends ViewDataBinding {
  public final FrameLayout backgroundButton;

  public final SimpleDraweeView backgroundImage;

  public final MaterialButton doneButton;

  public final NestedScrollView scrollView;

  protected MarketingTileOfferViewModel mVm;

  /**
   * The four views arrive already located by the subclass from its bindings array, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public FragmentMarketingTileOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backgroundButton, SimpleDraweeView backgroundImage,
      MaterialButton doneButton, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundButton = backgroundButton;
    this.backgroundImage = backgroundImage;
    this.doneButton = doneButton;
    this.scrollView = scrollView;
  }

  /**
   * The implementation stores vm in mVm, marks its dirty bit and schedules a rebind.
   */
  public abstract void setVm(MarketingTileOfferViewModel vm);

  public MarketingTileOfferViewModel getVm() {
    return mVm;
  }

  public static FragmentMarketingTileOfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketingTileOfferBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and no attach, the returned root is not placed in any container.
    return ViewDataBinding.<FragmentMarketingTileOfferBinding>inflateInternal(inflater, R.layout.fragment_marketing_tile_offer, null, false, component);
  }

  @Deprecated
  public static FragmentMarketingTileOfferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentMarketingTileOfferBinding>inflateInternal(inflater, R.layout.fragment_marketing_tile_offer, parent, attachToParent, component);
  }

  public static FragmentMarketingTileOfferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketingTileOfferBinding bind(View view,
      Object component) {
    // The cast relies on the view coming from the fragment_marketing_tile_offer layout.
    return (FragmentMarketingTileOfferBinding)bind(component, view, R.layout.fragment_marketing_tile_offer);
  }

  public static FragmentMarketingTileOfferBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
