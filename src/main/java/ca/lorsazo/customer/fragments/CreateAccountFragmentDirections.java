/*
 * Builds the navigation requests that the create-account screen passes to the navigation
 * controller. Five static factories create this screen's own action objects. Each object pairs a
 * fixed action id with a private HashMap of arguments: chained setters fill the map, and
 * getArguments copies it into a Bundle, filling defaults for any optional value left unset. The
 * remaining static methods return objects from WelcomeNavDirections or HomeFragmentDirections,
 * except toChangePassword, which builds an argument-less request itself.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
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

/**
 * Entry points for every navigation this screen can start. Local actions return their own classes
 * below. Global actions pass straight to WelcomeNavDirections, or to HomeFragmentDirections for
 * the two global actions that it holds, so both routes give the same objects.
 */
public class CreateAccountFragmentDirections {
  /**
   * The constructor is private so that the class cannot be instantiated; it only holds static
   * factories.
   */
  private CreateAccountFragmentDirections() {
  }

  @NonNull
  public static ActionCreateAccountToLogin actionCreateAccountToLogin() {
    // A new object is returned on each call with isCheckout unset, and getArguments then writes
    // false for it.
    return new ActionCreateAccountToLogin();
  }

  @NonNull
  public static ActionCreateAccountToSignUp actionCreateAccountToSignUp() {
    return new ActionCreateAccountToSignUp();
  }

  @NonNull
  public static ActionCreateAccountToLinkSocialAccount actionCreateAccountToLinkSocialAccount(
      @NonNull SocialAccount account) {
    // The account is required, so it is taken at creation. A null value throws
    // IllegalArgumentException in the constructor, before any navigation starts.
    return new ActionCreateAccountToLinkSocialAccount(account);
  }

  @NonNull
  public static ActionCreateAccountToCreateSocialAccount actionCreateAccountToCreateSocialAccount(
      @NonNull SocialAccount account) {
    // Takes the same argument as the link-account factory but returns a class with a different
    // action id, so the two requests lead to different destinations.
    return new ActionCreateAccountToCreateSocialAccount(account);
  }

  @NonNull
  public static ActionCreateAccountToAddressSelection actionCreateAccountToAddressSelection() {
    // popBackOnSuccess and popBackToDestinationId start unset. The bundle carries false and 0 for
    // them unless their setters are called.
    return new ActionCreateAccountToAddressSelection();
  }

  /**
   * The to* methods from here on only forward to WelcomeNavDirections (toYourAccount and
   * toOrderTracker to HomeFragmentDirections) and add no checks of their own.
   */
  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs viewArgs) {
    return WelcomeNavDirections.toHome(viewArgs);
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
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams parameters) {
    return WelcomeNavDirections.toHelp(parameters);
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
    // Builds the request here instead of forwarding it. ActionOnlyNavDirections holds only this
    // action id, and its argument bundle is empty.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(
      @NonNull YourAccountParams parameters) {
    return HomeFragmentDirections.restaurantListToYourAccount(parameters);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    // Converts between two enum types by constant name. source.name() is looked up in the
    // features.invite enum, and Enum.valueOf throws IllegalArgumentException if that enum has no
    // constant with the same name.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams viewParams) {
    return WelcomeNavDirections.toCheckout(viewParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams parameters) {
    return WelcomeNavDirections.toSavedAddresses(parameters);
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
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
      @NonNull OrderCancelledParams parameters) {
    return WelcomeNavDirections.toOrderCancelled(parameters);
  }

  @NonNull
  public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams parameters) {
    return HomeFragmentDirections.homeToOrderTracker(parameters);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams parameters) {
    return WelcomeNavDirections.toOrderTrackerController(parameters);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  /**
   * Navigation request with two optional arguments and no required ones.
   */
  public static class ActionCreateAccountToAddressSelection implements NavDirections {
    /**
     * Holds only the arguments whose setter has been called. Its keys match the Bundle keys that
     * getArguments writes, so the destination reads the same names.
     */
    private final HashMap arguments = new HashMap();

    private ActionCreateAccountToAddressSelection() {
    }

    @NonNull
    public ActionCreateAccountToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
      // The boolean is stored boxed. Calling the setter again with the same key replaces the
      // earlier value.
      this.arguments.put("popBackOnSuccess", popBackOnSuccess);
      // Returning this lets calls chain, as in
      // actionCreateAccountToAddressSelection().setPopBackOnSuccess(true).setPopBackToDestinationId(id).
      return this;
    }

    @NonNull
    public ActionCreateAccountToAddressSelection setPopBackToDestinationId(
        int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are written on every path, so the destination never finds either key missing.
      if (arguments.containsKey("popBackOnSuccess")) {
        boolean popBackOnSuccess = (boolean) arguments.get("popBackOnSuccess");
        __result.putBoolean("popBackOnSuccess", popBackOnSuccess);
      } else {
        __result.putBoolean("popBackOnSuccess", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __result.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        // 0 is the default when no destination id was set. For example, setting only
        // popBackOnSuccess(true) yields a bundle with true and 0.
        __result.putInt("popBackToDestinationId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id of the navigation action, which the navigation controller resolves against
      // the current graph.
      return R.id.action_create_account_to_address_selection;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackOnSuccess() {
      // Unlike getArguments, this reads the map directly and applies no default, so it depends on
      // the setter having been called first.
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
      ActionCreateAccountToAddressSelection that = (ActionCreateAccountToAddressSelection) object;
      // Presence is compared before the values, so a set value and an unset value never count as
      // equal.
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
      // Once the getClass check has passed, both sides return the same constant here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The fields are folded in with the multiplier 31. For example, true and id 0 give 31 × (31
      // × (31 + 1) + 0) = 30752, and then the action id is added.
      result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreateAccountToAddressSelection(actionId=" + getActionId() + "){"
          + "popBackOnSuccess=" + getPopBackOnSuccess()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }
  }

  /**
   * Navigation request whose one required argument is the social account, fixed at creation and
   * replaceable through setAccount.
   */
  public static class ActionCreateAccountToCreateSocialAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCreateAccountToCreateSocialAccount(@NonNull SocialAccount account) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what
      // rejects null.
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
    }

    @NonNull
    public ActionCreateAccountToCreateSocialAccount setAccount(@NonNull SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the account given to the constructor. The same null rule applies, so the map
      // never holds a null account.
      this.arguments.put("account", account);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("account")) {
        SocialAccount account = (SocialAccount) arguments.get("account");
        // The interfaces are tested on the declared class, not on the instance. Parcelable is
        // tested first, so a class that implements both is stored as Parcelable. The null branch
        // cannot be reached here, because the constructor and setter reject null.
        if (Parcelable.class.isAssignableFrom(SocialAccount.class) || account == null) {
          __result.putParcelable("account", Parcelable.class.cast(account));
        } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
          __result.putSerializable("account", Serializable.class.cast(account));
        } else {
          // Reached only when SocialAccount implements neither interface, so the failure happens
          // when the bundle is built, not when the object is created.
          throw new UnsupportedOperationException(SocialAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_create_account_to_create_social_account;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SocialAccount getAccount() {
      // Returns the stored object itself rather than a copy, so changes to it show in later
      // getArguments calls.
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
      ActionCreateAccountToCreateSocialAccount that = (ActionCreateAccountToCreateSocialAccount) object;
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
      // Null-safe comparison that delegates to SocialAccount.equals.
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
      // A null account would add 0. Otherwise the account's own hash is mixed with the action id
      // as 31 × (31 + h) + actionId.
      result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the account through SocialAccount.toString.
      return "ActionCreateAccountToCreateSocialAccount(actionId=" + getActionId() + "){"
          + "account=" + getAccount()
          + "}";
    }
  }

  /**
   * Same layout and rules as the create-social-account request; only the action id differs.
   */
  public static class ActionCreateAccountToLinkSocialAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCreateAccountToLinkSocialAccount(@NonNull SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
    }

    @NonNull
    public ActionCreateAccountToLinkSocialAccount setAccount(@NonNull SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("account")) {
        SocialAccount account = (SocialAccount) arguments.get("account");
        // Same serialization choice as in the create-social-account request: Parcelable first,
        // then Serializable, otherwise the call throws.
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

    @Override
    public int getActionId() {
      // This id is the only thing that separates this class from the create-social-account
      // request.
      return R.id.action_create_account_to_link_social_account;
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
      ActionCreateAccountToLinkSocialAccount that = (ActionCreateAccountToLinkSocialAccount) object;
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
      // Two link requests with equal accounts are equal even when they are different objects.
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
      return "ActionCreateAccountToLinkSocialAccount(actionId=" + getActionId() + "){"
          + "account=" + getAccount()
          + "}";
    }
  }

  /**
   * Navigation request with one optional flag that tells the sign-up destination whether it was
   * opened during checkout.
   */
  public static class ActionCreateAccountToSignUp implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCreateAccountToSignUp() {
    }

    @NonNull
    public ActionCreateAccountToSignUp setIsCheckout(boolean isCheckout) {
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isCheckout")) {
        boolean isCheckout = (boolean) arguments.get("isCheckout");
        __result.putBoolean("isCheckout", isCheckout);
      } else {
        // Missing flag becomes false, so an unset request and setIsCheckout(false) give identical
        // bundles.
        __result.putBoolean("isCheckout", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is fixed per class and is not stored in the argument map.
      return R.id.action_create_account_to_sign_up;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      // Like the other getters, this reads the map without a default, so it relies on
      // setIsCheckout having been called.
      return (boolean) arguments.get("isCheckout");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCreateAccountToSignUp that = (ActionCreateAccountToSignUp) object;
      if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
        return false;
      }
      if (getIsCheckout() != that.getIsCheckout()) {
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
      // A true flag adds 1 and a false flag adds 0 before the action id is mixed in.
      result = 31 * result + (getIsCheckout() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreateAccountToSignUp(actionId=" + getActionId() + "){"
          + "isCheckout=" + getIsCheckout()
          + "}";
    }
  }

  /**
   * Same shape as the sign-up request; only the action id differs.
   */
  public static class ActionCreateAccountToLogin implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCreateAccountToLogin() {
    }

    @NonNull
    public ActionCreateAccountToLogin setIsCheckout(boolean isCheckout) {
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isCheckout")) {
        boolean isCheckout = (boolean) arguments.get("isCheckout");
        __result.putBoolean("isCheckout", isCheckout);
      } else {
        // Same default as the sign-up request: an unset flag is written as false.
        __result.putBoolean("isCheckout", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id separates this request from the sign-up request, which carries the same argument.
      return R.id.action_create_account_to_login;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      return (boolean) arguments.get("isCheckout");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCreateAccountToLogin that = (ActionCreateAccountToLogin) object;
      if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
        return false;
      }
      if (getIsCheckout() != that.getIsCheckout()) {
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
      // With the flag false the hash is 31 × (31 + 0) + actionId = 961 + actionId.
      result = 31 * result + (getIsCheckout() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreateAccountToLogin(actionId=" + getActionId() + "){"
          + "isCheckout=" + getIsCheckout()
          + "}";
    }
  }
}
