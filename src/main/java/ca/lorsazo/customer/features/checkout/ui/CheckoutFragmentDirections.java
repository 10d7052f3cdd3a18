/*
 * Builds the navigation requests that the checkout screen hands to a navigation controller: each
 * factory returns a NavDirections that pairs an action resource id with an argument Bundle. Four
 * actions are built here, each with its own nested class holding one non-null "params" value in a
 * map. getArguments turns that map into a Bundle under the same key, and equals, hashCode and
 * toString all read the value through getParams. One action carries no arguments, and the
 * remaining factories forward to the matching WelcomeNavDirections factory, so those actions are
 * built there.
 */
package ca.lorsazo.customer.features.checkout.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentParams;
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.model.OrderTrackerData;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.features.payment.ui.PaymentCompletionParameters;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;
import com.lorretor.lorsazo_android.fragments.CustomDialogParams;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and keeps no state between calls.
 */
public class CheckoutFragmentDirections {
  /**
   * Private so that the class serves only as a namespace for its factories and is never
   * instantiated.
   */
  private CheckoutFragmentDirections() {
  }

  /**
   * A null params throws IllegalArgumentException from the nested class constructor before any
   * navigation happens; a non-null one is stored as given.
   */
  @NonNull
  public static ActionCheckoutToCheckoutPayment actionCheckoutToCheckoutPayment(
      @NonNull CheckoutPaymentParams params) {
    return new ActionCheckoutToCheckoutPayment(params);
  }

  /**
   * Uses ActionOnlyNavDirections because the gift card action takes no arguments.
   */
  @NonNull
  public static NavDirections actionCheckoutFragmentToGiftCardFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutFragment_to_giftCardFragment);
  }

  /**
   * From here to toStart, each factory returns WelcomeNavDirections' result for the same argument
   * unchanged. Their action ids, argument keys and null handling are therefore decided there, not
   * in this class.
   */
  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
      @NonNull RestaurantSummary selectedRestaurant) {
    return WelcomeNavDirections.actionOpenCartFragment(selectedRestaurant);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails taxesFeesDetails) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesFeesDetails);
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @NonNull PartnerInformationModalParams modalParams) {
    return WelcomeNavDirections.actionShowScoreDialog(modalParams);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments args) {
    return WelcomeNavDirections.actionToMenuV2Item(args);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams data) {
    return WelcomeNavDirections.orderReviewToHelpView(data);
  }

  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(@NonNull HelpParams data) {
    return WelcomeNavDirections.orderReviewToSelfServe(data);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData orderNumber) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(orderNumber);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(@NonNull FreeItemParams data) {
    return WelcomeNavDirections.showFreeItemBottomSheet(data);
  }

  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String partnerId) {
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

  /**
   * Accepts null, unlike most of its neighbours; what a null CheckoutParams becomes is up to
   * WelcomeNavDirections.
   */
  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@Nullable CheckoutParams args) {
    return WelcomeNavDirections.toCheckout(args);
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
   * The username may be null and is passed on as is.
   */
  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@Nullable String username) {
    return WelcomeNavDirections.toForgotPassword(username);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams data) {
    return WelcomeNavDirections.toHelp(data);
  }

  /**
   * A null HomeViewArgs is allowed and forwarded unchanged.
   */
  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@Nullable HomeViewArgs args) {
    return WelcomeNavDirections.toHome(args);
  }

  /**
   * A null OrderDeliveredImageArgs is allowed and forwarded unchanged.
   */
  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(@Nullable OrderDeliveredImageArgs args) {
    return WelcomeNavDirections.toImageDelivered(args);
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
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams data) {
    return WelcomeNavDirections.toOrderCancelled(data);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams data) {
    return WelcomeNavDirections.toOrderTrackerController(data);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams data) {
    return WelcomeNavDirections.toOrderTrackerV2(data);
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(@NonNull String partnerId) {
    return WelcomeNavDirections.toPartnersOffers(partnerId);
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams data) {
    return WelcomeNavDirections.toProfile(data);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams data) {
    return WelcomeNavDirections.toSavedAddresses(data);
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
   * The next three factories build the nested classes below and return them with their concrete
   * types, so callers can still replace params through setParams before navigating.
   */
  @NonNull
  public static CheckoutToCustomDialog checkoutToCustomDialog(@NonNull CustomDialogParams params) {
    return new CheckoutToCustomDialog(params);
  }

  @NonNull
  public static CheckoutToPaymentCompletion checkoutToPaymentCompletion(
      @NonNull PaymentCompletionParameters params) {
    return new CheckoutToPaymentCompletion(params);
  }

  @NonNull
  public static CheckoutToOrderTrackerV2 checkoutToOrderTrackerV2(
      @NonNull OrderTrackerParams params) {
    return new CheckoutToOrderTrackerV2(params);
  }

  /**
   * Carries a PaymentCompletionParameters to the checkout_to_payment_completion action. The map
   * only ever holds the single key "params", which the constructor sets and setParams may replace.
   */
  public static class CheckoutToPaymentCompletion implements NavDirections {
    /**
     * Raw map keyed by argument name. The key used here is also the Bundle key that getArguments
     * writes, so renaming it changes what the receiving destination must look up.
     */
    private final HashMap arguments = new HashMap();

    @NonNull
    public CheckoutToPaymentCompletion setParams(@NonNull PaymentCompletionParameters params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    /**
     * Private, so only checkoutToPaymentCompletion can build one. The null check guarantees that
     * "params" is present with a non-null value from construction on.
     */
    private CheckoutToPaymentCompletion(@NonNull PaymentCompletionParameters params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is created on each call, so editing the returned Bundle leaves this object's
      // map unchanged.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("params")) {
        PaymentCompletionParameters params = (PaymentCompletionParameters) arguments.get("params");
        // The branch is chosen by the declared class, not the runtime object. If
        // PaymentCompletionParameters implements Parcelable, putParcelable is used; otherwise
        // putSerializable is used if it is Serializable. A type that is neither throws
        // UnsupportedOperationException when the Bundle is requested, not when the object is
        // built.
        if (Parcelable.class.isAssignableFrom(PaymentCompletionParameters.class) || params == null) {
          __outBundle.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(PaymentCompletionParameters.class)) {
          __outBundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(PaymentCompletionParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * The navigation controller looks this id up to find the target destination; the value is the
     * same for every instance.
     */
    @Override
    public int getActionId() {
      return R.id.checkout_to_payment_completion;
    }

    /**
     * Casts the value back out of the raw map. Because both the constructor and setParams reject
     * null, the result is never null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentCompletionParameters getParams() {
      return (PaymentCompletionParameters) arguments.get("params");
    }

    /**
     * Two instances are equal when they are the same class, both hold or both lack "params", their
     * params are equal by that type's equals, and their action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so an instance of a subclass never equals one of
      // this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CheckoutToPaymentCompletion that = (CheckoutToPaymentCompletion) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // A null-tolerant comparison: two nulls count as equal, and a null on only one side does
      // not.
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hashes the same two values that equals compares, so equal objects always hash alike. For
     * example, a params hash of 5 and an action id of 7 give 31*1+5 = 36, then 36*31+7 = 1123.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric action id, not the resource name, followed by the params' own toString.
      return "CheckoutToPaymentCompletion(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Same layout as CheckoutToPaymentCompletion, but it carries an OrderTrackerParams to the
   * checkout_to_order_tracker_v2 action. It is a separate type from
   * WelcomeNavDirections.ToOrderTrackerV2, which toOrderTrackerV2 returns for the same parameter
   * type.
   */
  public static class CheckoutToOrderTrackerV2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Replaces the stored tracker params and returns this; passing null throws instead of clearing
     * the entry.
     */
    @NonNull
    public CheckoutToOrderTrackerV2 setParams(@NonNull OrderTrackerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    /**
     * Reachable only through checkoutToOrderTrackerV2. Rejecting null keeps the map's single entry
     * non-null.
     */
    private CheckoutToOrderTrackerV2(@NonNull OrderTrackerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("params")) {
        OrderTrackerParams params = (OrderTrackerParams) arguments.get("params");
        // OrderTrackerParams is written with putParcelable when its class implements Parcelable,
        // with putSerializable when it is only Serializable, and otherwise the call throws.
        // Because the check is on the declared class and the stored value is never null, every
        // call takes the same branch.
        if (Parcelable.class.isAssignableFrom(OrderTrackerParams.class) || params == null) {
          __outBundle.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(OrderTrackerParams.class)) {
          __outBundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(OrderTrackerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // A fixed action resource id shared by all instances.
      return R.id.checkout_to_order_tracker_v2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderTrackerParams getParams() {
      // Casts the value from the raw map; it is non-null because both writers reject null.
      return (OrderTrackerParams) arguments.get("params");
    }

    /**
     * Equality takes the same steps as in the payment completion class: same class, same key
     * presence, equal params and the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CheckoutToOrderTrackerV2 that = (CheckoutToOrderTrackerV2) object;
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
      // Seeded with 1, then multiplied by 31 before adding the params hash and again before adding
      // the action id.
      int result = 1;
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CheckoutToOrderTrackerV2(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Carries a CustomDialogParams to the checkout_to_custom_dialog action, with the same
   * single-entry map, null checks and Bundle rules as the two classes above.
   */
  public static class CheckoutToCustomDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Swaps in new dialog params and returns this; null throws IllegalArgumentException.
     */
    @NonNull
    public CheckoutToCustomDialog setParams(@NonNull CustomDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    /**
     * Constructed only by checkoutToCustomDialog, so every instance starts with valid params.
     */
    private CheckoutToCustomDialog(@NonNull CustomDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("params")) {
        CustomDialogParams params = (CustomDialogParams) arguments.get("params");
        // A Parcelable CustomDialogParams goes in through putParcelable, and a Serializable-only
        // one through putSerializable. Any other type makes this method throw, so the failure
        // surfaces only when the arguments are read.
        if (Parcelable.class.isAssignableFrom(CustomDialogParams.class) || params == null) {
          __outBundle.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(CustomDialogParams.class)) {
          __outBundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(CustomDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The action id that the navigation controller resolves for the custom dialog.
      return R.id.checkout_to_custom_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CustomDialogParams getParams() {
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
      // This cast cannot fail because the getClass check above has already passed.
      CheckoutToCustomDialog that = (CheckoutToCustomDialog) object;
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
      // Built from the params and the action id, matching what equals compares.
      int result = 1;
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the class name, numeric action id and params.
      return "CheckoutToCustomDialog(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Carries a CheckoutPaymentParams to the action_checkout_to_checkout_payment action and is built
   * the same way as the other three nested classes. actionCheckoutToCheckoutPayment is its only
   * factory.
   */
  public static class ActionCheckoutToCheckoutPayment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Replaces the payment params and returns this for chaining; null throws rather than removing
     * the entry.
     */
    @NonNull
    public ActionCheckoutToCheckoutPayment setParams(@NonNull CheckoutPaymentParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    /**
     * The private constructor plus the null check mean getParams never returns null for this
     * class.
     */
    private ActionCheckoutToCheckoutPayment(@NonNull CheckoutPaymentParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("params")) {
        CheckoutPaymentParams params = (CheckoutPaymentParams) arguments.get("params");
        // The Parcelable branch is taken when CheckoutPaymentParams implements Parcelable, and the
        // Serializable branch when it does not but implements Serializable. Otherwise
        // UnsupportedOperationException is thrown when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(CheckoutPaymentParams.class) || params == null) {
          __outBundle.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(CheckoutPaymentParams.class)) {
          __outBundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(CheckoutPaymentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // A constant action id; together with params it decides equality and the hash.
      return R.id.action_checkout_to_checkout_payment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckoutPaymentParams getParams() {
      return (CheckoutPaymentParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The cast is valid because of the class check above.
      ActionCheckoutToCheckoutPayment that = (ActionCheckoutToCheckoutPayment) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Compares the payment params with null handling: equal when both are null or when equals
      // says so.
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams()
          != null) {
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
      // Same formula as the other classes: for a params hash h and action id a, the result is
      // 31*(31+h)+a.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the params' toString for debugging output.
      return "ActionCheckoutToCheckoutPayment(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}
