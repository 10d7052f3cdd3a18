/*
 * Builds the navigation actions that lead away from the login screen, each pairing an action id
 * with an argument Bundle. Three actions have their own classes here, which keep arguments in a
 * name-keyed map and turn them into a Bundle in getArguments. The remaining factories pass through
 * to the shared directions in WelcomeNavDirections or HomeFragmentDirections, or wrap a bare
 * action id in ActionOnlyNavDirections. The private constructor leaves the static factories as the
 * only entry points, and the nested action constructors are private too, so those actions can only
 * be made through the factories below.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.model.SocialAccount;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {
  /**
   * Never instantiated; the class serves only as a holder of static factory methods.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginToForgotPassword() {
    // No arguments are needed, so the library's ActionOnlyNavDirections carrying only the action
    // id is enough, and its argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_login_to_forgot_password);
  }

  @NonNull
  public static ActionLoginToLinkSocialAccount actionLoginToLinkSocialAccount(
      @NonNull SocialAccount account) {
    // @NonNull is not enforced at run time, so the constructor itself throws
    // IllegalArgumentException when account is null.
    return new ActionLoginToLinkSocialAccount(account);
  }

  @NonNull
  public static ActionLoginToCreateSocialAccount actionLoginToCreateSocialAccount(
      @NonNull SocialAccount account) {
    return new ActionLoginToCreateSocialAccount(account);
  }

  @NonNull
  public static ActionLoginToAddressSelection actionLoginToAddressSelection() {
    // Starts with no argument entries; getArguments still writes popBackOnSuccess as false and
    // popBackToDestinationId as 0 when neither setter was called.
    return new ActionLoginToAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
    // Delegates to WelcomeNavDirections, so this login route and the other screens' routes to home
    // share one action type and its arguments.
    return WelcomeNavDirections.toHome(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
    // Returns plain NavDirections; the toolbar title goes through unchanged to
    // WelcomeNavDirections.
    return WelcomeNavDirections.toForgotPassword(toolbarTitle);
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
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
    // Wraps the change-password action id directly, with no arguments.
    return new ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams params) {
    // Reuses the action type defined for the home screen; the action id it carries is the one
    // HomeFragmentDirections assigns.
    return HomeFragmentDirections.restaurantListToYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
    // Converts between two enums named Source by constant name: the value from this package's
    // InviteFriendsFragment is looked up with name() and then valueOf in the invite feature's
    // enum, so a constant named X maps to that enum's X. Enum.valueOf throws
    // IllegalArgumentException if no constant of that name exists there.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
    return WelcomeNavDirections.toCheckout(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams params) {
    return WelcomeNavDirections.toSavedAddresses(params);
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
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  @NonNull
  public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams params) {
    // Like toYourAccount, this borrows the action type and id from HomeFragmentDirections.
    return HomeFragmentDirections.homeToOrderTracker(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  /**
   * Carries one required SocialAccount under the key "account"; since both the constructor and
   * setAccount reject null, an instance made through this file always holds a non-null account.
   */
  public static class ActionLoginToLinkSocialAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginToLinkSocialAccount(@NonNull SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
    }

    @NonNull
    public ActionLoginToLinkSocialAccount setAccount(@NonNull SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      // Returns this so calls can be chained onto the factory result.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("account")) {
        SocialAccount account = (SocialAccount) arguments.get("account");
        // The storage method is chosen by the declared type, not by the runtime object: if
        // SocialAccount implements Parcelable it goes in with putParcelable, otherwise
        // Serializable selects putSerializable. Because the test is on the class, every call on
        // every instance takes the same branch.
        if (Parcelable.class.isAssignableFrom(SocialAccount.class) || account == null) {
          __result.putParcelable("account", Parcelable.class.cast(account));
        } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
          __result.putSerializable("account", Serializable.class.cast(account));
        } else {
          // Reached only when SocialAccount implements neither interface, and in that case every
          // call to getArguments throws.
          throw new UnsupportedOperationException(SocialAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SocialAccount getAccount() {
      return (SocialAccount) arguments.get("account");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginToLinkSocialAccount that = (ActionLoginToLinkSocialAccount) object;
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
      // A null-safe comparison that delegates to SocialAccount.equals when this side is non-null.
      if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
        return false;
      }
      // The action id is a per-class constant, and the getClass check above already matched, so
      // this comparison always passes here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the account hash and the action id with the usual multiplier of 31. Int overflow
      // wraps silently, which is harmless for a hash.
      result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginToLinkSocialAccount(actionId=" + getActionId() + "){"
          + "account=" + getAccount()
          + "}";
    }

    @Override
    public int getActionId() {
      // The navigation resource id naming this action; equals and hashCode include it.
      return R.id.action_login_to_link_social_account;
    }
  }

  /**
   * Has the same shape as ActionLoginToLinkSocialAccount but a different action id. Because equals
   * compares classes, a link action and a create action holding the same account are never equal.
   */
  public static class ActionLoginToCreateSocialAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginToCreateSocialAccount(@NonNull SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
    }

    @NonNull
    public ActionLoginToCreateSocialAccount setAccount(@NonNull SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("account")) {
        SocialAccount account = (SocialAccount) arguments.get("account");
        // The type-based branch works just as in the link action: Parcelable first, then
        // Serializable, otherwise an exception.
        if (Parcelable.class.isAssignableFrom(SocialAccount.class) || account == null) {
          __result.putParcelable("account", Parcelable.class.cast(account));
        } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
          __result.putSerializable("account", Serializable.class.cast(account));
        } else {
          throw new UnsupportedOperationException(SocialAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SocialAccount getAccount() {
      return (SocialAccount) arguments.get("account");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginToCreateSocialAccount that = (ActionLoginToCreateSocialAccount) object;
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
      // A null-safe account comparison, the same as in the link action.
      if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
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
      result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginToCreateSocialAccount(actionId=" + getActionId() + "){"
          + "account=" + getAccount()
          + "}";
    }

    @Override
    public int getActionId() {
      // The action id is the only behavioural difference from the link action.
      return R.id.action_login_to_create_social_account;
    }
  }

  /**
   * Has two optional arguments, set through chainable setters and filled with defaults in
   * getArguments when unset. For example,
   * actionLoginToAddressSelection().setPopBackOnSuccess(true).setPopBackToDestinationId(id) sets
   * both.
   */
  public static class ActionLoginToAddressSelection implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginToAddressSelection() {
    }

    @NonNull
    public ActionLoginToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
      // Stored as a boxed Boolean under the same key that getArguments reads.
      this.arguments.put("popBackOnSuccess", popBackOnSuccess);
      return this;
    }

    @NonNull
    public ActionLoginToAddressSelection setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("popBackOnSuccess")) {
        boolean popBackOnSuccess = (boolean) arguments.get("popBackOnSuccess");
        __result.putBoolean("popBackOnSuccess", popBackOnSuccess);
      } else {
        // Unset means false, so the Bundle always contains the key.
        __result.putBoolean("popBackOnSuccess", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __result.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        // Writes 0 when no destination id was set, so this key is also always present in the
        // Bundle.
        __result.putInt("popBackToDestinationId", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackOnSuccess() {
      return (boolean) arguments.get("popBackOnSuccess");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      return (int) arguments.get("popBackToDestinationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginToAddressSelection that = (ActionLoginToAddressSelection) object;
      // Each argument is compared first by key presence and then by value, in declaration order,
      // followed by the action id.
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
      // The fields are folded in order: boolean as 1 or 0, then the destination id, then the
      // action id. For example, true with id 5 gives (31*1+1)*31+5 = 997, then 997*31 + actionId =
      // 30907 + actionId.
      result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginToAddressSelection(actionId=" + getActionId() + "){"
          + "popBackOnSuccess=" + getPopBackOnSuccess()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }

    @Override
    public int getActionId() {
      // A constant per class, so it takes part in equality without ever telling two instances of
      // this class apart.
      return R.id.action_login_to_address_selection;
    }
  }
}
