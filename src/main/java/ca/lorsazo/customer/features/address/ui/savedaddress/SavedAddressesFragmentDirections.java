/*
 * Builds the navigation actions that the saved-addresses screen can fire, each as a NavDirections
 * object that a navigation controller reads for an action id and an argument Bundle. Every static
 * factory but one forwards its arguments unchanged to the same-named factory on
 * WelcomeNavDirections and returns that result. The exception is savedAddressToAddressSelection.
 * It returns a local action class that collects two optional arguments through chained setters
 * into a private map. That class turns them into a Bundle, with defaults, on demand. The outer
 * class holds no state; only each local action object keeps values, in its own map.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;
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

import java.util.HashMap;

/**
 * Holder of static factories only, with no instance fields.
 */
public class SavedAddressesFragmentDirections {
  /**
   * Private so the class cannot be instantiated; callers use the static methods.
   */
  private SavedAddressesFragmentDirections() {
  }

  /**
   * Returns a fresh action with no arguments set, so getArguments writes false and 0 unless the
   * setters are called first. For example,
   * savedAddressToAddressSelection().setPopBackOnSuccess(true) yields a Bundle with
   * popBackOnSuccess true and popBackToDestinationId 0.
   */
  @NonNull
  public static SavedAddressToAddressSelection savedAddressToAddressSelection() {
    return new SavedAddressToAddressSelection();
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
   * Returns the plain NavDirections type rather than a named action class, as do toGiftCards,
   * toSelfServe and the other factories here that expose no named class.
   */
  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  /**
   * backstackName may be null and is passed on as is; any handling of null is left to
   * WelcomeNavDirections.toForgotPassword.
   */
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
   * The restaurant id string is passed through; an empty id is not rejected here.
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
   * This forwarded toAddressSelection takes no arguments and returns WelcomeNavDirections'
   * ToAddressSelection. By contrast, savedAddressToAddressSelection above returns the local class,
   * whose action id is R.id.saved_address_to_address_selection and which accepts the two pop-back
   * settings.
   */
  @NonNull
  public static ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  /**
   * homeViewArgs may be null and is forwarded unchanged.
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

  /**
   * Action carrying two optional arguments, kept in a map keyed by argument name so that
   * getArguments can tell a value that was never set from one that was.
   */
  public static class SavedAddressToAddressSelection implements NavDirections {
    /**
     * Raw, untyped map: values go in as boxed Boolean and Integer and are cast back on read, hence
     * the unchecked suppressions. Its keys are the same strings later used as Bundle keys.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from savedAddressToAddressSelection.
     */
    private SavedAddressToAddressSelection() {
    }

    /**
     * Stores the flag under "popBackOnSuccess" and returns this for chaining; calling it again
     * overwrites the earlier value, so the last call wins.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public SavedAddressToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
      this.arguments.put("popBackOnSuccess", popBackOnSuccess);
      return this;
    }

    /**
     * Same pattern for the destination id. Any int is accepted, including 0, which is also the
     * value getArguments writes when this setter is never called.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public SavedAddressToAddressSelection setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made to a returned Bundle do not flow back
      // into the map.
      Bundle __outBundle = new Bundle();
      // Both keys are always written to the Bundle, holding the stored value when set and
      // otherwise false or 0, so the receiving side never finds either key missing.
      if (arguments.containsKey("popBackOnSuccess")) {
        boolean popBackOnSuccess = (boolean) arguments.get("popBackOnSuccess");
        __outBundle.putBoolean("popBackOnSuccess", popBackOnSuccess);
      } else {
        __outBundle.putBoolean("popBackOnSuccess", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __outBundle.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        __outBundle.putInt("popBackToDestinationId", 0);
      }
      return __outBundle;
    }

    /**
     * Fixed resource id, the same for every instance, so the action-id comparison in equals never
     * tells two instances of this class apart.
     */
    @Override
    public int getActionId() {
      return R.id.saved_address_to_address_selection;
    }

    /**
     * Casts the map entry directly and applies no default, so it expects setPopBackOnSuccess to
     * have been called; the false default is supplied only by getArguments.
     */
    @SuppressWarnings("unchecked")
    public boolean getPopBackOnSuccess() {
      return (boolean) arguments.get("popBackOnSuccess");
    }

    /**
     * Like getPopBackOnSuccess, reads the raw entry with no fallback to 0, so
     * setPopBackToDestinationId is expected to have been called first.
     */
    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      return (int) arguments.get("popBackToDestinationId");
    }

    /**
     * Two actions are equal when each key is set on both or on neither, the values match, and the
     * action ids match, checked in that order.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      @SuppressWarnings("unchecked")
      SavedAddressToAddressSelection that = (SavedAddressToAddressSelection) object;
      // Presence is compared before values. So an action with popBackOnSuccess explicitly set to
      // false differs from one where it was never set, even though both produce the same Bundle.
      if (arguments.containsKey("popBackOnSuccess") != that.arguments.containsKey("popBackOnSuccess")) {
        return false;
      }
      if (getPopBackOnSuccess() != that.getPopBackOnSuccess()) {
        return false;
      }
      if (arguments.containsKey("popBackToDestinationId") != that.arguments.containsKey("popBackToDestinationId")) {
        return false;
      }
      if (getPopBackToDestinationId() != that.getPopBackToDestinationId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the two argument values and the action id with the multiply-by-31 scheme. For
     * example, true and destination id 0 give 31*1+1 = 32, then 31*32+0 = 992, then 31*992 +
     * actionId = 30752 + actionId. Key presence is left out of the hash, which still gives equal
     * objects equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id and both argument values through the getters, so it reads the same raw
     * map entries they do.
     */
    @Override
    public String toString() {
      return "SavedAddressToAddressSelection(actionId=" + getActionId() + "){"
          + "popBackOnSuccess=" + getPopBackOnSuccess()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }
  }
}
