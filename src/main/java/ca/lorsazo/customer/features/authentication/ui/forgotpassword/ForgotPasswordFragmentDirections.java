/*
 * Offers static factories for every navigation action reachable from the forgot-password screen.
 * All but one forward their arguments unchanged to the matching WelcomeNavDirections method and
 * return its action object. forgotPasswordToCustomDialog instead builds the nested
 * ForgotPasswordToCustomDialog. That action stores a required CustomDialogParams in a map and
 * exposes it as a Bundle under the key "params". It also reports
 * R.id.forgot_password_to_custom_dialog as its action id for the navigation controller.
 */
package ca.lorsazo.customer.features.authentication.ui.forgotpassword;

import android.os.Bundle;
import android.os.Parcelable;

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

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;
import com.lorretor.lorsazo_android.fragments.CustomDialogParams;

import java.io.Serializable;
import java.util.HashMap;

public class ForgotPasswordFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private ForgotPasswordFragmentDirections() {
  }

  /**
   * Delegates to WelcomeNavDirections, which builds the action. Each method below follows this
   * pattern except forgotPasswordToCustomDialog.
   */
  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
      @NonNull FreeItemParams params) {
    return WelcomeNavDirections.showFreeItemBottomSheet(params);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails model) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(model);
  }

  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String restaurantUid) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantUid);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
      @NonNull RestaurantSummary restaurant) {
    return WelcomeNavDirections.actionOpenCartFragment(restaurant);
  }

  /**
   * Takes no arguments and is returned as plain NavDirections, so callers get no typed setters on
   * the result.
   */
  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(
      @Nullable HelpParams params) {
    // The @Nullable params is passed through without a check; whether null is accepted depends on
    // WelcomeNavDirections.
    return WelcomeNavDirections.orderReviewToHelpView(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
      @Nullable HelpParams params) {
    return WelcomeNavDirections.orderReviewToSelfServe(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @Nullable OrderTrackerData orderTrackerData) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@Nullable HomeViewArgs args) {
    return WelcomeNavDirections.toHome(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@Nullable OrderCancelledParams orderCancelledParams) {
    return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
    return WelcomeNavDirections.toCheckout(params);
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(
      @Nullable String restaurantId) {
    return WelcomeNavDirections.toPartnersOffers(restaurantId);
  }

  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams params) {
    return WelcomeNavDirections.toProfile(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
      @NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(
      @NonNull MenuScreenArguments menuScreenArguments) {
    return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @NonNull PartnerInformationModalParams params) {
    return WelcomeNavDirections.actionShowScoreDialog(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(
      @NonNull String toolbarTitle) {
    // Only the title is supplied, matching ForgotPasswordFragmentArgs, where the title is required
    // and the email falls back to "".
    return WelcomeNavDirections.toForgotPassword(toolbarTitle);
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static ForgotPasswordToCustomDialog forgotPasswordToCustomDialog(
      @NonNull CustomDialogParams params) {
    // The one action built here rather than delegated; its constructor rejects null params.
    return new ForgotPasswordToCustomDialog(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @Nullable SavedAddressesParams params) {
    return WelcomeNavDirections.toSavedAddresses(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
      @NonNull OrderDeliveredImageArgs orderDeliveredImageArgs) {
    return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@Nullable HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  /**
   * Navigation action to the custom dialog carrying one CustomDialogParams argument, which
   * setParams can replace after creation.
   */
  public static class ForgotPasswordToCustomDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from forgotPasswordToCustomDialog.
     */
    private ForgotPasswordToCustomDialog(@NonNull CustomDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ForgotPasswordToCustomDialog setParams(@NonNull CustomDialogParams params) {
      // Same null check as the constructor, so the stored params are never null.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        CustomDialogParams params = (CustomDialogParams) arguments.get("params");
        // Picks the Bundle storage from CustomDialogParams' type at runtime, trying Parcelable
        // first and then Serializable. If the class implements Parcelable, the value goes in with
        // putParcelable under "params". If it implements only Serializable, putSerializable is
        // used. If it implements neither, UnsupportedOperationException is thrown at the first
        // getArguments call, not when the action is created.
        if (Parcelable.class.isAssignableFrom(CustomDialogParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(CustomDialogParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(CustomDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id the navigation controller uses to find this action in the graph; equals and
      // hashCode include it as well.
      return R.id.forgot_password_to_custom_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CustomDialogParams getParams() {
      // Cast from the raw map; never null once constructed, because both the constructor and
      // setParams reject null.
      return (CustomDialogParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ForgotPasswordToCustomDialog that = (ForgotPasswordToCustomDialog) object;
      // Compares key presence, then the params value, then the action id. Two actions holding
      // equal params are therefore equal.
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes params and then the action id with multiplier 31, covering the same values equals
      // compares.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Renders, for example,
      // ForgotPasswordToCustomDialog(actionId=<id>){params=<params.toString()>}.
      return "ForgotPasswordToCustomDialog(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}
