/*
 * Provides static factories for the two navigation actions that leave the order selection screen,
 * one to order details and one to help. Each factory returns a NavDirections object that pairs a
 * fixed action resource id with its arguments. Each action keeps its arguments in a raw map keyed
 * by name and rejects null both in its constructor and in its setters. getArguments turns that map
 * into a Bundle, storing each value as Parcelable or Serializable according to its class. equals
 * and hashCode cover both the arguments and the action id.
 */
package ca.lorsazo.customer.features.selfserve.ui.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.order.model.OrderIssueType;
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsOrderSelectionFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private MissingItemsOrderSelectionFragmentDirections() {
  }

  /**
   * Both arguments are required; the returned object can still be changed through its setters,
   * which return it for chaining.
   */
  @NonNull
  public static ActionOrderSelectionToOrderDetails actionOrderSelectionToOrderDetails(
      @NonNull MissingItemsOrder order, @NonNull OrderIssueType orderIssueType) {
    return new ActionOrderSelectionToOrderDetails(order, orderIssueType);
  }

  /**
   * Needs only the help parameters; the action id is fixed by the returned class.
   */
  @NonNull
  public static ActionOrderSelectionToHelpFragment actionOrderSelectionToHelpFragment(
      @NonNull HelpParams params) {
    return new ActionOrderSelectionToHelpFragment(params);
  }

  public static class ActionOrderSelectionToOrderDetails implements NavDirections {
    /**
     * Raw map keyed by argument name; the getters cast the values back to their declared types.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrderSelectionToOrderDetails(@NonNull MissingItemsOrder order,
        @NonNull OrderIssueType orderIssueType) {
      // order is checked and stored before orderIssueType, so a null orderIssueType throws after
      // order is already in the map, but the half-built object is never returned.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @NonNull
    public ActionOrderSelectionToOrderDetails setOrder(@NonNull MissingItemsOrder order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    @NonNull
    public ActionOrderSelectionToOrderDetails setOrderIssueType(
        @NonNull OrderIssueType orderIssueType) {
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Map keys are reused as Bundle keys, so the receiving side must read "order" and
      // "orderIssueType".
      if (arguments.containsKey("order")) {
        MissingItemsOrder order = (MissingItemsOrder) arguments.get("order");
        // Parcelable is chosen first when a class implements both interfaces, and a null value
        // also takes this branch, since casting null succeeds.
        if (Parcelable.class.isAssignableFrom(MissingItemsOrder.class) || order == null) {
          __result.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
          __result.putSerializable("order", Serializable.class.cast(order));
        } else {
          // This depends only on the class, so it either fails on every call or never.
          throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("orderIssueType")) {
        OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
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

    @Override
    @IdRes
    public int getActionId() {
      // Resource id that names this action in the navigation graph; it is constant for the class.
      return R.id.action_orderSelection_to_orderDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MissingItemsOrder getOrder() {
      return (MissingItemsOrder) arguments.get("order");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderSelectionToOrderDetails that = (ActionOrderSelectionToOrderDetails) object;
      // Presence is compared before value, so a missing key and a key mapped to null are not
      // equal.
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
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
      // Example: an order hash of 2, an issue type hash of 3 and an action id of 5 give 31 + 2 =
      // 33, then 31 * 33 + 3 = 1026, then 31 * 1026 + 5 = 31811.
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so that log output tells the two action types apart.
      return "ActionOrderSelectionToOrderDetails(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + ", orderIssueType=" + getOrderIssueType()
          + "}";
    }
  }

  public static class ActionOrderSelectionToHelpFragment implements NavDirections {
    /**
     * Holds only the "params" entry, which is written into the Bundle under that same key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrderSelectionToHelpFragment(@NonNull HelpParams params) {
      // Checked at run time because @NonNull is not enforced when the method is called.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public ActionOrderSelectionToHelpFragment setParams(@NonNull HelpParams params) {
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
        HelpParams params = (HelpParams) arguments.get("params");
        // Same storage rule as the order details action: Parcelable first, then Serializable, else
        // throw.
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderSelection_to_helpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpParams getParams() {
      return (HelpParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderSelectionToHelpFragment that = (ActionOrderSelectionToHelpFragment) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // A null value on both sides counts as equal; a null on one side only does not.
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
      // Example: a params hash of 4 and an action id of 9 give 31 + 4 = 35, then 31 * 35 + 9 =
      // 1094.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderSelectionToHelpFragment(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}
