/*
 * Declares the abstract binding type for R.layout.fragment_checkout. It holds a final reference to
 * each named view of that layout and a bindable CheckoutViewModel. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The variants without a component argument supply DataBindingUtil's default component. A
 * generated subclass builds the instance and implements setVm, so callers receive this type
 * without knowing that subclass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ca.lorsazo.customer.features.checkout.ui.CheckoutViewModel;
import ca.lorsazo.customer.skippay.concrete.ui.SkipPayWidget;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actualContent;

  /**
   * This separator is held as a ViewSeparatorLargeBinding for an included layout, not as a plain
   * view, so its own views are reached through that binding.
   */
  @NonNull
  public final ViewSeparatorLargeBinding checkoutFragmentSkippaySeparator;

  @NonNull
  public final SkipPayWidget checkoutFragmentSkippayWidget;

  @NonNull
  public final FragmentContainerView dropdownContainer;

  @NonNull
  public final AppBarLayout fcAppbar;

  /**
   * This one is typed only as View, so callers must cast it themselves to use anything more
   * specific.
   */
  @NonNull
  public final View giftCardFragment;

  @NonNull
  public final CoordinatorLayout parentView;

  @NonNull
  public final FragmentContainerView rewardsFragment;

  @NonNull
  public final FrameLayout rewardsHolder;

  @NonNull
  public final ComposeView savingsCardContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewSeparatorLargeBinding separator3;

  @NonNull
  public final FrameLayout tipHolder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout voucherHolder;

  /**
   * The current view model. It is written by the subclass's setVm and read by getVm and by the
   * subclass when it binds.
   */
  @Bindable
  protected CheckoutViewModel mVm;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, and each view argument is stored in
   * the field of the same name. The argument order must match the order in which the subclass
   * passes the views.
   */
  public FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actualContent, ViewSeparatorLargeBinding checkoutFragmentSkippaySeparator,
      SkipPayWidget checkoutFragmentSkippayWidget, FragmentContainerView dropdownContainer,
      AppBarLayout fcAppbar, View giftCardFragment, CoordinatorLayout parentView,
      FragmentContainerView rewardsFragment, FrameLayout rewardsHolder,
      ComposeView savingsCardContainer, NestedScrollView scrollView,
      ViewSeparatorLargeBinding separator3, FrameLayout tipHolder, Toolbar toolbar,
      FrameLayout voucherHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualContent = actualContent;
    this.checkoutFragmentSkippaySeparator = checkoutFragmentSkippaySeparator;
    this.checkoutFragmentSkippayWidget = checkoutFragmentSkippayWidget;
    this.dropdownContainer = dropdownContainer;
    this.fcAppbar = fcAppbar;
    this.giftCardFragment = giftCardFragment;
    this.parentView = parentView;
    this.rewardsFragment = rewardsFragment;
    this.rewardsHolder = rewardsHolder;
    this.savingsCardContainer = savingsCardContainer;
    this.scrollView = scrollView;
    this.separator3 = separator3;
    this.tipHolder = tipHolder;
    this.toolbar = toolbar;
    this.voucherHolder = voucherHolder;
  }

  /**
   * Same as inflating with a null parent: attachToRoot is false and the default binding component
   * is given.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The other inflate overloads route here or to the two-argument form below. Both of these
    // inflate R.layout.fragment_checkout through inflateInternal.
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated root is not added to any
    // ViewGroup.
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, null, false, component);
  }

  /**
   * Binds a view that is already inflated, with the default binding component. The view is expected to come
   * from R.layout.fragment_checkout.
   */
  public static FragmentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of R.layout.fragment_checkout, so a binding of this
    // type comes back.
    return (FragmentCheckoutBinding)bind(component, view, R.layout.fragment_checkout);
  }

  @Nullable
  public CheckoutViewModel getVm() {
    // Returns null until setVm has been called with a non-null view model.
    return mVm;
  }

  /**
   * The subclass implements this: it stores the view model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable CheckoutViewModel vm);
}
