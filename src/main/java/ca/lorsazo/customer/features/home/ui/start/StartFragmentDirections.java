/*
 * Builds the navigation actions that lead out of the start screen: cookie consent, login, address
 * selection and a pay activation login screen. Each static factory returns a NavDirections object
 * that pairs a fixed action resource ID with a private map of arguments, which callers fill
 * through chained setters. getArguments turns the map into a Bundle, writing false or 0 for any
 * primitive argument whose setter was not called, while the typed getters read the map without
 * defaults. Only the cookie consent action takes a required argument, checked for null whenever it
 * is set.
 */
package ca.lorsazo.customer.features.home.ui.start;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class StartFragmentDirections {
  /**
   * Not meant to be instantiated; only the static factories are used.
   */
  private StartFragmentDirections() {
  }

  /**
   * params is required here, and the action cannot be created without it.
   */
  @NonNull
  public static ActionStartFragmentToNavigationCookieConsent actionStartFragmentToNavigationCookieConsent(
      @NonNull CookieConsentParams params) {
    return new ActionStartFragmentToNavigationCookieConsent(params);
  }

  @NonNull
  public static ActionStartToLogin actionStartToLogin() {
    return new ActionStartToLogin();
  }

  @NonNull
  public static ActionStartToAddressSelection actionStartToAddressSelection() {
    return new ActionStartToAddressSelection();
  }

  @NonNull
  public static ActionStartFragmentToSkipPayActivationLoginFragment actionStartFragmentToSkipPayActivationLoginFragment(
      ) {
    return new ActionStartFragmentToSkipPayActivationLoginFragment();
  }

  /**
   * Carries one required object argument, params; the constructor and setter both reject null, so
   * the map always holds a non-null value under that key.
   */
  public static class ActionStartFragmentToNavigationCookieConsent implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStartFragmentToNavigationCookieConsent(@NonNull CookieConsentParams params) {
      // The NonNull annotation is not checked at run time, so a null from Java callers is turned
      // into an IllegalArgumentException here.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartFragmentToNavigationCookieConsent setParams(
        @NonNull CookieConsentParams params) {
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
        CookieConsentParams params = (CookieConsentParams) arguments.get("params");
        // The branch is picked from the declared class, not the runtime object: a Parcelable type
        // is stored with putParcelable, else a Serializable one with putSerializable.
        if (Parcelable.class.isAssignableFrom(CookieConsentParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(CookieConsentParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          // A type that is neither fails only when the arguments are requested, not when the
          // action is created.
          throw new UnsupportedOperationException(CookieConsentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_startFragment_to_navigation_cookie_consent;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CookieConsentParams getParams() {
      // Marked Nullable, yet the constructor and setter leave no way for this to return null.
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
      ActionStartFragmentToNavigationCookieConsent that = (ActionStartFragmentToNavigationCookieConsent) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Compares params by equals after the presence check, which always passes here since both
      // instances hold the key.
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
      // Mixes the params hash with the action ID in the usual 31-multiplier form, over the same
      // fields equals compares.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartFragmentToNavigationCookieConsent(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Both arguments, isCheckout and popBackToDestinationId, are optional; the action is created
   * empty and filled by chained setters.
   */
  public static class ActionStartToLogin implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartToLogin() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartToLogin setIsCheckout(boolean isCheckout) {
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartToLogin setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isCheckout")) {
        boolean isCheckout = (boolean) arguments.get("isCheckout");
        __result.putBoolean("isCheckout", isCheckout);
      } else {
        // An unset isCheckout is sent as false, and an unset popBackToDestinationId as 0 below.
        __result.putBoolean("isCheckout", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __result.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        __result.putInt("popBackToDestinationId", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_start_to_login;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      // Reads the map with no default, so setIsCheckout must have been called first; only
      // getArguments fills in false. equals, hashCode and toString call these getters, so they
      // carry the same need.
      return (boolean) arguments.get("isCheckout");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      // Same rule: setPopBackToDestinationId must have been called before this is read.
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
      ActionStartToLogin that = (ActionStartToLogin) object;
      // An argument set on one instance and unset on the other makes them unequal even when
      // getArguments would give both the same Bundle, such as isCheckout set to false against
      // isCheckout unset.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsCheckout() ? 1 : 0);
      // With isCheckout true and popBackToDestinationId 0 this gives 31 * 1 + 1 = 32, then 32 * 31
      // + 0 = 992, before the action ID is folded in.
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartToLogin(actionId=" + getActionId() + "){"
          + "isCheckout=" + getIsCheckout()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }
  }

  /**
   * Same shape as the login action, with popBackOnSuccess and popBackToDestinationId as optional
   * arguments sent as false and 0 when unset.
   */
  public static class ActionStartToAddressSelection implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartToAddressSelection() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
      this.arguments.put("popBackOnSuccess", popBackOnSuccess);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartToAddressSelection setPopBackToDestinationId(int popBackToDestinationId) {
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
        __result.putBoolean("popBackOnSuccess", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __result.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        __result.putInt("popBackToDestinationId", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_start_to_address_selection;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackOnSuccess() {
      // No default here: setPopBackOnSuccess must have run first, and equals, hashCode and
      // toString depend on it as well.
      return (boolean) arguments.get("popBackOnSuccess");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      // Likewise requires setPopBackToDestinationId to have been called.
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
      ActionStartToAddressSelection that = (ActionStartToAddressSelection) object;
      // Key presence is compared before each value, as in the login action.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartToAddressSelection(actionId=" + getActionId() + "){"
          + "popBackOnSuccess=" + getPopBackOnSuccess()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }
  }

  /**
   * Carries a single optional flag, isFromHome, sent as false when its setter was not called.
   */
  public static class ActionStartFragmentToSkipPayActivationLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartFragmentToSkipPayActivationLoginFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartFragmentToSkipPayActivationLoginFragment setIsFromHome(boolean isFromHome) {
      this.arguments.put("isFromHome", isFromHome);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFromHome")) {
        boolean isFromHome = (boolean) arguments.get("isFromHome");
        __result.putBoolean("isFromHome", isFromHome);
      } else {
        __result.putBoolean("isFromHome", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // A constant for this class, so two instances that pass the class check in equals always
      // match on it.
      return R.id.action_startFragment_to_skipPayActivationLoginFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromHome() {
      // Requires setIsFromHome to have been called; getArguments is the only path that supplies
      // the false default.
      return (boolean) arguments.get("isFromHome");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartFragmentToSkipPayActivationLoginFragment that = (ActionStartFragmentToSkipPayActivationLoginFragment) object;
      if (arguments.containsKey("isFromHome") != that.arguments.containsKey("isFromHome")) {
        return false;
      }
      if (getIsFromHome() != that.getIsFromHome()) {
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
      // With isFromHome true this gives 31 * 1 + 1 = 32, then 32 * 31 plus the action ID; false
      // starts from 31 instead.
      result = 31 * result + (getIsFromHome() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartFragmentToSkipPayActivationLoginFragment(actionId=" + getActionId() + "){"
          + "isFromHome=" + getIsFromHome()
          + "}";
    }
  }
}
