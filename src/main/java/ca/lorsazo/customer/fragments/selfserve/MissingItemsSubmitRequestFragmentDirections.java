/*
 * Builds the navigation requests that leave the missing-items submit screen. They lead to a
 * request-sent destination with no arguments, to a help destination carrying HelpParams, and to
 * the error destination carrying an order number and an issue type. The argument-free route uses
 * the library's ActionOnlyNavDirections with just an action id. The other two hold their values in
 * a per-instance map, reject null objects when set, and turn the map into a fresh Bundle in
 * getArguments. Setters return the same instance so calls can be chained before navigating.
 */
package ca.lorsazo.customer.fragments.selfserve;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderIssueType;
import ca.lorsazo.customer.view.HelpParams;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsSubmitRequestFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private MissingItemsSubmitRequestFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSubmitRequestToRequestSent() {
    return new ActionOnlyNavDirections(R.id.action_submitRequest_to_requestSent);
  }

  /**
   * A null params reaches the constructor, which throws IllegalArgumentException.
   */
  @NonNull
  public static ActionSubmitRequestToHelpFragment actionSubmitRequestToHelpFragment(
      @NonNull HelpParams params) {
    return new ActionSubmitRequestToHelpFragment(params);
  }

  /**
   * Mirrors the error route from the review screen, but uses the action id of the route from this
   * screen.
   */
  @NonNull
  public static ActionSubmitRequestToSomethingWentWrong actionSubmitRequestToSomethingWentWrong(
      int orderNumber, @NonNull OrderIssueType orderIssueType) {
    return new ActionSubmitRequestToSomethingWentWrong(orderNumber, orderIssueType);
  }

  /**
   * Wraps the single HelpParams argument under the key "params".
   */
  public static class ActionSubmitRequestToHelpFragment implements NavDirections {
    /**
     * Always holds the "params" key, because the constructor either stores it or throws.
     */
    private final HashMap arguments = new HashMap();

    private ActionSubmitRequestToHelpFragment(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Replaces the stored params and returns this instance. Null is refused as in the constructor.
     */
    @NonNull
    public ActionSubmitRequestToHelpFragment setParams(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // Picks the Bundle method by the declared HelpParams class, Parcelable first and then
        // Serializable. A null value is put as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          // Reached only if HelpParams implements neither interface, in which case every call
          // would fail.
          throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpParams getParams() {
      return (HelpParams) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubmitRequestToHelpFragment that = (ActionSubmitRequestToHelpFragment) object;
      // Key presence is compared first, so an absent key and a null value are not treated as
      // equal.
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
      // Example: with a params hash p and action id a, result is 31*(31*1+p)+a = 961+31p+a; a null
      // params adds 0 in place of p.
      int result = 1;
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubmitRequestToHelpFragment(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action from the submit screen to the help destination.
      return R.id.action_submitRequest_to_helpFragment;
    }
  }

  /**
   * Same shape as the help request, but with an int order number and an issue type.
   */
  public static class ActionSubmitRequestToSomethingWentWrong implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSubmitRequestToSomethingWentWrong(int orderNumber,
        @NonNull OrderIssueType orderIssueType) {
      // Boxed into the map without a null check, since an int cannot be null. The issue type is
      // checked afterwards, and if that check throws, the instance is discarded.
      this.arguments.put("orderNumber", orderNumber);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @NonNull
    public ActionSubmitRequestToSomethingWentWrong setOrderNumber(int orderNumber) {
      this.arguments.put("orderNumber", orderNumber);
      return this;
    }

    @NonNull
    public ActionSubmitRequestToSomethingWentWrong setOrderIssueType(
        @NonNull OrderIssueType orderIssueType) {
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderNumber")) {
        // Unboxes the Integer put by the constructor or setOrderNumber and writes it with putInt,
        // so the receiver reads it as an int.
        int orderNumber = (int) arguments.get("orderNumber");
        __result.putInt("orderNumber", orderNumber);
      }
      if (arguments.containsKey("orderIssueType")) {
        OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
        // Same class-based Parcelable-then-Serializable choice as for params.
        if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
          __result.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
        } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
          __result.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
        } else {
          throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getOrderNumber() {
      // Unboxes the stored Integer. The constructor always writes this key, so a value is always
      // present.
      return (int) arguments.get("orderNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubmitRequestToSomethingWentWrong that = (ActionSubmitRequestToSomethingWentWrong) object;
      if (arguments.containsKey("orderNumber") != that.arguments.containsKey("orderNumber")) {
        return false;
      }
      // Order numbers compare as ints; only the issue type needs the null-aware comparison below.
      if (getOrderNumber() != that.getOrderNumber()) {
        return false;
      }
      if (arguments.containsKey("orderIssueType") != that.arguments.containsKey("orderIssueType")) {
        return false;
      }
      if (getOrderIssueType() != null ? !getOrderIssueType().equals(that.getOrderIssueType()) : that.getOrderIssueType() != null) {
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
      // Example: order number 12, issue-type hash h and action id a give 31*(31*(31+12)+h)+a =
      // 31*(1333+h)+a = 41323+31h+a, wrapping on overflow.
      result = 31 * result + getOrderNumber();
      result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubmitRequestToSomethingWentWrong(actionId=" + getActionId() + "){"
          + "orderNumber=" + getOrderNumber()
          + ", orderIssueType=" + getOrderIssueType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action from the submit screen to the error destination.
      return R.id.action_submitRequest_to_somethingWentWrong;
    }
  }
}
