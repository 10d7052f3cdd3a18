/*
 * Holds typed references to the views of the fragment_gift_cards_alt layout and a bindable
 * GiftCardsViewModel slot, and supplies static factories that inflate that layout or attach to a
 * view already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass the layout id to ViewDataBinding
 * to build the concrete subclass that fills the view fields. setVm is abstract so that the
 * subclass decides how a new view model is stored and rebound, while getVm reads the protected mVm
 * field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentGiftCardsAltBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buyNowButton;

  /**
   * TextInputEditText is meant to sit inside claimTextLayout, which supplies the floating hint and
   * the error display around it.
   */
  @NonNull
  public final TextInputEditText claimEditText;

  @NonNull
  public final TextInputLayout claimTextLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView successMessageText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a subclass's setVm stores a view model, so getVm returns null before then.
   */
  @Bindable
  protected GiftCardsViewModel mVm;

  public FragmentGiftCardsAltBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buyNowButton, TextInputEditText claimEditText,
      TextInputLayout claimTextLayout, LinearLayout container, CoordinatorLayout coordinatorLayout,
      NestedScrollView scrollView, TextView successMessageText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNowButton = buyNowButton;
    this.claimEditText = claimEditText;
    this.claimTextLayout = claimTextLayout;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.successMessageText = successMessageText;
    this.toolbar = toolbar;
  }

  /**
   * Implementations are expected to assign mVm so that getVm and the bindings see the new value.
   */
  public abstract void setVm(@Nullable GiftCardsViewModel vm);

  @Nullable
  public GiftCardsViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, the caller adds it and
   * root only provides layout params.
   */
  @NonNull
  public static FragmentGiftCardsAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The type argument fixes the result type, so no cast is needed on the value ViewDataBinding
   * returns.
   */
  @NonNull
  @Deprecated
  public static FragmentGiftCardsAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftCardsAltBinding>inflateInternal(inflater, R.layout.fragment_gift_cards_alt, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params of the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentGiftCardsAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftCardsAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftCardsAltBinding>inflateInternal(inflater, R.layout.fragment_gift_cards_alt, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_gift_cards_alt; the cast in the two-argument overload
   * relies on that.
   */
  public static FragmentGiftCardsAltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftCardsAltBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGiftCardsAltBinding)bind(component, view, R.layout.fragment_gift_cards_alt);
  }
}
