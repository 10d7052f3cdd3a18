/*
 * Lists the navigation moves out of the social link account screen as static factories that return
 * NavDirections objects, each carrying an action ID and an argument Bundle. Two of these moves are
 * defined here. actionSocialLinkToHome carries no arguments, and
 * actionSocialLinkToAddressSelection returns the nested class, which holds two optional values
 * that have defaults. The other factories pass their input straight to WelcomeNavDirections or
 * HomeFragmentDirections, so the IDs and argument handling for those moves live in those classes.
 * The private constructor leaves the class as a holder of static methods.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.util.HashMap;

public class SocialLinkAccountFragmentDirections {
  private SocialLinkAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSocialLinkToHome() {
    // ActionOnlyNavDirections supplies an empty argument Bundle, so the destination receives no
    // values from this move.
    return new ActionOnlyNavDirections(R.id.action_social_link_to_home);
  }

  @NonNull
  public static SocialLinkAccountFragmentDirections.ActionSocialLinkToAddressSelection actionSocialLinkToAddressSelection() {
    // The returned object starts with no arguments set; its setters chain, and getArguments fills
    // in false and 0 for any value that was never set.
    return new SocialLinkAccountFragmentDirections.ActionSocialLinkToAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs toHome) {
    // Passes the HomeViewArgs through unchanged and returns whatever WelcomeNavDirections builds
    // from it.
    return WelcomeNavDirections.toHome(toHome);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
    return WelcomeNavDirections.toForgotPassword(toolbarTitle);
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams toHelp) {
    return WelcomeNavDirections.toHelp(toHelp);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }

  @NonNull
  public static NavDirections toChangePassword() {
    // Builds an ActionOnlyNavDirections here instead of delegating, so this move carries no
    // arguments.
    return new ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams toYourAccount) {
    // This move and toOrderTracker delegate to HomeFragmentDirections rather than
    // WelcomeNavDirections, through differently named factories.
    return HomeFragmentDirections.restaurantListToYourAccount(toYourAccount);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
    // Maps one Source enum onto the one in the invite package by constant name; valueOf throws
    // IllegalArgumentException if the target enum has no constant with that name.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams toCheckout) {
    return WelcomeNavDirections.toCheckout(toCheckout);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams toSavedAddresses) {
    return WelcomeNavDirections.toSavedAddresses(toSavedAddresses);
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams toOrderCancelled) {
    return WelcomeNavDirections.toOrderCancelled(toOrderCancelled);
  }

  @NonNull
  public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams toOrderTracker) {
    return HomeFragmentDirections.homeToOrderTracker(toOrderTracker);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(@NonNull OrderTrackerControllerParams toOrderTrackerController) {
    return WelcomeNavDirections.toOrderTrackerController(toOrderTrackerController);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  /**
   * Holds the optional arguments of the address selection move in a map keyed by argument name; a
   * key exists only after its setter has run.
   */
  public static class ActionSocialLinkToAddressSelection implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSocialLinkToAddressSelection() {
    }

    @NonNull
    public ActionSocialLinkToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
      // Stores the value boxed; a second call overwrites the first, and returning this lets the
      // setters chain.
      this.arguments.put("popBackOnSuccess", popBackOnSuccess);
      return this;
    }

    @NonNull
    public ActionSocialLinkToAddressSelection setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Keys that are missing are written with their defaults, so the Bundle always holds both
      // keys. For example, setting only popBackToDestinationId to 5 gives popBackOnSuccess=false
      // and popBackToDestinationId=5.
      if (arguments.containsKey("popBackOnSuccess")) {
        boolean popBackOnSuccess = (boolean) arguments.get("popBackOnSuccess");
        __result.putBoolean("popBackOnSuccess", popBackOnSuccess);
      } else {
        __result.putBoolean("popBackOnSuccess", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        // The map holds a boxed Integer, which this cast unboxes; the key check above means the
        // value is present.
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __result.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        __result.putInt("popBackToDestinationId", 0);
      }
      return __result;
    }

    /**
     * Returns the value the setter stored, or the default false when it was never set.
     */
    public boolean getPopBackOnSuccess() {
      return arguments.containsKey("popBackOnSuccess") && (boolean) arguments.get("popBackOnSuccess");
    }

    public int getPopBackToDestinationId() {
      // Returns 0 when the value was never set, matching the default that getArguments writes.
      return arguments.containsKey("popBackToDestinationId") ? (int) arguments.get("popBackToDestinationId") : 0;
    }

    @Override
    public int getActionId() {
      // The ID is fixed and does not depend on the arguments; equals and hashCode both include it.
      return R.id.action_socialLink_to_address_selection;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSocialLinkToAddressSelection that = (ActionSocialLinkToAddressSelection) object;
      // Key presence is compared before values, so an object with popBackOnSuccess set to false is
      // not equal to one that never set it, even though both produce the same Bundle.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Only getter values go in, so the two objects in the case above share a hash code while
      // being unequal. Example: true and destination 0 give 31 * 1 + 1 = 32, then 32 * 31 + 0 =
      // 992, then 992 * 31 = 30752 plus the action ID.
      result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSocialLinkToAddressSelection(actionId=" + getActionId() + "){"
          + "popBackOnSuccess=" + getPopBackOnSuccess()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }
  }
}
