/*
 * Defines the two navigation actions that leave the missing-items order-selection screen. One goes
 * to order details and carries a MissingItemsOrder and an OrderIssueType. The other goes to the
 * help screen and carries HelpParams. Within this file, each action's private constructor is
 * called only by its static factory method. Each action keeps its arguments in a HashMap, rejects
 * null in its constructor and setters, and builds a Bundle in getArguments when the navigation
 * framework asks for one. getActionId ties each object to its action resource, and equals and
 * hashCode include that id along with the arguments.
 */
package ca.lorsazo.customer.fragments.selfserve;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.MissingItemsOrder;
import ca.lorsazo.customer.model.OrderIssueType;
import ca.lorsazo.customer.view.HelpParams;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsOrderSelectionFragmentDirections {
  /**
   * The private constructor prevents instances; callers use only the static factory methods.
   */
  private MissingItemsOrderSelectionFragmentDirections() {
  }

  @NonNull
  public static ActionOrderSelectionToOrderDetails actionOrderSelectionToOrderDetails(
      @NonNull MissingItemsOrder order, @NonNull OrderIssueType orderIssueType) {
    return new ActionOrderSelectionToOrderDetails(order, orderIssueType);
  }

  @NonNull
  public static ActionOrderSelectionToHelpFragment actionOrderSelectionToHelpFragment(
      @NonNull HelpParams params) {
    return new ActionOrderSelectionToHelpFragment(params);
  }

  public static class ActionOrderSelectionToOrderDetails implements NavDirections {
    /**
     * Both arguments share this map under the keys "order" and "orderIssueType", which are also
     * the Bundle keys that getArguments writes.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderSelectionToOrderDetails(@NonNull MissingItemsOrder order,
        @NonNull OrderIssueType orderIssueType) {
      // order is checked and stored before orderIssueType is checked. A null orderIssueType still
      // throws, so no half-filled action is ever returned.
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
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made to a returned Bundle do not reach this
      // action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("order")) {
        MissingItemsOrder order = (MissingItemsOrder) arguments.get("order");
        // The branch is chosen by the declared class. Parcelable wins if MissingItemsOrder
        // implements it, and a null value also lands here because casting null succeeds. Otherwise
        // a Serializable class is stored with putSerializable, and any other class throws.
        if (Parcelable.class.isAssignableFrom(MissingItemsOrder.class) || order == null) {
          __result.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
          __result.putSerializable("order", Serializable.class.cast(order));
        } else {
          throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The same branching repeats for orderIssueType. A Java enum implements Serializable, so it
      // is stored with putSerializable unless the enum also implements Parcelable.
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
    @IdRes
    public int getActionId() {
      // The returned value is the app's R.id resource for this action, which the navigation
      // controller uses to look up the destination.
      return com.lorretor.lorsazo_android.R.id.action_orderSelection_to_orderDetails;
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
      // Equality compares key presence first, then values by equals, for order and then for
      // orderIssueType. The action id is compared last.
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
      // Both actions in this file are distinct types, so this check matters only if the id
      // returned by getActionId could differ between instances of one class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is ((31 + h(order)) * 31 + h(orderIssueType)) * 31 + actionId. For example,
      // hashes 2 and 3 with id 5 give 33, then 1026, then 31811, and a null value adds 0.
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output shows the action id and both argument values through their own toString
      // methods.
      return "ActionOrderSelectionToOrderDetails(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + ", orderIssueType=" + getOrderIssueType()
          + "}";
    }
  }

  public static class ActionOrderSelectionToHelpFragment implements NavDirections {
    /**
     * This map holds only "params", the single argument passed to the help screen.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderSelectionToHelpFragment(@NonNull HelpParams params) {
      // A null params is rejected before anything is stored, so getParams returns non-null for any
      // instance the factory returns.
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
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // The type choice is the same as for order. The branch depends on whether HelpParams is
        // declared Parcelable or Serializable, and a null value takes the Parcelable path.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpParams getParams() {
      return (HelpParams) arguments.get("params");
    }

    @Override
    @IdRes
    public int getActionId() {
      // This action id is different from the order-details action, and equals and hashCode both
      // include it.
      return com.lorretor.lorsazo_android.R.id.action_orderSelection_to_helpFragment;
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
      // The hash is (31 + h(params)) * 31 + actionId. For example, h = 1 and id 5 give 32 * 31 + 5
      // = 997.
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
