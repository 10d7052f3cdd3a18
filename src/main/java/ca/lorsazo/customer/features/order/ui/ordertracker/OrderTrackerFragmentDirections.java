/*
 * Builds the navigation requests that the order tracker screen issues, each one a NavDirections
 * value that pairs an action id with a Bundle of arguments. The static methods whose names start
 * with "to" forward to WelcomeNavDirections and return its objects unchanged. The methods whose
 * names start with "orderTrackerTo" build one of the nested classes here. Each nested class keeps
 * its single argument in a private map, filled by its constructor and replaceable through a
 * chained setter, and both reject null. When such an object is passed to NavController.navigate,
 * the library reads getActionId and getArguments, and getArguments copies the stored value into a
 * fresh Bundle under the same key.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.profile.ui.ProfileParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Params;
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogResponsibilityV2Params;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and the action classes they build; the private constructor means it
 * is never instantiated.
 */
public class OrderTrackerFragmentDirections {
  private OrderTrackerFragmentDirections() {
  }

  /**
   * Forwards to WelcomeNavDirections, so the returned object, its action id and its arguments all
   * come from that class; changing this destination means editing it there.
   */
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
   * The email is passed through as it is, and a null is accepted by this signature; how null is
   * handled depends on WelcomeNavDirections.toForgotPassword.
   */
  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@Nullable String email) {
    return WelcomeNavDirections.toForgotPassword(email);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  /**
   * Differs from orderTrackerToHelp below: this returns a WelcomeNavDirections.ToHelp, whose
   * action id is defined in that class, while orderTrackerToHelp uses R.id.order_tracker_to_help.
   */
  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  /**
   * Same split as with help: this uses the WelcomeNavDirections action, while orderTrackerToHome
   * uses R.id.order_tracker_to_home with the same HomeViewArgs.
   */
  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs viewArgs) {
    return WelcomeNavDirections.toHome(viewArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull Source source) {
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
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  /**
   * Takes the same OrderTrackerControllerParams as orderTrackerToController, but yields the
   * WelcomeNavDirections action rather than R.id.order_tracker_to_controller.
   */
  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParamsV2 params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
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

  /**
   * Stores params under the key "params". A null params throws IllegalArgumentException from the
   * constructor, before any navigation is attempted.
   */
  @NonNull
  public static OrderTrackerToController orderTrackerToController(
      @NonNull OrderTrackerControllerParams params) {
    return new OrderTrackerToController(params);
  }

  @NonNull
  public static OrderTrackerToAlcoholInstructions orderTrackerToAlcoholInstructions(
      @NonNull AlcoholInstructionsParams params) {
    return new OrderTrackerToAlcoholInstructions(params);
  }

  @NonNull
  public static OrderTrackerToHelp orderTrackerToHelp(@NonNull HelpParams params) {
    return new OrderTrackerToHelp(params);
  }

  @NonNull
  public static OrderTrackerToInviteFriends orderTrackerToInviteFriends(
      @Nullable Source source) {
    return new OrderTrackerToInviteFriends(source);
  }

  /**
   * Home requires its view arguments, so a null viewArgs throws IllegalArgumentException.
   */
  @NonNull
  public static OrderTrackerToHome orderTrackerToHome(@NonNull HomeViewArgs viewArgs) {
    return new OrderTrackerToHome(viewArgs);
  }

  /**
   * The DialogCancelOrderV2Params passed here is what getArguments later places in the Bundle
   * under the key "params" for R.id.order_tracker_to_cancel_order_dialog.
   */
  @NonNull
  public static OrderTrackerToCancelOrderDialog orderTrackerToCancelOrderDialog(
      @NonNull DialogCancelOrderV2Params params) {
    return new OrderTrackerToCancelOrderDialog(params);
  }

  @NonNull
  public static OrderTrackerToResponsibilityDialog orderTrackerToResponsibilityDialog(
      @NonNull DialogResponsibilityV2Params params) {
    return new OrderTrackerToResponsibilityDialog(params);
  }

  /**
   * Action R.id.order_tracker_to_controller carrying one OrderTrackerControllerParams. Instances
   * have value semantics: two are equal and hash alike when they hold equal params.
   */
  public static class OrderTrackerToController implements NavDirections {
    /**
     * Raw map from argument key to value. Only the key "params" is ever written, and only by the
     * constructor and setParams, so after construction that key is always present with a non-null
     * value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so orderTrackerToController is the only way to create an instance. The null check
     * sets up the non-null invariant that getParams and getArguments rely on.
     */
    private OrderTrackerToController(@NonNull OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Replaces the stored params and returns this so calls can be chained; for example,
     * orderTrackerToController(a).setParams(b) navigates with b. It mutates the object, so the
     * hashCode changes if the object is already held in a hashed collection.
     */
    @NonNull
    public OrderTrackerToController setParams(@NonNull OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so changes to the returned Bundle leave this object's map
     * alone. This code puts the stored params object itself into the Bundle.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // True for every instance, since the map is only written with this key; if the key were
      // absent, an empty Bundle would be returned.
      if (arguments.containsKey("params")) {
        OrderTrackerControllerParams params = (OrderTrackerControllerParams) arguments.get("params");
        // Picks the Bundle method from the declared type, not from the runtime object. A
        // Parcelable type goes through putParcelable, a type that is only Serializable goes
        // through putSerializable, and a type that is neither fails at call time. The null clause
        // would send a null to putParcelable, but the constructor and setter keep null out.
        if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || params == null) {
          __outArguments.putParcelable("params", (Parcelable) Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
          __outArguments.putSerializable("params", (Serializable) Serializable.class.cast(params));
        } else {
          // Reached only if OrderTrackerControllerParams implements neither interface; the
          // exception then surfaces each time navigation reads the arguments.
          throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    /**
     * Constant for this class. NavController looks this id up among the actions reachable from the
     * current destination and throws if it cannot resolve it.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.order_tracker_to_controller;
    }

    /**
     * Equality covers both the argument and the action id, so objects of different action classes
     * are never equal even when their params match.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderTrackerToController that = (OrderTrackerToController) object;
      // Checked first so that an instance holding the key never equals one without it; after
      // construction, both instances always hold it.
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Null-safe value comparison: the params count as equal when both are null or when
      // params.equals matches. If OrderTrackerControllerParams does not override equals, only the
      // same instance matches.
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
      // Uses the usual 31-multiplier combination. With a params hash of 5 and an action id of 7,
      // the result becomes 31*1+5 = 36, then 31*36+7 = 1123. Objects equal under equals share both
      // inputs, so their hashes match.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Text for logs and debugging, shaped as
     * OrderTrackerToController(actionId=<id>){params=<params.toString()>}.
     */
    @Override
    public String toString() {
      return "OrderTrackerToController(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @NonNull
    public OrderTrackerControllerParams getParams() {
      return (OrderTrackerControllerParams) arguments.get("params");
    }
  }

  /**
   * Same structure as OrderTrackerToController, for action
   * R.id.order_tracker_to_alcohol_instructions with an AlcoholInstructionsParams under "params".
   * The notes there on storage, Bundle packing, equality and hashing apply here too.
   */
  public static class OrderTrackerToAlcoholInstructions implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null, so getParams and getArguments always find a value under "params".
     */
    private OrderTrackerToAlcoholInstructions(@NonNull AlcoholInstructionsParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public OrderTrackerToAlcoholInstructions setParams(@NonNull AlcoholInstructionsParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("params")) {
        AlcoholInstructionsParams params = (AlcoholInstructionsParams) arguments.get("params");
        // If AlcoholInstructionsParams is neither Parcelable nor Serializable, every call throws
        // UnsupportedOperationException. The interfaces that type implements therefore decide
        // whether this action can be used at all.
        if (Parcelable.class.isAssignableFrom(AlcoholInstructionsParams.class) || params == null) {
          __outArguments.putParcelable("params", (Parcelable) Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(AlcoholInstructionsParams.class)) {
          __outArguments.putSerializable("params", (Serializable) Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(AlcoholInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Distinct from the other ids in this file, which keeps equals from matching this action
      // with one that holds the same kind of value.
      return R.id.order_tracker_to_alcohol_instructions;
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

    @Override
    public int hashCode() {
      int result = 1;
      // Two instances holding equal AlcoholInstructionsParams get the same hash, since the action
      // id term is the same constant for every instance of this class.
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

    @NonNull
    public AlcoholInstructionsParams getParams() {
      // Never returns null for an instance built here, because construction and setParams both
      // reject null.
      return (AlcoholInstructionsParams) arguments.get("params");
    }
  }

  /**
   * Action R.id.order_tracker_to_help carrying a HelpParams under "params"; it is built through
   * orderTrackerToHelp, not the forwarded toHelp.
   */
  public static class OrderTrackerToHelp implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reached only from orderTrackerToHelp. A null params fails here with
     * IllegalArgumentException.
     */
    private OrderTrackerToHelp(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public OrderTrackerToHelp setParams(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // The declared type HelpParams decides between putParcelable and putSerializable, so
        // changing the interfaces HelpParams implements changes how it travels in the Bundle.
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
          __outArguments.putParcelable("params", (Parcelable) Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
          __outArguments.putSerializable("params", (Serializable) Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resolved by NavController against the current destination, as described for
      // OrderTrackerToController.
      return R.id.order_tracker_to_help;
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
      OrderTrackerToHelp that = (OrderTrackerToHelp) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Compares HelpParams with its own equals, so whether two help actions are equal depends on
      // how HelpParams defines equality.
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

    @NonNull
    public HelpParams getParams() {
      // Non-null for every instance, by the same constructor and setter checks.
      return (HelpParams) arguments.get("params");
    }
  }

  /**
   * Action R.id.order_tracker_to_invite_friends. Unlike the other classes here, its argument is
   * stored and bundled under the key "source" instead of "params".
   */
  public static class OrderTrackerToInviteFriends implements NavDirections {
    private final HashMap arguments = new HashMap();

    private OrderTrackerToInviteFriends(@Nullable Source source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    /**
     * Same null rule as the constructor. It returns this so the call can be chained onto
     * orderTrackerToInviteFriends.
     */
    @NonNull
    public OrderTrackerToInviteFriends setSource(@Nullable Source source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("source")) {
        Source source = (Source) arguments.get("source");
        // If Source is not Parcelable but is Serializable, as every Java enum is, this branch is
        // skipped and putSerializable is used. The declared class makes the choice, not the
        // instance.
        if (Parcelable.class.isAssignableFrom(Source.class) || source == null) {
          __outArguments.putParcelable("source", (Parcelable) Parcelable.class.cast(source));
        } else if (Serializable.class.isAssignableFrom(Source.class)) {
          __outArguments.putSerializable("source", (Serializable) Serializable.class.cast(source));
        } else {
          throw new UnsupportedOperationException(Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.order_tracker_to_invite_friends;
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
      OrderTrackerToInviteFriends that = (OrderTrackerToInviteFriends) object;
      // Both instances always hold "source" after construction, so equality comes down to the
      // value check below.
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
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
      // With a source hash of h and an action id of a, the result is 31*(31+h)+a; for h = 2 and a
      // = 4, that is 31*33+4 = 1027.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OrderTrackerToInviteFriends(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }

    /**
     * Non-null for every instance, since the constructor and setSource both refuse null.
     */
    @NonNull
    public Source getSource() {
      return (Source) arguments.get("source");
    }
  }

  /**
   * Action R.id.order_tracker_to_home carrying a HomeViewArgs under the key "viewArgs", which is
   * the key the receiving Bundle gets.
   */
  public static class OrderTrackerToHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, reached from orderTrackerToHome, whose Javadoc covers the null case.
     */
    private OrderTrackerToHome(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
    }

    /**
     * Replaces the view arguments and returns this. Because equals and hashCode read this value,
     * changing it changes both.
     */
    @NonNull
    public OrderTrackerToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("viewArgs")) {
        HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
        // Packs HomeViewArgs as Parcelable if its declared type allows it, otherwise as
        // Serializable, otherwise throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
          __outArguments.putParcelable("viewArgs", (Parcelable) Parcelable.class.cast(viewArgs));
        } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
          __outArguments.putSerializable("viewArgs", (Serializable) Serializable.class.cast(viewArgs));
        } else {
          throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Each class returns its own fixed id, so two home actions differ only by their view
      // arguments.
      return R.id.order_tracker_to_home;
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
      OrderTrackerToHome that = (OrderTrackerToHome) object;
      if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
        return false;
      }
      // Null-safe comparison of the view arguments through HomeViewArgs.equals.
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

    @Nullable
    public HomeViewArgs getViewArgs() {
      return (HomeViewArgs) arguments.get("viewArgs");
    }
  }

  /**
   * Action R.id.order_tracker_to_cancel_order_dialog carrying a DialogCancelOrderV2Params under
   * "params". It follows the same rules as the other classes here.
   */
  public static class OrderTrackerToCancelOrderDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null params throws IllegalArgumentException, so the map always holds a value once
     * construction succeeds.
     */
    private OrderTrackerToCancelOrderDialog(@NonNull DialogCancelOrderV2Params params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public OrderTrackerToCancelOrderDialog setParams(@NonNull DialogCancelOrderV2Params params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("params")) {
        DialogCancelOrderV2Params params = (DialogCancelOrderV2Params) arguments.get("params");
        // How DialogCancelOrderV2Params is packed depends on its declared interfaces. Neither
        // Parcelable nor Serializable makes every navigation attempt with this action throw.
        if (Parcelable.class.isAssignableFrom(DialogCancelOrderV2Params.class) || params == null) {
          __outArguments.putParcelable("params", (Parcelable) Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(DialogCancelOrderV2Params.class)) {
          __outArguments.putSerializable("params", (Serializable) Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(DialogCancelOrderV2Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Must name an action defined from the order tracker destination for NavController to accept
      // it.
      return R.id.order_tracker_to_cancel_order_dialog;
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
      OrderTrackerToCancelOrderDialog that = (OrderTrackerToCancelOrderDialog) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Equal only when both hold DialogCancelOrderV2Params that are equal under that type's
      // equals.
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
      // Same 31-based mix: params hash first, then the fixed action id.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OrderTrackerToCancelOrderDialog(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @NonNull
    public DialogCancelOrderV2Params getParams() {
      // Returns the stored value with an unchecked cast; it is non-null after construction.
      return (DialogCancelOrderV2Params) arguments.get("params");
    }
  }

  /**
   * Action R.id.order_tracker_to_responsibility_dialog carrying a DialogResponsibilityV2Params
   * under "params".
   */
  public static class OrderTrackerToResponsibilityDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null, as every constructor in this file does, keeping "params" filled.
     */
    private OrderTrackerToResponsibilityDialog(@NonNull DialogResponsibilityV2Params params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Chained setter: it validates, overwrites the single map entry, and returns the same object.
     */
    @NonNull
    public OrderTrackerToResponsibilityDialog setParams(
        @NonNull DialogResponsibilityV2Params params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("params")) {
        DialogResponsibilityV2Params params = (DialogResponsibilityV2Params) arguments.get("params");
        // The declared class DialogResponsibilityV2Params picks putParcelable or putSerializable,
        // and a type that is neither throws here.
        if (Parcelable.class.isAssignableFrom(DialogResponsibilityV2Params.class) || params == null) {
          __outArguments.putParcelable("params", (Parcelable) Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(DialogResponsibilityV2Params.class)) {
          __outArguments.putSerializable("params", (Serializable) Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(DialogResponsibilityV2Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed for this class, and used by equals, hashCode and toString as well as by navigation.
      return R.id.order_tracker_to_responsibility_dialog;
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
      OrderTrackerToResponsibilityDialog that = (OrderTrackerToResponsibilityDialog) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Value comparison of the two DialogResponsibilityV2Params, which holds when both are null
      // or equals returns true.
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
      // Two instances with equal params hash alike, because the action id term is the same for
      // both.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OrderTrackerToResponsibilityDialog(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @NonNull
    public DialogResponsibilityV2Params getParams() {
      // Non-null for every instance, by the constructor and setParams checks.
      return (DialogResponsibilityV2Params) arguments.get("params");
    }
  }
}
