/*
 * Turns the menu information header layout into a typed holder of its views. Both inflate
 * overloads inflate the layout and hand the resulting root to bind. bind finds every required
 * child by id, stops at the first one absent and throws an exception naming it, and otherwise
 * passes all of them with the root to the private constructor. The object holds no state beyond
 * these view references. A caller inflates or binds once, then reads the public fields to fill in
 * the name, fees, delivery time, score and banners, and uses getRoot to place the whole header.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.core.ui.MenuInformationFreeItem;
import ca.lorsazo.customer.menu.groceries.concrete.R;
import ca.lorsazo.customer.menu.groceries.concrete.ui.categories.ViewAllCategoriesButton;
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader.MenuDisclaimerInformationButtonView;
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader.MenuInformationBanner;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; every field is set once there and never reassigned.
 */
public final class ViewMenuInformationHeaderBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuInformationHeaderAddress;

  @NonNull
  public final MenuInformationBanner menuInformationHeaderBanner;

  /**
   * Barriers, like the other ConstraintLayout helpers held here, draw nothing: a barrier sits at
   * the far edge of the views it references, so neighbours can be constrained past whichever of
   * those views extends furthest. bind still requires each one, exactly like a visible child.
   */
  @NonNull
  public final Barrier menuInformationHeaderDeliveryBarrier;

  @NonNull
  public final TextView menuInformationHeaderDeliveryFee;

  @NonNull
  public final MenuDisclaimerInformationButtonView menuInformationHeaderDeliveryFeeDisclaimerButton;

  @NonNull
  public final TextView menuInformationHeaderDeliveryFeeIfFree;

  @NonNull
  public final ImageView menuInformationHeaderDeliveryFeePassIcon;

  @NonNull
  public final TextView menuInformationHeaderEstimatedDeliveryTime;

  @NonNull
  public final MenuInformationFreeItem menuInformationHeaderFreeItemBanner;

  /**
   * Hosts Compose content that a caller supplies through ComposeView.setContent; it is looked up
   * separately from the FrameLayout container below, and both must exist for bind to succeed.
   */
  @NonNull
  public final ComposeView menuInformationHeaderMenuBanner;

  @NonNull
  public final FrameLayout menuInformationHeaderMenuBannerContainer;

  @NonNull
  public final ImageView menuInformationHeaderMoreIcon;

  @NonNull
  public final TextView menuInformationHeaderName;

  @NonNull
  public final TextView menuInformationHeaderNewText;

  @NonNull
  public final TextView menuInformationHeaderOpeningTime;

  @NonNull
  public final Barrier menuInformationHeaderRatingAddressBarrier;

  @NonNull
  public final Barrier menuInformationHeaderRatingBarrier;

  /**
   * A ConstraintLayout Group passes its visibility on to the views it references, so the score
   * views can be shown or hidden through this one field; which views it references is set in the
   * layout, not in this class.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group menuInformationHeaderScoreGroup;

  @NonNull
  public final ImageView menuInformationHeaderScoreIcon;

  @NonNull
  public final TextView menuInformationHeaderScoreText;

  @NonNull
  public final AppCompatTextView menuInformationHeaderServiceFee;

  @NonNull
  public final Barrier menuInformationHeaderTitleBarrier;

  @NonNull
  public final ViewAllCategoriesButton viewAllCategoriesButton;

  /**
   * Takes the views in the same order as bind looks them up and stores each reference as given; it
   * checks nothing itself and relies on bind having already rejected every null.
   */
  private ViewMenuInformationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuInformationHeaderAddress,
      @NonNull MenuInformationBanner menuInformationHeaderBanner,
      @NonNull Barrier menuInformationHeaderDeliveryBarrier,
      @NonNull TextView menuInformationHeaderDeliveryFee,
      @NonNull MenuDisclaimerInformationButtonView menuInformationHeaderDeliveryFeeDisclaimerButton,
      @NonNull TextView menuInformationHeaderDeliveryFeeIfFree,
      @NonNull ImageView menuInformationHeaderDeliveryFeePassIcon,
      @NonNull TextView menuInformationHeaderEstimatedDeliveryTime,
      @NonNull MenuInformationFreeItem menuInformationHeaderFreeItemBanner,
      @NonNull ComposeView menuInformationHeaderMenuBanner,
      @NonNull FrameLayout menuInformationHeaderMenuBannerContainer,
      @NonNull ImageView menuInformationHeaderMoreIcon, @NonNull TextView menuInformationHeaderName,
      @NonNull TextView menuInformationHeaderNewText,
      @NonNull TextView menuInformationHeaderOpeningTime,
      @NonNull Barrier menuInformationHeaderRatingAddressBarrier,
      @NonNull Barrier menuInformationHeaderRatingBarrier,
      @NonNull androidx.constraintlayout.widget.Group menuInformationHeaderScoreGroup,
      @NonNull ImageView menuInformationHeaderScoreIcon,
      @NonNull TextView menuInformationHeaderScoreText,
      @NonNull AppCompatTextView menuInformationHeaderServiceFee,
      @NonNull Barrier menuInformationHeaderTitleBarrier,
      @NonNull ViewAllCategoriesButton viewAllCategoriesButton) {
    this.rootView = rootView;
    this.menuInformationHeaderAddress = menuInformationHeaderAddress;
    this.menuInformationHeaderBanner = menuInformationHeaderBanner;
    this.menuInformationHeaderDeliveryBarrier = menuInformationHeaderDeliveryBarrier;
    this.menuInformationHeaderDeliveryFee = menuInformationHeaderDeliveryFee;
    this.menuInformationHeaderDeliveryFeeDisclaimerButton = menuInformationHeaderDeliveryFeeDisclaimerButton;
    this.menuInformationHeaderDeliveryFeeIfFree = menuInformationHeaderDeliveryFeeIfFree;
    this.menuInformationHeaderDeliveryFeePassIcon = menuInformationHeaderDeliveryFeePassIcon;
    this.menuInformationHeaderEstimatedDeliveryTime = menuInformationHeaderEstimatedDeliveryTime;
    this.menuInformationHeaderFreeItemBanner = menuInformationHeaderFreeItemBanner;
    this.menuInformationHeaderMenuBanner = menuInformationHeaderMenuBanner;
    this.menuInformationHeaderMenuBannerContainer = menuInformationHeaderMenuBannerContainer;
    this.menuInformationHeaderMoreIcon = menuInformationHeaderMoreIcon;
    this.menuInformationHeaderName = menuInformationHeaderName;
    this.menuInformationHeaderNewText = menuInformationHeaderNewText;
    this.menuInformationHeaderOpeningTime = menuInformationHeaderOpeningTime;
    this.menuInformationHeaderRatingAddressBarrier = menuInformationHeaderRatingAddressBarrier;
    this.menuInformationHeaderRatingBarrier = menuInformationHeaderRatingBarrier;
    this.menuInformationHeaderScoreGroup = menuInformationHeaderScoreGroup;
    this.menuInformationHeaderScoreIcon = menuInformationHeaderScoreIcon;
    this.menuInformationHeaderScoreText = menuInformationHeaderScoreText;
    this.menuInformationHeaderServiceFee = menuInformationHeaderServiceFee;
    this.menuInformationHeaderTitleBarrier = menuInformationHeaderTitleBarrier;
    this.viewAllCategoriesButton = viewAllCategoriesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuInformationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuInformationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the root, and makes the return value the layout's own root rather than
    // parent, which is what bind must receive for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.view_menu_information_header, parent, false);
    // Attaching requires a non-null parent, since addView is called on it; the root is added only
    // after inflation so it keeps the params built above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuInformationHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and set before each lookup, so when a lookup fails and
    // breaks out, id still holds the id that was not found.
    int id;
    // Each break leaves this block at the first missing view, and later views are not searched.
    // For example, if the address is found but the banner is not, id is left at the banner's id
    // and the exception below names the banner.
    missingId: {
      id = R.id.menu_information_header_address;
      // The cast assumes the view under this id has the declared type; a view of another type
      // raises ClassCastException here instead of the missing-view exception.
      TextView menuInformationHeaderAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderAddress == null) {
        break missingId;
      }

      id = R.id.menu_information_header_banner;
      // Custom view types such as this banner are found the same way as framework views, since the
      // lookup goes only by id.
      MenuInformationBanner menuInformationHeaderBanner = (MenuInformationBanner) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderBanner == null) {
        break missingId;
      }

      id = R.id.menu_information_header_delivery_barrier;
      Barrier menuInformationHeaderDeliveryBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderDeliveryBarrier == null) {
        break missingId;
      }

      id = R.id.menu_information_header_delivery_fee;
      TextView menuInformationHeaderDeliveryFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderDeliveryFee == null) {
        break missingId;
      }

      id = R.id.menu_information_header_delivery_fee_disclaimer_button;
      MenuDisclaimerInformationButtonView menuInformationHeaderDeliveryFeeDisclaimerButton = (MenuDisclaimerInformationButtonView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderDeliveryFeeDisclaimerButton == null) {
        break missingId;
      }

      id = R.id.menu_information_header_delivery_fee_if_free;
      TextView menuInformationHeaderDeliveryFeeIfFree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderDeliveryFeeIfFree == null) {
        break missingId;
      }

      id = R.id.menu_information_header_delivery_fee_pass_icon;
      ImageView menuInformationHeaderDeliveryFeePassIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderDeliveryFeePassIcon == null) {
        break missingId;
      }

      id = R.id.menu_information_header_estimated_delivery_time;
      TextView menuInformationHeaderEstimatedDeliveryTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderEstimatedDeliveryTime == null) {
        break missingId;
      }

      id = R.id.menu_information_header_free_item_banner;
      MenuInformationFreeItem menuInformationHeaderFreeItemBanner = (MenuInformationFreeItem) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderFreeItemBanner == null) {
        break missingId;
      }

      id = R.id.menu_information_header_menu_banner;
      ComposeView menuInformationHeaderMenuBanner = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderMenuBanner == null) {
        break missingId;
      }

      id = R.id.menu_information_header_menu_banner_container;
      FrameLayout menuInformationHeaderMenuBannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderMenuBannerContainer == null) {
        break missingId;
      }

      id = R.id.menu_information_header_more_icon;
      ImageView menuInformationHeaderMoreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderMoreIcon == null) {
        break missingId;
      }

      id = R.id.menu_information_header_name;
      TextView menuInformationHeaderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderName == null) {
        break missingId;
      }

      id = R.id.menu_information_header_new_text;
      TextView menuInformationHeaderNewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderNewText == null) {
        break missingId;
      }

      id = R.id.menu_information_header_opening_time;
      TextView menuInformationHeaderOpeningTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderOpeningTime == null) {
        break missingId;
      }

      id = R.id.menu_information_header_rating_address_barrier;
      Barrier menuInformationHeaderRatingAddressBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderRatingAddressBarrier == null) {
        break missingId;
      }

      id = R.id.menu_information_header_rating_barrier;
      Barrier menuInformationHeaderRatingBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderRatingBarrier == null) {
        break missingId;
      }

      id = R.id.menu_information_header_score_group;
      androidx.constraintlayout.widget.Group menuInformationHeaderScoreGroup = (androidx.constraintlayout.widget.Group) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderScoreGroup == null) {
        break missingId;
      }

      id = R.id.menu_information_header_score_icon;
      ImageView menuInformationHeaderScoreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderScoreIcon == null) {
        break missingId;
      }

      id = R.id.menu_information_header_score_text;
      TextView menuInformationHeaderScoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderScoreText == null) {
        break missingId;
      }

      id = R.id.menu_information_header_service_fee;
      AppCompatTextView menuInformationHeaderServiceFee = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderServiceFee == null) {
        break missingId;
      }

      id = R.id.menu_information_header_title_barrier;
      Barrier menuInformationHeaderTitleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationHeaderTitleBarrier == null) {
        break missingId;
      }

      id = R.id.view_all_categories_button;
      ViewAllCategoriesButton viewAllCategoriesButton = (ViewAllCategoriesButton) ViewBindings.findChildViewById(rootView, id);
      if (viewAllCategoriesButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires the layout's top-level
      // view to be a ConstraintLayout, or it throws ClassCastException.
      return new ViewMenuInformationHeaderBinding((ConstraintLayout) rootView,
          menuInformationHeaderAddress, menuInformationHeaderBanner,
          menuInformationHeaderDeliveryBarrier, menuInformationHeaderDeliveryFee,
          menuInformationHeaderDeliveryFeeDisclaimerButton, menuInformationHeaderDeliveryFeeIfFree,
          menuInformationHeaderDeliveryFeePassIcon, menuInformationHeaderEstimatedDeliveryTime,
          menuInformationHeaderFreeItemBanner, menuInformationHeaderMenuBanner,
          menuInformationHeaderMenuBannerContainer, menuInformationHeaderMoreIcon,
          menuInformationHeaderName, menuInformationHeaderNewText, menuInformationHeaderOpeningTime,
          menuInformationHeaderRatingAddressBarrier, menuInformationHeaderRatingBarrier,
          menuInformationHeaderScoreGroup, menuInformationHeaderScoreIcon,
          menuInformationHeaderScoreText, menuInformationHeaderServiceFee,
          menuInformationHeaderTitleBarrier, viewAllCategoriesButton);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by returning null, so a caller never receives a
    // binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
