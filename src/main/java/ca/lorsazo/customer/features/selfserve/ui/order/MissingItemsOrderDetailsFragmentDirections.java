/*
 * Builds the navigation actions that leave the order-details screen for one of three destinations:
 * help, item option selection, or review request. Each static factory checks its required values
 * and returns an action object that stores them in a private map keyed by argument name. Setters
 * can replace a value later and return the same object for chaining. When getArguments is called,
 * the map is copied into a Bundle under the same keys, using putParcelable or putSerializable
 * according to the declared type. Each action also carries a resource action id, and equals and
 * hashCode compare both the stored values and that id.
 */
package ca.lorsazo.customer.features.selfserve.ui.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.order.model.OrderIssueType;
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder;
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItem;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsOrderDetailsFragmentDirections {
  /**
   * The private constructor means the class only hosts the static factories and the nested action
   * types; it is never instantiated.
   */
  private MissingItemsOrderDetailsFragmentDirections() {
  }

  /**
   * A null params makes the action constructor throw IllegalArgumentException, so the non-null
   * rule is enforced at runtime and not only by the annotation.
   */
  @NonNull
  public static ActionOrderDetailsToHelpFragment actionOrderDetailsToHelpFragment(
      @NonNull HelpParams params) {
    return new ActionOrderDetailsToHelpFragment(params);
  }

  /**
   * Both values are required. The constructor checks orderItem first, so a call where both are
   * null reports orderItem.
   */
  @NonNull
  public static ActionOrderDetailsToOrderItemOptionSelection actionOrderDetailsToOrderItemOptionSelection(
      @NonNull MissingItemsOrderItem orderItem, @NonNull OrderIssueType orderIssueType) {
    return new ActionOrderDetailsToOrderItemOptionSelection(orderItem, orderIssueType);
  }

  /**
   * Same checks as the option-selection factory, but this one carries the whole order instead of a
   * single item.
   */
  @NonNull
  public static ActionOrderDetailsToReviewRequest actionOrderDetailsToReviewRequest(
      @NonNull MissingItemsOrder order, @NonNull OrderIssueType orderIssueType) {
    return new ActionOrderDetailsToReviewRequest(order, orderIssueType);
  }

  /**
   * Action to the help destination carrying one HelpParams under the key "params". The setter, the
   * getter and getArguments all use that same key string, so renaming it in one place only would
   * break the lookup.
   */
  public static class ActionOrderDetailsToHelpFragment implements NavDirections {
    /**
     * Maps argument names to values. A key is present only after it is put, and every put in this
     * class is preceded by a null check.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrderDetailsToHelpFragment(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderDetailsToHelpFragment setParams(@NonNull HelpParams params) {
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
      // A new Bundle is built on every call, so values changed by setters show up the next time
      // the arguments are read.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // The test is on the declared class, not on the instance. If HelpParams implements
        // Parcelable it is stored with putParcelable; otherwise Serializable is tried. A type that
        // is neither throws UnsupportedOperationException at the moment the arguments are read.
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

    @Override
    public int getActionId() {
      // This id is part of equals and hashCode, so two actions with equal params but different ids
      // are not equal.
      return R.id.action_orderDetails_to_helpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpParams getParams() {
      // Unchecked cast from the raw map. The constructor always puts this key, so the getter
      // returns the value given at creation or by the last setter call.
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
      ActionOrderDetailsToHelpFragment that = (ActionOrderDetailsToHelpFragment) object;
      // Key presence is compared before the values, so a missing key and a key that maps to null
      // are not treated as the same.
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
      // Multiplies by 31 over params and then the action id, the same fields equals compares, so
      // equal actions get equal hashes. For example, with null params the result is 31 * (31 * 1 +
      // 0) + id = 961 + id.
      result = 31 * result + ((getParams() != null ? getParams().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailsToHelpFragment(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Action to item option selection, carrying a MissingItemsOrderItem and an OrderIssueType. It
   * uses the same keys, "orderItem" and "orderIssueType", that
   * MissingItemsOrderOptionSelectionFragmentArgs reads back in fromBundle.
   */
  public static class ActionOrderDetailsToOrderItemOptionSelection implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrderDetailsToOrderItemOptionSelection(@NonNull MissingItemsOrderItem orderItem,
        @NonNull OrderIssueType orderIssueType) {
      // The checks run in argument order. If orderIssueType is null, the exception is thrown after
      // orderItem was already stored, but the half-filled object is never returned.
      if (orderItem == null) {
        throw new IllegalArgumentException("Argument \"orderItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderItem", orderItem);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderDetailsToOrderItemOptionSelection setOrderItem(@NonNull MissingItemsOrderItem orderItem) {
      if (orderItem == null) {
        throw new IllegalArgumentException("Argument \"orderItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderItem", orderItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderDetailsToOrderItemOptionSelection setOrderIssueType(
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
      Bundle __outBundle = new Bundle();
      // Each argument is written on its own with the same declared-type choice. An OrderIssueType
      // that is an enum is Serializable, so it goes through putSerializable unless it also
      // implements Parcelable.
      if (arguments.containsKey("orderItem")) {
        MissingItemsOrderItem orderItem = (MissingItemsOrderItem) arguments.get("orderItem");
        if (Parcelable.class.isAssignableFrom(MissingItemsOrderItem.class) || orderItem == null) {
          __outBundle.putParcelable("orderItem", Parcelable.class.cast(orderItem));
        } else if (Serializable.class.isAssignableFrom(MissingItemsOrderItem.class)) {
          __outBundle.putSerializable("orderItem", Serializable.class.cast(orderItem));
        } else {
          throw new UnsupportedOperationException(MissingItemsOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("orderIssueType")) {
        OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
        if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
          __outBundle.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
        } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
          __outBundle.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
        } else {
          throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetails_to_orderItemOptionSelection;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MissingItemsOrderItem getOrderItem() {
      return (MissingItemsOrderItem) arguments.get("orderItem");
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
      ActionOrderDetailsToOrderItemOptionSelection that = (ActionOrderDetailsToOrderItemOptionSelection) object;
      // The fields are compared in a fixed order: the presence and value of orderItem, then the
      // presence and value of orderIssueType, then the action id. The first mismatch returns
      // false.
      if (arguments.containsKey("orderItem") != that.arguments.containsKey("orderItem")) {
        return false;
      }
      if (getOrderItem() != null ? !getOrderItem().equals(that.getOrderItem()) : that.getOrderItem() != null) {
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
      // Same 31-multiplier scheme over orderItem, orderIssueType and the action id. With both
      // values null the result is 31 * (31 * (31 * 1 + 0) + 0) + id = 29791 + id.
      result = 31 * result + ((getOrderItem() != null ? getOrderItem().hashCode() : 0));
      result = 31 * result + ((getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailsToOrderItemOptionSelection(actionId=" + getActionId() + "){"
          + "orderItem=" + getOrderItem()
          + ", orderIssueType=" + getOrderIssueType()
          + "}";
    }
  }

  /**
   * Action to the review-request destination, carrying the whole MissingItemsOrder and the issue
   * type under the keys "order" and "orderIssueType".
   */
  public static class ActionOrderDetailsToReviewRequest implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrderDetailsToReviewRequest(@NonNull MissingItemsOrder order,
        @NonNull OrderIssueType orderIssueType) {
      // As in the other actions, order is checked and stored before orderIssueType, and a null in
      // either one aborts construction.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderDetailsToReviewRequest setOrder(@NonNull MissingItemsOrder order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderDetailsToReviewRequest setOrderIssueType(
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
      Bundle __outBundle = new Bundle();
      // MissingItemsOrder goes through the same Parcelable-first, then Serializable choice as the
      // other arguments; a type that is neither throws here rather than when the action is built.
      if (arguments.containsKey("order")) {
        MissingItemsOrder order = (MissingItemsOrder) arguments.get("order");
        if (Parcelable.class.isAssignableFrom(MissingItemsOrder.class) || order == null) {
          __outBundle.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
          __outBundle.putSerializable("order", Serializable.class.cast(order));
        } else {
          throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("orderIssueType")) {
        OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
        if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
          __outBundle.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
        } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
          __outBundle.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
        } else {
          throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Compared in equals, so an action's identity includes the destination as well as its
      // arguments.
      return R.id.action_orderDetails_to_reviewRequest;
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
      ActionOrderDetailsToReviewRequest that = (ActionOrderDetailsToReviewRequest) object;
      // Missing and null "order" entries are kept distinct in the same way as in the other
      // actions, before the values are compared with the order's own equals.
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
      result = 31 * result + ((getOrder() != null ? getOrder().hashCode() : 0));
      result = 31 * result + ((getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailsToReviewRequest(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + ", orderIssueType=" + getOrderIssueType()
          + "}";
    }
  }
}
