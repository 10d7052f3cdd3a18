/*
 * Gathers, for the notification settings screen, the navigation actions that can be taken from it.
 * Each method forwards its arguments unchanged to the static method of the same name on
 * WelcomeNavDirections and returns that result. The class has no fields and keeps no state, so the
 * order of calls does not matter, and any argument checks happen in WelcomeNavDirections rather
 * than here. Each returned object is then handed to a navigation controller, which reads its
 * action id and arguments.
 */
package ca.lorsazo.customer.features.notificationsettings.ui;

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

public class NotificationSettingsFragmentDirections {
  /**
   * The private constructor stops instances from being made; only the static forwarders are meant
   * to be used.
   */
  private NotificationSettingsFragmentDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(@NonNull RestaurantSummary restaurantSummary) {
    // Opens the cart for the given restaurant summary; the value is passed through as-is.
    return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(@Nullable TaxesAndFeesDetails taxesAndFeesDetails) {
    // This parameter is the only one here marked @Nullable, so a null taxes-and-fees value can be
    // passed through to the bottom sheet action.
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails);
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(@NonNull PartnerInformationModalParams partnerInformationModalParams) {
    // Hands the partner information parameters to the dialog action without copying or checking
    // them here.
    return WelcomeNavDirections.actionShowScoreDialog(partnerInformationModalParams);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments menuItemV2Arguments) {
    // The menu screen arguments go to the item action unchanged.
    return WelcomeNavDirections.actionToMenuV2Item(menuItemV2Arguments);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams param) {
    return WelcomeNavDirections.orderReviewToHelpView(param);
  }

  /**
   * The return type is plain NavDirections, so callers get only the action id and arguments, with
   * no typed accessors.
   */
  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(@NonNull HelpParams param) {
    // Takes the same HelpParams type as orderReviewToHelpView and toHelp, but each leads to a
    // different action.
    return WelcomeNavDirections.orderReviewToSelfServe(param);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(@NonNull OrderTrackerData trackerData) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(trackerData);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(@NonNull FreeItemParams params) {
    // Forwards the free item parameters to the bottom sheet action unchanged.
    return WelcomeNavDirections.showFreeItemBottomSheet(params);
  }

  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(@NonNull String restaurantId) {
    // The restaurant id is a plain String and is not checked here for emptiness or format.
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    // There are no parameters, yet the return type is the named class instead of NavDirections, so
    // callers keep any methods that class declares.
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams checkoutParams) {
    // Forwards the checkout parameters to the checkout action unchanged.
    return WelcomeNavDirections.toCheckout(checkoutParams);
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@NonNull String email) {
    // The email is forwarded as given; no trimming or validation takes place at this level.
    return WelcomeNavDirections.toForgotPassword(email);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams param) {
    return WelcomeNavDirections.toHelp(param);
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs homeViewArgs) {
    return WelcomeNavDirections.toHome(homeViewArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(@NonNull OrderDeliveredImageArgs args) {
    return WelcomeNavDirections.toImageDelivered(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
    // The source value is a type nested in InviteFriendsFragment and is passed on unchanged.
    return WelcomeNavDirections.toInviteFriends(source);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    // Returns the action that opens the maintenance screen; MaintenanceFragmentDirections supplies
    // the onward action from there to help.
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams orderCancelledParams) {
    // Forwards the order-cancelled parameters; OrderCancelledFragmentArgs reads them back on the
    // receiving side.
    return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(@NonNull OrderTrackerControllerParams orderTrackerControllerParams) {
    return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams orderTrackerParams) {
    return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(@NonNull String partnerId) {
    // The partner id is forwarded as a raw String, like restaurantId above.
    return WelcomeNavDirections.toPartnersOffers(partnerId);
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams profileParams) {
    return WelcomeNavDirections.toProfile(profileParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams addressSelectionParams) {
    // The parameter name differs from its type, but the value is still passed straight through.
    return WelcomeNavDirections.toSavedAddresses(addressSelectionParams);
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    // Takes no arguments and returns a typed action class.
    return WelcomeNavDirections.toStart();
  }
}
