/*
 * Builds the navigation requests that lead away from the login screen to seven destinations. Each
 * one is a NavDirections value that pairs a fixed action ID from R.id with a Bundle of arguments.
 * A caller picks a static factory, may chain setters on the returned action, then passes it to a
 * navigation controller, which reads getActionId and getArguments. Each action class keeps its
 * arguments in a private raw HashMap whose string keys later become the Bundle keys, so setters,
 * getters, equals, hashCode and toString all read one store. Object arguments are rejected when
 * null; boolean and int arguments fall back to false or 0 when never set.
 */
package ca.lorsazo.customer.features.authentication.ui.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams;
import ca.lorsazo.customer.features.authentication.model.SocialAccount;
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewArgs;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {
  /**
   * Private so that callers reach the actions only through the static factories below.
   */
  private LoginFragmentDirections() {
  }

  /**
   * Both strings are required. A null for either makes the action's constructor throw
   * IllegalArgumentException before anything is returned.
   */
  public static ActionLoginToForgotPassword actionLoginToForgotPassword(String toolbarTitle,
      String preFilledEmail) {
    return new ActionLoginToForgotPassword(toolbarTitle, preFilledEmail);
  }

  /**
   * Takes no required arguments; the checkout flag and pop-back destination are set afterwards
   * through the returned action's setters.
   */
  public static ActionLoginToCreateAccount actionLoginToCreateAccount() {
    return new ActionLoginToCreateAccount();
  }

  /**
   * Passes the non-null account to an action that differs from the linking action only in its
   * action ID.
   */
  public static ActionLoginToCreateSocialAccount actionLoginToCreateSocialAccount(
      SocialAccount account) {
    return new ActionLoginToCreateSocialAccount(account);
  }

  public static ActionLoginToLinkSocialAccount actionLoginToLinkSocialAccount(SocialAccount account) {
    return new ActionLoginToLinkSocialAccount(account);
  }

  public static ActionLoginToAddressSelection actionLoginToAddressSelection() {
    return new ActionLoginToAddressSelection();
  }

  /**
   * The params object is required; null throws IllegalArgumentException in the action's
   * constructor.
   */
  public static ActionLoginToCookieConsent actionLoginToCookieConsent(CookieConsentParams params) {
    return new ActionLoginToCookieConsent(params);
  }

  /**
   * The view arguments object is required; null throws IllegalArgumentException in the action's
   * constructor.
   */
  public static ActionLoginToPhoneVerification actionLoginToPhoneVerification(
      PhoneVerificationViewArgs viewArgs) {
    return new ActionLoginToPhoneVerification(viewArgs);
  }

  public static class ActionLoginToForgotPassword implements NavDirections {
    /**
     * Raw map from argument name to boxed value; its keys must stay identical to the Bundle keys
     * written in getArguments, because the getters and equals look values up by the same strings.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginToForgotPassword(String toolbarTitle, String preFilledEmail) {
      // toolbarTitle is checked and stored before preFilledEmail is checked, but a null in either
      // throws out of the constructor, so no half-filled action ever reaches a caller.
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolbarTitle", toolbarTitle);
      if (preFilledEmail == null) {
        throw new IllegalArgumentException("Argument \"preFilledEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("preFilledEmail", preFilledEmail);
    }

    @SuppressWarnings("unchecked")
    public ActionLoginToForgotPassword setToolbarTitle(String toolbarTitle) {
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolbarTitle", toolbarTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionLoginToForgotPassword setPreFilledEmail(String preFilledEmail) {
      if (preFilledEmail == null) {
        throw new IllegalArgumentException("Argument \"preFilledEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("preFilledEmail", preFilledEmail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("toolbarTitle")) {
        String toolbarTitle = (String) arguments.get("toolbarTitle");
        __outBundle.putString("toolbarTitle", toolbarTitle);
      }
      if (arguments.containsKey("preFilledEmail")) {
        String preFilledEmail = (String) arguments.get("preFilledEmail");
        __outBundle.putString("preFilledEmail", preFilledEmail);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed resource ID that the navigation graph uses to pick this transition; it also takes
      // part in equals and hashCode.
      return R.id.action_login_to_forgot_password;
    }

    @SuppressWarnings("unchecked")
    public String getToolbarTitle() {
      // Cannot return null after construction, because the constructor and setter both refuse null
      // titles.
      return (String) arguments.get("toolbarTitle");
    }

    @SuppressWarnings("unchecked")
    public String getPreFilledEmail() {
      return (String) arguments.get("preFilledEmail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLoginToForgotPassword that = (ActionLoginToForgotPassword) object;
      if (arguments.containsKey("toolbarTitle") != that.arguments.containsKey("toolbarTitle")) {
        return false;
      }
      if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that.getToolbarTitle() != null) {
        return false;
      }
      if (arguments.containsKey("preFilledEmail") != that.arguments.containsKey("preFilledEmail")) {
        return false;
      }
      if (getPreFilledEmail() != null ? !getPreFilledEmail().equals(that.getPreFilledEmail()) : that.getPreFilledEmail() != null) {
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
      // Folds each value into the hash with multiplier 31, using 0 for a null value, and adds the
      // action ID last, so equal actions always get equal hashes.
      result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
      result = 31 * result + (getPreFilledEmail() != null ? getPreFilledEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginToForgotPassword(actionId=" + getActionId() + "){"
          + "toolbarTitle=" + getToolbarTitle()
          + ", preFilledEmail=" + getPreFilledEmail()
          + "}";
    }
  }

  /**
   * Both arguments are optional: the map starts empty and getArguments supplies defaults for
   * whatever was never set.
   */
  public static class ActionLoginToCreateAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginToCreateAccount() {
    }

    @SuppressWarnings("unchecked")
    public ActionLoginToCreateAccount setIsCheckout(boolean isCheckout) {
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionLoginToCreateAccount setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Always writes both keys, using false and 0 when a value was never set, so the destination
      // finds both entries in every case.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isCheckout")) {
        boolean isCheckout = (boolean) arguments.get("isCheckout");
        __outBundle.putBoolean("isCheckout", isCheckout);
      } else {
        __outBundle.putBoolean("isCheckout", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __outBundle.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        __outBundle.putInt("popBackToDestinationId", 0);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_login_to_create_account;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      // The map lookup returns null when the key was never stored, and the code turns that into
      // the default false instead of failing on unboxing.
      Object isCheckout = arguments.get("isCheckout");
      return isCheckout != null ? (boolean) isCheckout : false;
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      Object popBackToDestinationId = arguments.get("popBackToDestinationId");
      // Returns 0 when no destination ID was stored, which matches the default that getArguments
      // puts into the Bundle.
      return popBackToDestinationId != null ? (int) popBackToDestinationId : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLoginToCreateAccount that = (ActionLoginToCreateAccount) object;
      // Key presence is compared before the value, so an action with isCheckout set to false is
      // not equal to one where it was never set, even though both getters return false. hashCode
      // uses only getter values, so those two still hash alike, which the equals and hashCode
      // contract allows.
      if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
        return false;
      }
      if (getIsCheckout() != that.getIsCheckout()) {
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
      // Example: isCheckout true and popBackToDestinationId 0 give 31*1+1=32, then 32*31+0=992,
      // then 992*31 plus the action ID, that is 30752 plus the action ID; int overflow simply
      // wraps.
      result = 31 * result + (getIsCheckout() ? 1 : 0);
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginToCreateAccount(actionId=" + getActionId() + "){"
          + "isCheckout=" + getIsCheckout()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }
  }

  /**
   * Carries one required SocialAccount to the screen for creating an account from a social login.
   */
  public static class ActionLoginToCreateSocialAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginToCreateSocialAccount(SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
    }

    @SuppressWarnings("unchecked")
    public ActionLoginToCreateSocialAccount setAccount(SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // The type test runs on the declared class SocialAccount.class, not on the runtime object.
      // Parcelable is tried first, then Serializable; if neither applies, every call throws
      // UnsupportedOperationException. A null value would take the putParcelable branch, since
      // Class.cast returns null for null.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("account")) {
        SocialAccount account = (SocialAccount) arguments.get("account");
        if (Parcelable.class.isAssignableFrom(SocialAccount.class) || account == null) {
          __outBundle.putParcelable("account", Parcelable.class.cast(account));
        } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
          __outBundle.putSerializable("account", Serializable.class.cast(account));
        } else {
          throw new UnsupportedOperationException(SocialAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This ID is what separates the action from ActionLoginToLinkSocialAccount, whose arguments
      // are the same.
      return R.id.action_login_to_create_social_account;
    }

    @SuppressWarnings("unchecked")
    public SocialAccount getAccount() {
      // Not null after construction, because both the constructor and setAccount refuse null.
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
      // Value comparison relies on SocialAccount's own equals; getAccount is never null here, so
      // the null branches cover only the symmetric case.
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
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
      // Same 31-multiplier fold as the other actions: account hash, or 0 for null, then the action
      // ID.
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
  }

  /**
   * Same single SocialAccount argument as ActionLoginToCreateSocialAccount; the getClass test in
   * equals keeps the two from ever being equal even when their accounts match.
   */
  public static class ActionLoginToLinkSocialAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginToLinkSocialAccount(SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
    }

    @SuppressWarnings("unchecked")
    public ActionLoginToLinkSocialAccount setAccount(SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Picks Parcelable before Serializable by testing SocialAccount.class, so the branch taken
      // is the same on every call, whatever the instance.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("account")) {
        SocialAccount account = (SocialAccount) arguments.get("account");
        if (Parcelable.class.isAssignableFrom(SocialAccount.class) || account == null) {
          __outBundle.putParcelable("account", Parcelable.class.cast(account));
        } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
          __outBundle.putSerializable("account", Serializable.class.cast(account));
        } else {
          throw new UnsupportedOperationException(SocialAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_login_to_link_social_account;
    }

    @SuppressWarnings("unchecked")
    public SocialAccount getAccount() {
      // Returns the stored account, which the constructor and setter keep non-null.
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
      // Presence and equality of the account are checked before the action ID.
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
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
      return "ActionLoginToLinkSocialAccount(actionId=" + getActionId() + "){"
          + "account=" + getAccount()
          + "}";
    }
  }

  /**
   * Two optional arguments, defaulting to false and 0, are passed to the address selection
   * destination.
   */
  public static class ActionLoginToAddressSelection implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginToAddressSelection() {
    }

    @SuppressWarnings("unchecked")
    public ActionLoginToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
      this.arguments.put("popBackOnSuccess", popBackOnSuccess);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionLoginToAddressSelection setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Both keys are always put into the Bundle, with false and 0 standing in for unset values,
      // in the same way as ActionLoginToCreateAccount.
      Bundle __outBundle = new Bundle();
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

    @Override
    public int getActionId() {
      return R.id.action_login_to_address_selection;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackOnSuccess() {
      // Gives false when the key is absent, avoiding an unboxing failure on null.
      Object popBackOnSuccess = arguments.get("popBackOnSuccess");
      return popBackOnSuccess != null ? (boolean) popBackOnSuccess : false;
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      Object popBackToDestinationId = arguments.get("popBackToDestinationId");
      // Gives 0 when no destination ID was stored, the same default that getArguments writes.
      return popBackToDestinationId != null ? (int) popBackToDestinationId : 0;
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
      // An explicitly set false or 0 is not equal to an unset value, because key presence is
      // compared before the getter values.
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
      // Example: popBackOnSuccess false and popBackToDestinationId 5 give 31*1+0=31, then
      // 31*31+5=966, then 966*31 plus the action ID, that is 29946 plus the action ID.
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
  }

  /**
   * Carries one required CookieConsentParams to the cookie consent destination.
   */
  public static class ActionLoginToCookieConsent implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginToCookieConsent(CookieConsentParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings("unchecked")
    public ActionLoginToCookieConsent setParams(CookieConsentParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Chooses the Bundle method by testing the declared CookieConsentParams class, Parcelable
      // first and Serializable second; if neither applies, each call throws
      // UnsupportedOperationException.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("params")) {
        CookieConsentParams params = (CookieConsentParams) arguments.get("params");
        if (Parcelable.class.isAssignableFrom(CookieConsentParams.class) || params == null) {
          __outBundle.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(CookieConsentParams.class)) {
          __outBundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(CookieConsentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_login_to_cookie_consent;
    }

    @SuppressWarnings("unchecked")
    public CookieConsentParams getParams() {
      // Never null after construction, because both entry points refuse null.
      return (CookieConsentParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLoginToCookieConsent that = (ActionLoginToCookieConsent) object;
      // Equality relies on CookieConsentParams.equals once both actions are known to hold the key.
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
      // The params hash, or 0 for null, is folded with 31 and then the action ID is added.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginToCookieConsent(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Carries one required PhoneVerificationViewArgs to the phone verification destination.
   */
  public static class ActionLoginToPhoneVerification implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginToPhoneVerification(PhoneVerificationViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
    }

    @SuppressWarnings("unchecked")
    public ActionLoginToPhoneVerification setViewArgs(PhoneVerificationViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes viewArgs with putParcelable or putSerializable, chosen by the declared class's
      // interfaces in that order; if neither applies, each call throws
      // UnsupportedOperationException.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("viewArgs")) {
        PhoneVerificationViewArgs viewArgs = (PhoneVerificationViewArgs) arguments.get("viewArgs");
        if (Parcelable.class.isAssignableFrom(PhoneVerificationViewArgs.class) || viewArgs == null) {
          __outBundle.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
        } else if (Serializable.class.isAssignableFrom(PhoneVerificationViewArgs.class)) {
          __outBundle.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
        } else {
          throw new UnsupportedOperationException(PhoneVerificationViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_login_to_phone_verification;
    }

    @SuppressWarnings("unchecked")
    public PhoneVerificationViewArgs getViewArgs() {
      // Returns the stored view arguments, which the constructor and setter keep non-null.
      return (PhoneVerificationViewArgs) arguments.get("viewArgs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLoginToPhoneVerification that = (ActionLoginToPhoneVerification) object;
      // Presence, then value equality through PhoneVerificationViewArgs.equals, then the action ID
      // must all match.
      if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
        return false;
      }
      if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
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
      // Hashes the view arguments, or 0 for null, with multiplier 31 and then adds the action ID.
      result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginToPhoneVerification(actionId=" + getActionId() + "){"
          + "viewArgs=" + getViewArgs()
          + "}";
    }
  }
}
