/*
 * Declares typed handles for every bound view in the profile layout, plus the static entry points
 * that create or attach such a binding. The constructor fills each public final field once from
 * the views its caller looked up, and fields typed as another binding class hold the bindings of
 * included layouts rather than raw views. The inflate overloads inflate fragment_profile through
 * ViewDataBinding.inflateInternal, while bind attaches to a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the view
 * model is stored in mVm, which only setVm implementations write.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.features.profile.ui.ProfileViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {

  /**
   * Typed as a binding, so callers reach the button's own views through this object rather than
   * through a plain View.
   */
  public final ViewYaButtonSmallBinding aboutRewardsButton;

  public final LinearLayout aboutRewardsContainer;

  public final ViewYaButtonLargeBinding becomeCourierFriendsButton;

  public final ViewYaButtonSmallBinding buyGiftCardAnonymousButton;

  public final ViewYaButtonSmallBinding createAccountButton;

  public final ViewYaButtonSmallBinding darkModeToggle;

  public final ViewYaButtonSmallBinding faqs;

  public final ViewYaButtonSmallBinding giftCardButton;

  public final ViewYaButtonLargeBinding inviteFriendsButton;

  public final LinearLayout layoutLoggedIn;

  public final LinearLayout layoutNotLoggedIn;

  public final ViewYaButtonSmallBinding loginButton;

  public final ViewYaButtonSmallBinding needHelpButton;

  public final ViewYaButtonSmallBinding needHelpButton2;

  public final ViewYaButtonSmallBinding privacyPolicy;

  public final ViewProfileHeaderBinding profileHeader;

  public final FrameLayout rewardsContainer;

  public final NestedScrollView scrollView;

  /**
   * A Compose host inside the view hierarchy, so its content is set through the ComposeView API
   * rather than through child views.
   */
  public final ComposeView skipPayAllowance;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final ViewYaButtonSmallBinding termsOfService;

  public final Toolbar toolbar;

  @Bindable
  protected ProfileViewModel mVm;

  /**
   * The local field count goes straight to ViewDataBinding and must match the number of observable
   * fields the subclass tracks.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewYaButtonSmallBinding aboutRewardsButton, LinearLayout aboutRewardsContainer,
      ViewYaButtonLargeBinding becomeCourierFriendsButton,
      ViewYaButtonSmallBinding buyGiftCardAnonymousButton,
      ViewYaButtonSmallBinding createAccountButton, ViewYaButtonSmallBinding darkModeToggle,
      ViewYaButtonSmallBinding faqs, ViewYaButtonSmallBinding giftCardButton,
      ViewYaButtonLargeBinding inviteFriendsButton, LinearLayout layoutLoggedIn,
      LinearLayout layoutNotLoggedIn, ViewYaButtonSmallBinding loginButton,
      ViewYaButtonSmallBinding needHelpButton, ViewYaButtonSmallBinding needHelpButton2,
      ViewYaButtonSmallBinding privacyPolicy, ViewProfileHeaderBinding profileHeader,
      FrameLayout rewardsContainer, NestedScrollView scrollView, ComposeView skipPayAllowance,
      SwipeRefreshLayout swipeRefreshLayout, ViewYaButtonSmallBinding termsOfService,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutRewardsButton = aboutRewardsButton;
    this.aboutRewardsContainer = aboutRewardsContainer;
    this.becomeCourierFriendsButton = becomeCourierFriendsButton;
    this.buyGiftCardAnonymousButton = buyGiftCardAnonymousButton;
    this.createAccountButton = createAccountButton;
    this.darkModeToggle = darkModeToggle;
    this.faqs = faqs;
    this.giftCardButton = giftCardButton;
    this.inviteFriendsButton = inviteFriendsButton;
    this.layoutLoggedIn = layoutLoggedIn;
    this.layoutNotLoggedIn = layoutNotLoggedIn;
    this.loginButton = loginButton;
    this.needHelpButton = needHelpButton;
    this.needHelpButton2 = needHelpButton2;
    this.privacyPolicy = privacyPolicy;
    this.profileHeader = profileHeader;
    this.rewardsContainer = rewardsContainer;
    this.scrollView = scrollView;
    this.skipPayAllowance = skipPayAllowance;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.termsOfService = termsOfService;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model in mVm and trigger a rebind; the abstract declaration lets
   * callers set it without knowing the concrete class.
   */
  public abstract void setVm(ProfileViewModel vm);

  /**
   * Returns null until setVm has been called with a model.
   */
  public ProfileViewModel getVm() {
    return mVm;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The binding uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout resource is fixed here, so every inflate path produces a binding for
    // fragment_profile no matter which inflater is passed.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached view tree, and the caller must add
    // the root to a container itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(View view) {
    // Uses the default component, matching the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(View view, Object component) {
    // The generic bind result is cast to this type, so the view must be the root of a
    // fragment_profile layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
