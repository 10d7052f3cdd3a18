/*
 * Exposes the views of the fragment_invite_friends_alt layout as final fields and holds an
 * InviteFriendsViewModel for a concrete subclass to bind through setVm. Instances come from the
 * inflate overloads, which inflate the layout, or from bind, which wraps a view already inflated
 * from it. All of them end in ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.invite.ui.InviteFriendsViewModel;

import com.lorretor.lorsazo_android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentInviteFriendsAltBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Like the other view fields, set once in the constructor from the subclass's mapped slots and
   * never reassigned.
   */
  @NonNull
  public final ImageView rafWallet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setVm runs; getVm returns it as is.
   */
  @Bindable
  protected InviteFriendsViewModel mVm;

  /**
   * _localFieldCount is passed straight to the base class as the number of observed fields the
   * subclass uses.
   */
  public FragmentInviteFriendsAltBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView rafWallet,
      NestedScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rafWallet = rafWallet;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable InviteFriendsViewModel vm);

  @Nullable
  public InviteFriendsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentInviteFriendsAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInviteFriendsAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteFriendsAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteFriendsAltBinding>inflateInternal(inflater, R.layout.fragment_invite_friends_alt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInviteFriendsAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<FragmentInviteFriendsAltBinding>inflateInternal(inflater, R.layout.fragment_invite_friends_alt, null, false, component);
  }

  public static FragmentInviteFriendsAltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteFriendsAltBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated fragment_invite_friends_alt layout.
    return (FragmentInviteFriendsAltBinding)bind(component, view, R.layout.fragment_invite_friends_alt);
  }
}
