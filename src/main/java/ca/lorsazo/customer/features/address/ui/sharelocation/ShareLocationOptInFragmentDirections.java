/*
 * Supplies the navigation actions reachable from the share-location opt-in screen. Every static
 * factory forwards its arguments unchanged to the same-named factory on WelcomeNavDirections and
 * returns that result, so action ids, argument Bundles and defaults all come from there. The class
 * declares no action of its own and holds no state. It offers the same set of factories as the
 * saved-addresses directions class, minus that class's local saved-address-to-address-selection
 * action.
 */
package ca.lorsazo.customer.features.address.ui.sharelocation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.model.OrderTrackerData;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.WelcomeNavDirections;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ActionOpenCartFragment;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ActionShowScoreDialog;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ActionToMenuV2Item;
import com.lorretor.lorsazo_android.WelcomeNavDirections.OrderReviewToHelpView;
import com.lorretor.lorsazo_android.WelcomeNavDirections.OrderReviewToSelfServe;
import com.lorretor.lorsazo_android.WelcomeNavDirections.OrderReviewToTrackerDetail;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ShowFreeItemBottomSheet;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ShowRestaurantOffersBottomSheet;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToAddressSelection;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToCheckout;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToForgotPassword;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToHelp;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToHome;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToImageDelivered;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToInviteFriends;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToLogin;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToOrderCancelled;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToOrderTrackerController;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToOrderTrackerV2;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToPartnersOffers;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToProfile;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToSavedAddresses;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToStart;

/**
 * Static factories only; with no nested action class here, nothing in this file builds a Bundle.
 */
public class ShareLocationOptInFragmentDirections {
  /**
   * Private constructor so the class cannot be instantiated.
   */
  private ShareLocationOptInFragmentDirections() {
  }

  @NonNull
  public static ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments menuV2args) {
    return WelcomeNavDirections.actionToMenuV2Item(menuV2args);
  }

  @NonNull
  public static OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToHelpView(params);
  }

  @NonNull
  public static ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }

  /**
   * Returns the plain NavDirections type, as do toGiftCards, toAccountSettings and the other
   * factories that expose no named action class.
   */
  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static ToForgotPassword toForgotPassword(@Nullable String backstackName) {
    return WelcomeNavDirections.toForgotPassword(backstackName);
  }

  @NonNull
  public static ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static ShowFreeItemBottomSheet showFreeItemBottomSheet(
      @NonNull FreeItemParams freeItemParams) {
    return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
  }

  /**
   * restaurantId is forwarded as given; an empty string is not filtered out here.
   */
  @NonNull
  public static ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String restaurantId) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
  }

  @NonNull
  public static ToImageDelivered toImageDelivered(@NonNull OrderDeliveredImageArgs params) {
    return WelcomeNavDirections.toImageDelivered(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static OrderReviewToSelfServe orderReviewToSelfServe(@NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToSelfServe(params);
  }

  @NonNull
  public static OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData orderTracker) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(orderTracker);
  }

  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  /**
   * partnerId is likewise passed through without checks.
   */
  @NonNull
  public static ToPartnersOffers toPartnersOffers(@NonNull String partnerId) {
    return WelcomeNavDirections.toPartnersOffers(partnerId);
  }

  @NonNull
  public static ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  /**
   * Points at the share-location opt-in destination, the screen these directions belong to; this
   * method adds no check against navigating to it from itself.
   */
  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  /**
   * source may be null and is forwarded unchanged.
   */
  @NonNull
  public static ToInviteFriends toInviteFriends(@Nullable InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
  }

  @NonNull
  public static ToProfile toProfile(@NonNull ProfileParams params) {
    return WelcomeNavDirections.toProfile(params);
  }

  @NonNull
  public static ActionOpenCartFragment actionOpenCartFragment(
      @NonNull RestaurantSummary restaurantSummary) {
    return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
  }

  @NonNull
  public static ToCheckout toCheckout(@NonNull CheckoutParams params) {
    return WelcomeNavDirections.toCheckout(params);
  }

  @NonNull
  public static ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams params) {
    return WelcomeNavDirections.toSavedAddresses(params);
  }

  @NonNull
  public static ToHelp toHelp(@NonNull HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  @NonNull
  public static ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails details) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(details);
  }

  /**
   * Takes no arguments, so the pop-back settings that the saved-addresses screen's local action
   * accepts cannot be passed through this factory.
   */
  @NonNull
  public static ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  /**
   * homeViewArgs may be null; it is passed on as is.
   */
  @NonNull
  public static ToHome toHome(@Nullable HomeViewArgs homeViewArgs) {
    return WelcomeNavDirections.toHome(homeViewArgs);
  }

  @NonNull
  public static ActionShowScoreDialog actionShowScoreDialog(
      @NonNull PartnerInformationModalParams partnerInformationModalParams) {
    return WelcomeNavDirections.actionShowScoreDialog(partnerInformationModalParams);
  }
}
