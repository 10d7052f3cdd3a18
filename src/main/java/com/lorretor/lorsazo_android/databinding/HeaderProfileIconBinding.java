/*
 * Declares handles to the profile-icon header views and a bindable view model that the subclass
 * reads when it rebinds. Unlike the null-component overloads elsewhere, its default inflate and
 * bind overloads pass DataBindingUtil.getDefaultComponent(), because the subclass routes view
 * updates through that component's adapters. Callers set the model with setVm and read it back
 * with getVm.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.components.profileicon.ProfileIconViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class HeaderProfileIconBinding extends ViewDataBinding {
  @NonNull
  public final CardView accountButton;

  @NonNull
  public final TextView accountButtonNotificationDot;

  @NonNull
  public final Space accountProfileEndSpace;

  @NonNull
  public final Space accountProfileTopSpace;

  @NonNull
  public final AppCompatImageView accountRewardLevelIcon;

  /**
   * Written only by the subclass's setVm; getVm returns it unchanged and it may be null.
   */
  @Bindable
  protected ProfileIconViewModel mVm;

  /**
   * Five views are stored; the root layout has no field in this class.
   */
  public HeaderProfileIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView accountButton, TextView accountButtonNotificationDot, Space accountProfileEndSpace,
      Space accountProfileTopSpace, AppCompatImageView accountRewardLevelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.accountButtonNotificationDot = accountButtonNotificationDot;
    this.accountProfileEndSpace = accountProfileEndSpace;
    this.accountProfileTopSpace = accountProfileTopSpace;
    this.accountRewardLevelIcon = accountRewardLevelIcon;
  }

  @NonNull
  public static HeaderProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component; if none has been registered, the subclass constructor
    // rejects it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderProfileIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation that still uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit component variant; the component must provide the adapters that the subclass calls.
    return ViewDataBinding.<HeaderProfileIconBinding>inflateInternal(inflater, R.layout.header_profile_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderProfileIconBinding>inflateInternal(inflater, R.layout.header_profile_icon, null, false, component);
  }

  public static HeaderProfileIconBinding bind(@NonNull View view) {
    // Same default-component rule as inflate, applied to an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderProfileIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderProfileIconBinding)bind(component, view, R.layout.header_profile_icon);
  }

  /**
   * Implementations must store the model and schedule a rebind.
   */
  public abstract void setVm(@Nullable ProfileIconViewModel vm);

  @Nullable
  public ProfileIconViewModel getVm() {
    return mVm;
  }
}
