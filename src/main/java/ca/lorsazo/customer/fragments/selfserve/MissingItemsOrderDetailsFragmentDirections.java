/*
 * Builds the navigation actions that leave the order-details screen of the missing-items flow: one
 * picks an option for a single order item, one reviews a request for a whole order, and one opens
 * help. Each factory method wraps its arguments in a small NavDirections object that keeps them in
 * a private key-to-value map. The constructor fills that map and the chained setters overwrite it,
 * and both reject null. When the navigation library asks for getArguments, the map becomes a
 * Bundle under the same string keys, and getActionId names the action to follow. equals, hashCode
 * and toString read through the getters, so two objects with equal arguments and the same action
 * compare equal.
 */
package ca.lorsazo.customer.fragments.selfserve;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.MissingItemsOrder;
import ca.lorsazo.customer.model.MissingItemsOrderItem;
import ca.lorsazo.customer.model.OrderIssueType;
import ca.lorsazo.customer.view.HelpParams;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor keeps it from being instantiated.
 */
public class MissingItemsOrderDetailsFragmentDirections {
  private MissingItemsOrderDetailsFragmentDirections() {
  }

  /**
   * A null argument makes the constructor throw IllegalArgumentException, so the caller gets no
   * object at all rather than one that lacks an argument.
   */
  @NonNull
  public static ActionOrderDetailsToOrderItemOptionSelection actionOrderDetailsToOrderItemOptionSelection(
      @NonNull MissingItemsOrderItem orderItem, @NonNull OrderIssueType orderIssueType) {
    return new ActionOrderDetailsToOrderItemOptionSelection(orderItem, orderIssueType);
  }

  @NonNull
  public static ActionOrderDetailsToReviewRequest actionOrderDetailsToReviewRequest(
      @NonNull MissingItemsOrder order, @NonNull OrderIssueType orderIssueType) {
    return new ActionOrderDetailsToReviewRequest(order, orderIssueType);
  }

  @NonNull
  public static ActionOrderDetailsToHelpFragment actionOrderDetailsToHelpFragment(
      @NonNull HelpParams params) {
    return new ActionOrderDetailsToHelpFragment(params);
  }

  /**
   * Once constructed, its map always holds both "orderItem" and "orderIssueType" with non-null
   * values, because the constructor and the two setters are the only writers and each of them
   * rejects null.
   */
  public static class ActionOrderDetailsToOrderItemOptionSelection implements NavDirections {
    /**
     * Keys are the argument names, and getArguments reuses them as Bundle keys. The map is raw, so
     * each getter casts the value back to its type.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsToOrderItemOptionSelection(@NonNull MissingItemsOrderItem orderItem,
        @NonNull OrderIssueType orderIssueType) {
      // orderItem is stored before orderIssueType is checked, but a null orderIssueType still
      // throws, so a half-filled object never reaches a caller.
      if (orderItem == null) {
        throw new IllegalArgumentException("Argument \"orderItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderItem", orderItem);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    /**
     * Replaces the stored item and returns this, so calls can be chained before navigating. The
     * null check keeps the non-null promise made by getOrderItem.
     */
    @NonNull
    public ActionOrderDetailsToOrderItemOptionSelection setOrderItem(
        @NonNull MissingItemsOrderItem orderItem) {
      if (orderItem == null) {
        throw new IllegalArgumentException("Argument \"orderItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderItem", orderItem);
      return this;
    }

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
      // Builds a fresh Bundle on every call, so edits to the returned Bundle don't reach this
      // object. For each key present, the branch depends on the declared class, not on the runtime
      // value. A Parcelable type goes through putParcelable, a Serializable type goes through
      // putSerializable, and a type that is neither throws UnsupportedOperationException only when
      // the arguments are read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderItem")) {
        MissingItemsOrderItem orderItem = (MissingItemsOrderItem) arguments.get("orderItem");
        // A null value would also take this branch, where Parcelable.class.cast(null) yields null
        // and the key is stored mapped to null. The constructor and setters keep null out, so here
        // the value is always set.
        if (Parcelable.class.isAssignableFrom(MissingItemsOrderItem.class) || orderItem == null) {
          __result.putParcelable("orderItem", Parcelable.class.cast(orderItem));
        } else if (Serializable.class.isAssignableFrom(MissingItemsOrderItem.class)) {
          __result.putSerializable("orderItem", Serializable.class.cast(orderItem));
        } else {
          throw new UnsupportedOperationException(MissingItemsOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Same type-driven choice as for orderItem. An issue type that is only Serializable lands in
      // the Bundle through putSerializable.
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

    /**
     * Casts the stored value back. The non-null annotation holds because every writer of the map
     * rejects null.
     */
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
      // Key presence is compared as well as the values, so an object mapping a key to null would
      // differ from one lacking the key, even though both getters return null.
      ActionOrderDetailsToOrderItemOptionSelection that = (ActionOrderDetailsToOrderItemOptionSelection) object;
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
      // getActionId returns a fixed id for each class, so once getClass matches, this check
      // passes. It keeps equality in line with hashCode, which also folds in the id.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the item hash, the issue-type hash and the action id with multiplier 31, using 0 for
      // null. With hashes 2 and 3 and an action id of 5, the steps are 31*1+2 = 33, then 31*33+3 =
      // 1026, then 31*1026+5 = 31811. Larger values just wrap around in int arithmetic.
      int result = 1;
      result = 31 * result + (getOrderItem() != null ? getOrderItem().hashCode() : 0);
      result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as
      // ActionOrderDetailsToOrderItemOptionSelection(actionId=<id>){orderItem=...,
      // orderIssueType=...}, with each value given by its own toString.
      return "ActionOrderDetailsToOrderItemOptionSelection(actionId=" + getActionId() + "){"
          + "orderItem=" + getOrderItem()
          + ", orderIssueType=" + getOrderIssueType()
          + "}";
    }

    @Override
    public int getActionId() {
      // The navigation controller looks up this resource id to find which action, and so which
      // destination, to follow.
      return R.id.action_orderDetails_to_orderItemOptionSelection;
    }
  }

  /**
   * Same pattern as the item-selection action, but it carries the whole MissingItemsOrder under
   * the key "order" together with the issue type. Both keys are always present with non-null
   * values for the same reason.
   */
  public static class ActionOrderDetailsToReviewRequest implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsToReviewRequest(@NonNull MissingItemsOrder order,
        @NonNull OrderIssueType orderIssueType) {
      // As in the item action, order is stored before orderIssueType is checked, and a failure on
      // either leaves no object behind.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    /**
     * Chainable replacement of the order. A null order is rejected here exactly as in the
     * constructor.
     */
    @NonNull
    public ActionOrderDetailsToReviewRequest setOrder(@NonNull MissingItemsOrder order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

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
      Bundle __result = new Bundle();
      // The order and then the issue type each go through the same Parcelable-then-Serializable
      // choice, driven by the declared class.
      if (arguments.containsKey("order")) {
        MissingItemsOrder order = (MissingItemsOrder) arguments.get("order");
        if (Parcelable.class.isAssignableFrom(MissingItemsOrder.class) || order == null) {
          __result.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
          __result.putSerializable("order", Serializable.class.cast(order));
        } else {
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
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      // A missing value on both sides counts as equal here. A present value uses
      // MissingItemsOrder.equals.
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
      // Same 31-based fold as the item action, with the order's hash in place of the item's hash.
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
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

    @Override
    public int getActionId() {
      // Id of the review-request action. It differs from the other two actions, so objects of
      // different action classes never collide on this term.
      return R.id.action_orderDetails_to_reviewRequest;
    }
  }

  /**
   * Carries a single HelpParams argument under the key "params". Constructor and setter both
   * reject null, so the map always holds that key.
   */
  public static class ActionOrderDetailsToHelpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsToHelpFragment(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public ActionOrderDetailsToHelpFragment setParams(@NonNull HelpParams params) {
      // Rejects null so that getParams keeps returning a non-null value after the change.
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
      // The constructor always stores params, so the resulting Bundle has exactly one entry.
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailsToHelpFragment that = (ActionOrderDetailsToHelpFragment) object;
      // With a single key, equality reduces to HelpParams.equals on the two values, since the
      // action ids always match here.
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
      // For a params hash of 4 and an action id of 7, the steps are 31*1+4 = 35, then 31*35+7 =
      // 1092.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as ActionOrderDetailsToHelpFragment(actionId=<id>){params=...}.
      return "ActionOrderDetailsToHelpFragment(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetails_to_helpFragment;
    }
  }
}
