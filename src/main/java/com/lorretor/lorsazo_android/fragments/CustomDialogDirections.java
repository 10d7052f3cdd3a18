/*
 * Builds the navigation actions that can start from a dialog destination. Nearly every factory
 * method forwards its argument unchanged to the matching static method on WelcomeNavDirections and
 * returns that result, so the action id and argument bundling come from there. toStep3Trampoline
 * alone builds its own action. ToStep3Trampoline stores a required Step3Params under the key
 * "Step3TrampolineParam", writes it into a Bundle from getArguments and reports
 * R.id.to_step3_trampoline as its action id. Each result exposes its action id and argument Bundle
 * through the NavDirections interface.
 */
package com.lorretor.lorsazo_android.fragments;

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
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class CustomDialogDirections {
  /**
   * Private, so the class serves only as a holder of static factory methods.
   */
  private CustomDialogDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(@NonNull RestaurantSummary restaurant) {
    return WelcomeNavDirections.actionOpenCartFragment(restaurant);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(@NonNull
      TaxesAndFeesDetails checkoutTaxesAndFeesDetails) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(checkoutTaxesAndFeesDetails);
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @Nullable PartnerInformationModalParams params) {
    return WelcomeNavDirections.actionShowScoreDialog(params);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments screenArgs) {
    return WelcomeNavDirections.actionToMenuV2Item(screenArgs);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams helpParams) {
    return WelcomeNavDirections.orderReviewToHelpView(helpParams);
  }

  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(@NonNull HelpParams helpParams) {
    return WelcomeNavDirections.orderReviewToSelfServe(helpParams);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData orderTrackerData) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(@NonNull FreeItemParams params) {
    return WelcomeNavDirections.showFreeItemBottomSheet(params);
  }

  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @Nullable String partnerId) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(partnerId);
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams param) {
    return WelcomeNavDirections.toCheckout(param);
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
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@Nullable String prefilledUsername) {
    return WelcomeNavDirections.toForgotPassword(prefilledUsername);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams helpParams) {
    return WelcomeNavDirections.toHelp(helpParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs homeViewArgs) {
    return WelcomeNavDirections.toHome(homeViewArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(@NonNull OrderDeliveredImageArgs params) {
    return WelcomeNavDirections.toImageDelivered(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source openedFromSource) {
    return WelcomeNavDirections.toInviteFriends(openedFromSource);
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
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams orderCancelledParams) {
    return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(@Nullable String restaurantId) {
    return WelcomeNavDirections.toPartnersOffers(restaurantId);
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams params) {
    return WelcomeNavDirections.toProfile(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams params) {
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

  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }

  @NonNull
  public static ToStep3Trampoline toStep3Trampoline(@NonNull Step3Params step3TrampolineParam) {
    return new ToStep3Trampoline(step3TrampolineParam);
  }

  public static class ToStep3Trampoline implements NavDirections {
    /**
     * Raw map keyed by argument name; it holds at most the single key "Step3TrampolineParam".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToStep3Trampoline(@NonNull Step3Params step3TrampolineParam) {
      // The @NonNull annotation is not enforced at runtime, so this check throws
      // IllegalArgumentException at once instead of storing null.
      if (step3TrampolineParam == null) {
        throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Step3TrampolineParam", step3TrampolineParam);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToStep3Trampoline setStep3TrampolineParam(@NonNull Step3Params step3TrampolineParam) {
      if (step3TrampolineParam == null) {
        throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Step3TrampolineParam", step3TrampolineParam);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Step3TrampolineParam")) {
        Step3Params step3TrampolineParam = (Step3Params) arguments.get("Step3TrampolineParam");
        // The branch depends only on the class, so it is the same on every call; the constructor
        // and the setter both reject null, so a null value does not arrive through them.
        if (Parcelable.class.isAssignableFrom(Step3Params.class) || step3TrampolineParam == null) {
          __result.putParcelable("Step3TrampolineParam", Parcelable.class.cast(step3TrampolineParam));
        } else if (Serializable.class.isAssignableFrom(Step3Params.class)) {
          __result.putSerializable("Step3TrampolineParam", Serializable.class.cast(step3TrampolineParam));
        } else {
          // Thrown only when Step3Params is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is fixed and is also part of equals and hashCode, so two actions match only
      // if both id and param match.
      return R.id.to_step3_trampoline;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Step3Params getStep3TrampolineParam() {
      return (Step3Params) arguments.get("Step3TrampolineParam");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToStep3Trampoline that = (ToStep3Trampoline) object;
      if (arguments.containsKey("Step3TrampolineParam") != that.arguments.containsKey("Step3TrampolineParam")) {
        return false;
      }
      // Null-safe comparison: two null params count as equal; otherwise Step3Params.equals
      // decides.
      if (getStep3TrampolineParam() != null ? !getStep3TrampolineParam().equals(that.getStep3TrampolineParam()) : that.getStep3TrampolineParam() != null) {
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
      result = 31 * result + (getStep3TrampolineParam() != null ? getStep3TrampolineParam().hashCode() : 0);
      // Example: a param with hash 5 gives 31 * 1 + 5 = 36, then 31 * 36 + actionId = 1116 +
      // actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Yields text such as ToStep3Trampoline(actionId=<id>){Step3TrampolineParam=<param's
      // toString>}.
      return "ToStep3Trampoline(actionId=" + getActionId() + "){"
          + "Step3TrampolineParam=" + getStep3TrampolineParam()
          + "}";
    }
  }
}
