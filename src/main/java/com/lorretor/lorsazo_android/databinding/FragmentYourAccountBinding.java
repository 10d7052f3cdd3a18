/*
 * Declares the account screen's binding: a toolbar, a scroll view, two divider views and a set of
 * fields that are themselves bindings of included row layouts (social buttons, small buttons,
 * observable-backed buttons, a toggle and a delete-account row), plus a bindable view model. Each
 * included binding exposes its own views and variables, so the rows are configured through those
 * objects rather than raw views. The static inflate and bind methods resolve to the
 * fragment_your_account layout, and the overloads without a component argument use
 * DataBindingUtil's default component. setVm is left to the concrete binding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentYourAccountBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, not a view; its root and variables are reached through this
   * object.
   */
  @NonNull
  public final ViewYaButtonSocialBinding appleButton;

  /**
   * One of two rows using the observable-backed small button binding; savedCardsButton uses the
   * same type.
   */
  @NonNull
  public final ViewYaButtonSmallObsBinding changePasswordButton;

  @NonNull
  public final ViewYaToggleSmallObsBinding darkModeToggle;

  /**
   * A plain view kept alongside the dark mode toggle, which itself is an included binding.
   */
  @NonNull
  public final View darkModeToggleLine;

  /**
   * The only row of the delete-account binding type.
   */
  @NonNull
  public final ViewYaButtonDeleteAccountBinding deleteAccount;

  /**
   * One of eight rows that share ViewYaButtonSmallBinding, so each is configured through the same
   * set of variables.
   */
  @NonNull
  public final ViewYaButtonSmallBinding editAccountButton;

  @NonNull
  public final ViewYaButtonSocialBinding facebookButton;

  @NonNull
  public final ViewYaButtonSmallBinding faqs;

  @NonNull
  public final ViewYaButtonSocialBinding googleButton;

  @NonNull
  public final ViewYaButtonSmallBinding logoutButton;

  @NonNull
  public final ViewYaButtonSmallBinding notificationsButton;

  @NonNull
  public final ViewYaButtonSmallBinding partnersAndOffersButton;

  @NonNull
  public final ViewYaButtonSmallBinding privacyControl;

  @NonNull
  public final ViewYaButtonSmallBinding savedAddressButton;

  @NonNull
  public final ViewYaButtonSmallObsBinding savedCardsButton;

  /**
   * A plain view kept next to the saved cards row.
   */
  @NonNull
  public final View savedCardsLine;

  /**
   * Scrolling container kept as a public field so callers can reach it directly.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewYaButtonSmallBinding termsOfService;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected YourAccountViewModel mVm;

  /**
   * Takes every located view and included binding in alphabetical order; the argument order must
   * match the field assignments below, since several share a type and a swap would still compile.
   */
  public FragmentYourAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewYaButtonSocialBinding appleButton, ViewYaButtonSmallObsBinding changePasswordButton,
      ViewYaToggleSmallObsBinding darkModeToggle, View darkModeToggleLine,
      ViewYaButtonDeleteAccountBinding deleteAccount, ViewYaButtonSmallBinding editAccountButton,
      ViewYaButtonSocialBinding facebookButton, ViewYaButtonSmallBinding faqs,
      ViewYaButtonSocialBinding googleButton, ViewYaButtonSmallBinding logoutButton,
      ViewYaButtonSmallBinding notificationsButton, ViewYaButtonSmallBinding partnersAndOffersButton,
      ViewYaButtonSmallBinding privacyControl, ViewYaButtonSmallBinding savedAddressButton,
      ViewYaButtonSmallObsBinding savedCardsButton, View savedCardsLine,
      NestedScrollView scrollView, ViewYaButtonSmallBinding termsOfService, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appleButton = appleButton;
    this.changePasswordButton = changePasswordButton;
    this.darkModeToggle = darkModeToggle;
    this.darkModeToggleLine = darkModeToggleLine;
    this.deleteAccount = deleteAccount;
    this.editAccountButton = editAccountButton;
    this.facebookButton = facebookButton;
    this.faqs = faqs;
    this.googleButton = googleButton;
    this.logoutButton = logoutButton;
    this.notificationsButton = notificationsButton;
    this.partnersAndOffersButton = partnersAndOffersButton;
    this.privacyControl = privacyControl;
    this.savedAddressButton = savedAddressButton;
    this.savedCardsButton = savedCardsButton;
    this.savedCardsLine = savedCardsLine;
    this.scrollView = scrollView;
    this.termsOfService = termsOfService;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model in mVm and request a rebind.
   */
  public abstract void setVm(@Nullable YourAccountViewModel vm);

  @Nullable
  public YourAccountViewModel getVm() {
    // Returns the last model passed to setVm, or null before any call.
    return mVm;
  }

  @NonNull
  public static FragmentYourAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentYourAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentYourAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYourAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_your_account, including its included rows, and returns the
    // binding; when attachToRoot is true the view is added to root.
    return ViewDataBinding.<FragmentYourAccountBinding>inflateInternal(inflater, R.layout.fragment_your_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentYourAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentYourAccountBinding>inflateInternal(inflater, R.layout.fragment_your_account, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentYourAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_your_account.
    return (FragmentYourAccountBinding)bind(component, view, R.layout.fragment_your_account);
  }
}
