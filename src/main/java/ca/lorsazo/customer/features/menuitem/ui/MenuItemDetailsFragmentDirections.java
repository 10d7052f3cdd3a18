/*
 * Lists the navigation actions that the menu item details screen can trigger. Each static method
 * forwards its arguments unchanged to the factory of the same name on WelcomeNavDirections and
 * returns that result, so the actions and their argument handling come from that shared set. No
 * state is held, and the private constructor keeps the class from being instantiated. Return types
 * mirror the target factory: some actions come back as plain NavDirections, others as a nested
 * WelcomeNavDirections action type that callers can keep working with. The nullability annotations
 * on parameters show which inputs may be null, such as the HelpParams for self serve, the
 * ProfileParams and the SavedAddressesParams.
 */
package ca.lorsazo.customer.features.menuitem.ui;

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
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.WelcomeNavDirections;

public class MenuItemDetailsFragmentDirections {

  private MenuItemDetailsFragmentDirections() {}

  /**
   * The RestaurantSummary is passed straight through with no check here, so any null handling
   * happens inside WelcomeNavDirections.
   */
  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(@NonNull RestaurantSummary summary) {
    return WelcomeNavDirections.actionOpenCartFragment(summary);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(@NonNull TaxesAndFeesDetails details) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(details);
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(@NonNull PartnerInformationModalParams params) {
    return WelcomeNavDirections.actionShowScoreDialog(params);
  }

  /**
   * Opens another menu item details destination with fresh MenuItemParams, the same type that
   * MenuItemDetailsFragmentArgs carries.
   */
  @NonNull
  public static WelcomeNavDirections.ActionToMenuItemDetails actionToMenuItemDetails(@NonNull MenuItemParams params) {
    return WelcomeNavDirections.actionToMenuItemDetails(params);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments arguments) {
    return WelcomeNavDirections.actionToMenuV2Item(arguments);
  }

  /**
   * Unlike orderReviewToSelfServe, this requires non-null HelpParams, as toHelp also does.
   */
  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToHelpView(params);
  }

  /**
   * Typed as plain NavDirections, so callers get only the action id and arguments, with no nested
   * action type to work with.
   */
  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  /**
   * HelpParams is nullable here, so callers may open self serve without giving any help context.
   */
  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(@Nullable HelpParams params) {
    return WelcomeNavDirections.orderReviewToSelfServe(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(@NonNull OrderTrackerData data) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(data);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(@NonNull FreeItemParams params) {
    return WelcomeNavDirections.showFreeItemBottomSheet(params);
  }

  /**
   * Takes a bare String marked non-null, the same shape that toPartnersOffers takes.
   */
  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(@NonNull String value) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(value);
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  /**
   * Takes no arguments, yet it returns a nested action type rather than plain NavDirections,
   * matching the WelcomeNavDirections factory.
   */
  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
    return WelcomeNavDirections.toCheckout(params);
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  /**
   * The String is nullable, so the forgot-password destination can be reached without a prefilled
   * value.
   */
  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@Nullable String value) {
    return WelcomeNavDirections.toForgotPassword(value);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
    return WelcomeNavDirections.toHome(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(@NonNull OrderDeliveredImageArgs args) {
    return WelcomeNavDirections.toImageDelivered(args);
  }

  /**
   * The Source type is nested inside InviteFriendsFragment and tells that destination which entry
   * point opened it.
   */
  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  /**
   * Takes OrderTrackerControllerParams, while toOrderTrackerV2 below takes OrderTrackerParams; the
   * two parameter types are separate and not interchangeable.
   */
  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(@NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(@NonNull String value) {
    return WelcomeNavDirections.toPartnersOffers(value);
  }

  /**
   * ProfileParams may be null, and it is forwarded as given, null or not.
   */
  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@Nullable ProfileParams params) {
    return WelcomeNavDirections.toProfile(params);
  }

  /**
   * SavedAddressesParams is nullable as well, so the saved addresses screen can open with no
   * parameters.
   */
  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@Nullable SavedAddressesParams params) {
    return WelcomeNavDirections.toSavedAddresses(params);
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  /**
   * Like toLogin and toAddressSelection, it has no parameters but still returns its own nested
   * action type.
   */
  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }
}
