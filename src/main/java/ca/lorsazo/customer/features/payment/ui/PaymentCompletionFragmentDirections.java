/*
 * Gathers the navigation actions reachable from the payment completion screen as static factory
 * methods. Most of them forward to the matching WelcomeNavDirections method and return its result
 * unchanged, so those destinations and any argument checks live there. Two actions belong to this
 * screen itself: paymentCompletionToOrderHistory and paymentCompletionToOrderTracker. Each is
 * backed by a nested NavDirections class that stores one required argument in a map, hands it out
 * as a Bundle through getArguments, and reports a fixed action id from R.id. A caller builds one
 * of these objects and passes it to the navigation controller, which reads the id and the bundle.
 */
package ca.lorsazo.customer.features.payment.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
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

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds no state and serves only as a namespace for the static factories.
 */
public class PaymentCompletionFragmentDirections {
  /**
   * Private so the class cannot be instantiated.
   */
  private PaymentCompletionFragmentDirections() {
  }

  /**
   * Accepts a null summary, unlike most factories here; the value is forwarded as is.
   */
  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(@Nullable RestaurantSummary summary) {
    return WelcomeNavDirections.actionOpenCartFragment(summary);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails details) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(details);
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(@NonNull PartnerInformationModalParams params) {
    return WelcomeNavDirections.actionShowScoreDialog(params);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments arguments) {
    return WelcomeNavDirections.actionToMenuV2Item(arguments);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToHelpView(params);
  }

  /**
   * Takes no argument, so the return type is plain NavDirections rather than a dedicated action
   * class.
   */
  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(@NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToSelfServe(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData orderTrackerData) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
  }

  /**
   * Builds one of this screen's own actions; a null viewArgs throws IllegalArgumentException in
   * the constructor.
   */
  @NonNull
  public static PaymentCompletionToOrderHistory paymentCompletionToOrderHistory(
      @NonNull HomeViewArgs viewArgs) {
    return new PaymentCompletionToOrderHistory(viewArgs);
  }

  /**
   * Builds this screen's own tracker action; a null params throws IllegalArgumentException in the
   * constructor.
   */
  @NonNull
  public static PaymentCompletionToOrderTracker paymentCompletionToOrderTracker(
      @NonNull OrderTrackerParams params) {
    return new PaymentCompletionToOrderTracker(params);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(@NonNull FreeItemParams params) {
    return WelcomeNavDirections.showFreeItemBottomSheet(params);
  }

  /**
   * The restaurant id is forwarded unchanged, with no check here for null or empty strings.
   */
  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String restaurantId) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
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
   * The email address may be null and is forwarded unchanged.
   */
  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@Nullable String emailAddress) {
    return WelcomeNavDirections.toForgotPassword(emailAddress);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  /**
   * Unlike paymentCompletionToOrderHistory, which rejects a null HomeViewArgs, this forwards a
   * nullable value.
   */
  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@Nullable HomeViewArgs viewArgs) {
    return WelcomeNavDirections.toHome(viewArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
      @NonNull OrderDeliveredImageArgs orderDeliveredImageArgs) {
    return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
  }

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
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams orderCancelledParams) {
    return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  /**
   * Takes the same OrderTrackerParams type as paymentCompletionToOrderTracker, but goes through
   * WelcomeNavDirections rather than this screen's own action id.
   */
  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(@NonNull String restaurantId) {
    return WelcomeNavDirections.toPartnersOffers(restaurantId);
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams profileParams) {
    return WelcomeNavDirections.toProfile(profileParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams savedAddressesParams) {
    return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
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

  /**
   * Action to the order history destination, carrying one required HomeViewArgs under the key
   * "viewArgs".
   */
  public static class PaymentCompletionToOrderHistory implements NavDirections {
    /**
     * Only "viewArgs" is stored here, and always with a non-null value, because the constructor
     * and the setter both check for null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PaymentCompletionToOrderHistory(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
    }

    /**
     * Replaces the argument in place and returns this for chaining; the constructor's null rule
     * applies here too.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentCompletionToOrderHistory setViewArgs(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so a caller can modify it without affecting this object.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("viewArgs")) {
        HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
        // Uses putParcelable when HomeViewArgs implements Parcelable and falls back to
        // putSerializable; a null value would also take the Parcelable branch, but the null checks
        // keep one from being stored.
        if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
          __result.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
        } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
          __result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
        } else {
          // Depends on the type rather than the value: reached only if HomeViewArgs implements
          // neither interface.
          throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed id of this action in the navigation graph, which NavController resolves to the
      // target destination.
      return R.id.payment_completion_to_order_history;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HomeViewArgs getViewArgs() {
      return (HomeViewArgs) arguments.get("viewArgs");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PaymentCompletionToOrderHistory that = (PaymentCompletionToOrderHistory) object;
      // Objects whose key presence differs are unequal before any value comparison.
      if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
        return false;
      }
      if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
        return false;
      }
      // For two instances of this class both ids come from the same constant, so equality in
      // practice rests on the viewArgs comparison above.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a viewArgs hash h and action id a, the result is (31 + h) * 31 + a, wrapping on int
      // overflow.
      result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric action id, then the viewArgs value's own toString.
      return "PaymentCompletionToOrderHistory(actionId=" + getActionId() + "){"
          + "viewArgs=" + getViewArgs()
          + "}";
    }
  }

  /**
   * Action to the order tracker, carrying one required OrderTrackerParams under "params"; it works
   * the same way as PaymentCompletionToOrderHistory.
   */
  public static class PaymentCompletionToOrderTracker implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reachable only through paymentCompletionToOrderTracker; the null check keeps getParams from
     * returning null.
     */
    @SuppressWarnings("unchecked")
    private PaymentCompletionToOrderTracker(@NonNull OrderTrackerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Overwrites the stored params and returns the same object for chaining.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentCompletionToOrderTracker setParams(@NonNull OrderTrackerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    /**
     * Same serialization choice as PaymentCompletionToOrderHistory.getArguments, keyed "params",
     * with a new Bundle on each call.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        OrderTrackerParams params = (OrderTrackerParams) arguments.get("params");
        if (Parcelable.class.isAssignableFrom(OrderTrackerParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(OrderTrackerParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          // Thrown because of the type, not the value, when OrderTrackerParams implements neither
          // Parcelable nor Serializable.
          throw new UnsupportedOperationException(OrderTrackerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed id that the navigation graph maps to the tracker destination.
      return R.id.payment_completion_to_order_tracker;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderTrackerParams getParams() {
      return (OrderTrackerParams) arguments.get("params");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PaymentCompletionToOrderTracker that = (PaymentCompletionToOrderTracker) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Delegates to OrderTrackerParams.equals and treats two nulls as equal.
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
      // For a params hash h and action id a the result is (31 + h) * 31 + a; a null params would
      // contribute 0, giving 961 + a.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric action id, then the params value's own toString.
      return "PaymentCompletionToOrderTracker(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}
