/*
 * Builds the navigation requests that the order tracker screen hands to a navigation controller:
 * each static factory returns a NavDirections object that pairs a fixed action id with the
 * argument that route needs. Six factories create nested classes that each hold one required
 * argument in a map, reject null on every write, and turn the argument into a Bundle under a fixed
 * key when getArguments is called. The remaining factories only forward to WelcomeNavDirections
 * and return whatever it builds. Callers can chain a setter to replace the argument before passing
 * the object on, and no state is shared between instances.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.view.AlcoholInstructionsParams;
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
 * Holds only static factories and nested direction types; it cannot be instantiated because its
 * sole constructor is private.
 */
public class OrderTrackerFragmentDirections {
  /**
   * Private so the class serves purely as a namespace for the factory methods below.
   */
  private OrderTrackerFragmentDirections() {
  }

  /**
   * Wraps the controller params in a direction whose action id is
   * order_tracker_to_order_tracker_controller; a null params throws IllegalArgumentException from
   * the nested constructor rather than here.
   */
  @NonNull
  public static OrderTrackerToOrderTrackerController orderTrackerToOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return new OrderTrackerToOrderTrackerController(params);
  }

  /**
   * Takes the same OrderTrackerControllerParams type as the controller route but yields a
   * direction with the order_tracker_to_order_cancelled action id, so the two routes differ only
   * in destination.
   */
  @NonNull
  public static OrderTrackerToOrderCancelled orderTrackerToOrderCancelled(
      @NonNull OrderTrackerControllerParams params) {
    return new OrderTrackerToOrderCancelled(params);
  }

  /**
   * Builds a help direction local to this screen; compare toHelp further down, which takes the
   * same HelpParams but returns the WelcomeNavDirections variant.
   */
  @NonNull
  public static OrderTrackerToHelp orderTrackerToHelp(@NonNull HelpParams params) {
    return new OrderTrackerToHelp(params);
  }

  /**
   * Local home route keyed by viewArgs rather than params; toHome below accepts the same
   * HomeViewArgs but builds its direction through WelcomeNavDirections instead.
   */
  @NonNull
  public static OrderTrackerToHome orderTrackerToHome(@NonNull HomeViewArgs viewArgs) {
    return new OrderTrackerToHome(viewArgs);
  }

  /**
   * The argument is stored under the key "source", so the receiving destination must read that
   * key, not "params".
   */
  @NonNull
  public static OrderTrackerToRaf orderTrackerToRaf(@NonNull InviteFriendsFragment.Source source) {
    return new OrderTrackerToRaf(source);
  }

  /**
   * Alcohol instructions route, with the same null rule and the same Bundle key "params" as the
   * other local routes.
   */
  @NonNull
  public static OrderTrackerToAlcoholInstructions orderTrackerToAlcoholInstructions(
      @NonNull AlcoholInstructionsParams params) {
    return new OrderTrackerToAlcoholInstructions(params);
  }

  /**
   * From here to the end of the static methods, every factory forwards its argument unchanged to
   * the matching WelcomeNavDirections method, so the action id, argument handling and null checks
   * are whatever that class applies.
   */
  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs viewArgs) {
    return WelcomeNavDirections.toHome(viewArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  /**
   * Declared to return plain NavDirections, so callers get no typed setters for this route; the
   * same holds for the other no-argument routes typed this way.
   */
  @NonNull
  public static NavDirections toForgotPassword() {
    return WelcomeNavDirections.toForgotPassword();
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
    return WelcomeNavDirections.toChangePassword();
  }

  @NonNull
  public static WelcomeNavDirections.ToYourAccount toYourAccount(@NonNull YourAccountParams params) {
    return WelcomeNavDirections.toYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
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

  /**
   * Lets the tracker open a tracker destination with new OrderTrackerParams, a different argument
   * type from the OrderTrackerControllerParams taken by the local routes.
   */
  @NonNull
  public static WelcomeNavDirections.ToOrderTracker toOrderTracker(@NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTracker(params);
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
   * Direction carrying one OrderTrackerControllerParams to the controller destination; the
   * constructor and setParams together guarantee the stored value is non-null.
   */
  public static class OrderTrackerToOrderTrackerController implements NavDirections {
    /**
     * Maps argument key to value; only "params" is ever written, and it is present from
     * construction onward, so getArguments always emits it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from orderTrackerToOrderTrackerController; the explicit check
     * is needed because the NonNull annotation alone does not stop a null at run time.
     */
    private OrderTrackerToOrderTrackerController(
        @NonNull OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Replaces the stored params in place and returns this same object so calls can be chained;
     * for example orderTrackerToOrderTrackerController(a).setParams(b) ends with b in the Bundle.
     */
    @NonNull
    public OrderTrackerToOrderTrackerController setParams(
        @NonNull OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    /**
     * Builds a new Bundle on every call from the map's current contents, so a setParams made after
     * one call shows up in the next.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("UnnecessaryLocalVariable")
      OrderTrackerFragmentDirections.OrderTrackerToOrderTrackerController __result = this;
      Bundle __outBundle = new Bundle();
      // Always true here since the constructor stores the key; the guard keeps a missing key from
      // writing any entry at all.
      if (__result.arguments.containsKey("params")) {
        OrderTrackerControllerParams params = (OrderTrackerControllerParams) __result.arguments.get("params");
        // The choice is made from the declared class, not the runtime object: if
        // OrderTrackerControllerParams is Parcelable the value goes in with putParcelable, and a
        // null value would also take this branch.
        if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || params == null) {
          __outBundle.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
          __outBundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          // Fails at navigation time, not at construction, if the declared type offers neither
          // form of serialization.
          throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * Returns the stored value by map lookup; it is non-null because every write path rejects
     * null.
     */
    @NonNull
    public OrderTrackerControllerParams getParams() {
      return (OrderTrackerControllerParams) arguments.get("params");
    }

    /**
     * Two directions are equal when they are the same class, both do or both do not hold "params",
     * the params are equal by their own equals, and the action ids match.
     */
    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      OrderTrackerToOrderTrackerController that = (OrderTrackerToOrderTrackerController) object;
      // Checks presence of the key separately so that a missing entry is not confused with an
      // entry whose value is null.
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Null-aware comparison: two null params count as equal, while one null and one non-null do
      // not.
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
      // Mixes the params hash and the action id with a multiplier of 31; with a params hash of 5
      // and an action id of 7 the result is (31*1+5)*31+7 = 1123. Equal objects produce equal
      // hashes because both methods use the same inputs.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The text form carries the action id and the params' own toString, which helps in logs when
     * comparing navigation calls.
     */
    @Override
    public String toString() {
      return "OrderTrackerToOrderTrackerController(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    /**
     * Fixed resource id of the navigation action; equals and hashCode both depend on it.
     */
    @Override
    public int getActionId() {
      return R.id.order_tracker_to_order_tracker_controller;
    }
  }

  /**
   * Same structure and the same params type as the controller direction, but getActionId returns
   * the cancelled-order action, and because getClass differs, equal params on the two classes
   * still never compare equal.
   */
  public static class OrderTrackerToOrderCancelled implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null for the same reason as the other constructors; only
     * orderTrackerToOrderCancelled can call it.
     */
    private OrderTrackerToOrderCancelled(@NonNull OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public OrderTrackerToOrderCancelled setParams(@NonNull OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    /**
     * Writes "params" into a fresh Bundle, choosing Parcelable or Serializable by the declared
     * type exactly as the controller direction does.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("UnnecessaryLocalVariable")
      OrderTrackerFragmentDirections.OrderTrackerToOrderCancelled __result = this;
      Bundle __outBundle = new Bundle();
      if (__result.arguments.containsKey("params")) {
        OrderTrackerControllerParams params = (OrderTrackerControllerParams) __result.arguments.get("params");
        if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || params == null) {
          __outBundle.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
          __outBundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @NonNull
    public OrderTrackerControllerParams getParams() {
      return (OrderTrackerControllerParams) arguments.get("params");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      OrderTrackerToOrderCancelled that = (OrderTrackerToOrderCancelled) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Null-aware params comparison; two directions of this class with equal params are equal.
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
      // The hash combines the params hash and the action id the same way as in the controller
      // direction.
      int result = 1;
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OrderTrackerToOrderCancelled(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.order_tracker_to_order_cancelled;
    }
  }

  /**
   * Carries HelpParams under the key "params" to the help action local to this screen.
   */
  public static class OrderTrackerToHelp implements NavDirections {
    private final HashMap arguments = new HashMap();

    private OrderTrackerToHelp(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Chainable replacement of the HelpParams; a null throws and leaves the previous value in
     * place, since the check runs before the put.
     */
    @NonNull
    public OrderTrackerToHelp setParams(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    /**
     * Same Parcelable-then-Serializable choice as above, decided by the declared type of
     * HelpParams.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("UnnecessaryLocalVariable")
      OrderTrackerFragmentDirections.OrderTrackerToHelp __result = this;
      Bundle __outBundle = new Bundle();
      if (__result.arguments.containsKey("params")) {
        HelpParams params = (HelpParams) __result.arguments.get("params");
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
          __outBundle.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
          __outBundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @NonNull
    public HelpParams getParams() {
      return (HelpParams) arguments.get("params");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      OrderTrackerToHelp that = (OrderTrackerToHelp) object;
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
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OrderTrackerToHelp(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.order_tracker_to_help;
    }
  }

  /**
   * Carries HomeViewArgs under "viewArgs"; the receiving destination reads that key, so renaming
   * it here alone would leave the argument unread.
   */
  public static class OrderTrackerToHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    private OrderTrackerToHome(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
    }

    /**
     * Chainable; rejects null before touching the map, so a failed call keeps the old viewArgs.
     */
    @NonNull
    public OrderTrackerToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
      return this;
    }

    /**
     * Emits the single "viewArgs" entry, as a Parcelable if HomeViewArgs is declared Parcelable,
     * otherwise as a Serializable, otherwise the call throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("UnnecessaryLocalVariable")
      OrderTrackerFragmentDirections.OrderTrackerToHome __result = this;
      Bundle __outBundle = new Bundle();
      if (__result.arguments.containsKey("viewArgs")) {
        HomeViewArgs viewArgs = (HomeViewArgs) __result.arguments.get("viewArgs");
        if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
          __outBundle.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
        } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
          __outBundle.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
        } else {
          throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @NonNull
    public HomeViewArgs getViewArgs() {
      return (HomeViewArgs) arguments.get("viewArgs");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      OrderTrackerToHome that = (OrderTrackerToHome) object;
      if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
        return false;
      }
      // Null-aware comparison of the stored viewArgs.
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
      // Same hash mix, with viewArgs in place of params.
      result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OrderTrackerToHome(actionId=" + getActionId() + "){"
          + "viewArgs=" + getViewArgs()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.order_tracker_to_home;
    }
  }

  /**
   * Carries an InviteFriendsFragment.Source under the key "source" to the order_tracker_to_raf
   * action.
   */
  public static class OrderTrackerToRaf implements NavDirections {
    private final HashMap arguments = new HashMap();

    private OrderTrackerToRaf(@NonNull InviteFriendsFragment.Source source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    public OrderTrackerToRaf setSource(@NonNull InviteFriendsFragment.Source source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    /**
     * How source is written follows the declared type of InviteFriendsFragment.Source; if that
     * type is neither Parcelable nor Serializable, this throws UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("UnnecessaryLocalVariable")
      OrderTrackerFragmentDirections.OrderTrackerToRaf __result = this;
      Bundle __outBundle = new Bundle();
      if (__result.arguments.containsKey("source")) {
        InviteFriendsFragment.Source source = (InviteFriendsFragment.Source) __result.arguments.get("source");
        if (Parcelable.class.isAssignableFrom(InviteFriendsFragment.Source.class) || source == null) {
          __outBundle.putParcelable("source", Parcelable.class.cast(source));
        } else if (Serializable.class.isAssignableFrom(InviteFriendsFragment.Source.class)) {
          __outBundle.putSerializable("source", Serializable.class.cast(source));
        } else {
          throw new UnsupportedOperationException(InviteFriendsFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @NonNull
    public InviteFriendsFragment.Source getSource() {
      return (InviteFriendsFragment.Source) arguments.get("source");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      OrderTrackerToRaf that = (OrderTrackerToRaf) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      // Null-aware comparison of the stored source values.
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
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
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OrderTrackerToRaf(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.order_tracker_to_raf;
    }
  }

  /**
   * Carries AlcoholInstructionsParams under "params" to the alcohol instructions action and
   * otherwise matches the other local directions.
   */
  public static class OrderTrackerToAlcoholInstructions implements NavDirections {
    private final HashMap arguments = new HashMap();

    private OrderTrackerToAlcoholInstructions(@NonNull AlcoholInstructionsParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Chainable replacement; null is rejected before the map is changed.
     */
    @NonNull
    public OrderTrackerToAlcoholInstructions setParams(@NonNull AlcoholInstructionsParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    /**
     * Same declared-type choice of serialization, applied to AlcoholInstructionsParams.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("UnnecessaryLocalVariable")
      OrderTrackerFragmentDirections.OrderTrackerToAlcoholInstructions __result = this;
      Bundle __outBundle = new Bundle();
      if (__result.arguments.containsKey("params")) {
        AlcoholInstructionsParams params = (AlcoholInstructionsParams) __result.arguments.get("params");
        if (Parcelable.class.isAssignableFrom(AlcoholInstructionsParams.class) || params == null) {
          __outBundle.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(AlcoholInstructionsParams.class)) {
          __outBundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(AlcoholInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @NonNull
    public AlcoholInstructionsParams getParams() {
      return (AlcoholInstructionsParams) arguments.get("params");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      OrderTrackerToAlcoholInstructions that = (OrderTrackerToAlcoholInstructions) object;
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

    /**
     * The hash is built from the params hash and this class's fixed action id, matching what
     * equals compares.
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
      return "OrderTrackerToAlcoholInstructions(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    /**
     * Action id the navigation controller uses to find this route; equals and hashCode include it.
     */
    @Override
    public int getActionId() {
      return R.id.order_tracker_to_alcohol_instructions;
    }
  }
}
