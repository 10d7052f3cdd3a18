/*
 * Declares the typed view holder for the order-tracker layout. Each public final field is a direct
 * reference to one view or included sub-binding, set once by the constructor and never reassigned.
 * The static inflate overloads build a new view tree from R.layout.fragment_order_tracker, and the
 * bind overloads wrap a view tree that already exists. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated ones, which hand the work to
 * ViewDataBinding. This abstract type declares no bindable variables, so callers use it by reading
 * the fields after inflation to wire listeners and content.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import ca.lorsazo.customer.components.views.SnowFlakesLayout;
import ca.lorsazo.customer.courier.chat.api.ui.ChatUnavailableWidget;
import ca.lorsazo.customer.courier.chat.api.ui.ChatWithCourierWidget;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorretor.lorsazo_android.R;

/**
 * Abstract so the concrete subclass supplies the change-tracking methods; this level only stores
 * view references for callers.
 */
public abstract class FragmentOrderTrackerBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ChatWithCourierWidget courierChat;

  @NonNull
  public final View courierChatDivider;

  /**
   * Included layout exposed as its own binding object rather than a View, so its inner views are
   * reached through detailTile's fields; hazardLayout below works the same way.
   */
  @NonNull
  public final ViewOrderTrackerDetailTileBinding detailTile;

  @NonNull
  public final View frtotDimmingView;

  @NonNull
  public final MaterialButton frtotInviteFriend;

  @NonNull
  public final TextView frtotLongDescription;

  @NonNull
  public final ImageView frtotMainImage;

  @NonNull
  public final ConstraintLayout frtotRafTile;

  @NonNull
  public final TextView frtotShortDescription;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ViewHazardMessageV2Binding hazardLayout;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final View mapBottom;

  @NonNull
  public final View mapTop;

  @NonNull
  public final LinearLayout nonDelcoWarning;

  @NonNull
  public final SnowFlakesLayout orderTrackerSnowLayout;

  @NonNull
  public final MaterialButton overviewButton;

  @NonNull
  public final CardView shareButton;

  /**
   * Receives the layout's root view: the concrete subclass passes slot 0 of its mapped array here,
   * the same view getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout signUpWithEmailFragment;

  @NonNull
  public final Space spaceTiles;

  @NonNull
  public final TextView textviewNonDelcoWarning;

  @NonNull
  public final ViewPager2 tilesPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ChatUnavailableWidget unavailableChatBanner;

  /**
   * Takes every view already located by the caller, matched by position only. Several parameters
   * share a type (three Guidelines, four plain Views, three TextViews), so a swapped argument
   * would still compile but wire the wrong field. _localFieldCount sizes the base class's table of
   * watched fields; the subclass passes 2 for its two included bindings.
   */
  public FragmentOrderTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, ConstraintLayout container, ChatWithCourierWidget courierChat,
      View courierChatDivider, ViewOrderTrackerDetailTileBinding detailTile,
      View frtotDimmingView, MaterialButton frtotInviteFriend, TextView frtotLongDescription,
      ImageView frtotMainImage, ConstraintLayout frtotRafTile, TextView frtotShortDescription,
      Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart,
      ViewHazardMessageV2Binding hazardLayout, LinearProgressIndicator loadingIndicator,
      FragmentContainerView map, View mapBottom, View mapTop, LinearLayout nonDelcoWarning,
      SnowFlakesLayout orderTrackerSnowLayout, MaterialButton overviewButton, CardView shareButton,
      CoordinatorLayout signUpWithEmailFragment, Space spaceTiles, TextView textviewNonDelcoWarning,
      ViewPager2 tilesPager, Toolbar toolbar, ChatUnavailableWidget unavailableChatBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.container = container;
    this.courierChat = courierChat;
    this.courierChatDivider = courierChatDivider;
    this.detailTile = detailTile;
    this.frtotDimmingView = frtotDimmingView;
    this.frtotInviteFriend = frtotInviteFriend;
    this.frtotLongDescription = frtotLongDescription;
    this.frtotMainImage = frtotMainImage;
    this.frtotRafTile = frtotRafTile;
    this.frtotShortDescription = frtotShortDescription;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.hazardLayout = hazardLayout;
    this.loadingIndicator = loadingIndicator;
    this.map = map;
    this.mapBottom = mapBottom;
    this.mapTop = mapTop;
    this.nonDelcoWarning = nonDelcoWarning;
    this.orderTrackerSnowLayout = orderTrackerSnowLayout;
    this.overviewButton = overviewButton;
    this.shareButton = shareButton;
    this.signUpWithEmailFragment = signUpWithEmailFragment;
    this.spaceTiles = spaceTiles;
    this.textviewNonDelcoWarning = textviewNonDelcoWarning;
    this.tilesPager = tilesPager;
    this.toolbar = toolbar;
    this.unavailableChatBanner = unavailableChatBanner;
  }

  /**
   * Inflates a detached tree: the call goes to inflate(inflater, default component), which passes
   * a null parent and false to inflateInternal, so the caller must add getRoot() to a parent
   * itself.
   */
  @NonNull
  public static FragmentOrderTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the root receives layout params generated from root but is not added
   * to it; with true it is added and root's layout is affected.
   */
  @NonNull
  public static FragmentOrderTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a parent ends here; inflateInternal inflates the fixed
   * layout id and returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTrackerBinding>inflateInternal(inflater, R.layout.fragment_order_tracker, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater has nothing to generate layout params from, so the root's
   * layout_ attributes are not applied until the view is placed in a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTrackerBinding>inflateInternal(inflater, R.layout.fragment_order_tracker, null, false, component);
  }

  /**
   * Reuses an existing view tree instead of inflating; the result is cast to this type, so the
   * view must come from fragment_order_tracker.
   */
  public static FragmentOrderTrackerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderTrackerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderTrackerBinding)bind(component, view, R.layout.fragment_order_tracker);
  }
}
