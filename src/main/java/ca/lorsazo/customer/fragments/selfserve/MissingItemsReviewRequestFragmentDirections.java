/*
 * Builds the navigation requests that leave the missing-items review screen: one carries an order
 * preview and an issue type on to submitting the request, the other carries an order number and an
 * issue type to the error destination. Each static factory hands its values to a private
 * constructor, which rejects null objects and stores the values in a per-instance map keyed by
 * argument name. When navigation asks for arguments, getArguments copies that map into a fresh
 * Bundle, picking the Parcelable or Serializable put from each value's declared type. Setters may
 * change the stored values before navigating, and equality and hashing cover the stored values and
 * the action id.
 */
package ca.lorsazo.customer.fragments.selfserve;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderIssueType;
import ca.lorsazo.customer.model.in.MissingItemsOrderPreview;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsReviewRequestFragmentDirections {
  /**
   * Private so the class serves only as a holder for the static factory methods.
   */
  private MissingItemsReviewRequestFragmentDirections() {
  }

  /**
   * Starts the move to the submit-request destination. A null for either argument reaches the
   * constructor, which throws IllegalArgumentException.
   */
  @NonNull
  public static ActionReviewRequestToSubmitRequest actionReviewRequestToSubmitRequest(
      @NonNull MissingItemsOrderPreview preview, @NonNull OrderIssueType orderIssueType) {
    return new ActionReviewRequestToSubmitRequest(preview, orderIssueType);
  }

  /**
   * Starts the move to the error destination. orderNumber is a primitive int, so only
   * orderIssueType can be rejected as null.
   */
  @NonNull
  public static ActionReviewRequestToSomethingWentWrong actionReviewRequestToSomethingWentWrong(
      int orderNumber, @NonNull OrderIssueType orderIssueType) {
    return new ActionReviewRequestToSomethingWentWrong(orderNumber, orderIssueType);
  }

  /**
   * A navigation request whose action id is fixed. Its arguments stay in the map below until
   * getArguments is called.
   */
  public static class ActionReviewRequestToSubmitRequest implements NavDirections {
    /**
     * Keys are the argument names used in the Bundle. Values are stored as plain objects and cast
     * back by the getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionReviewRequestToSubmitRequest(@NonNull MissingItemsOrderPreview preview,
        @NonNull OrderIssueType orderIssueType) {
      if (preview == null) {
        throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
      }
      // Preview is stored before orderIssueType is checked. If the check throws, the half-filled
      // instance is never returned, so no caller can see it.
      this.arguments.put("preview", preview);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    /**
     * Replaces the stored preview and returns this same instance, so calls can be chained before
     * navigating. Null is refused just as in the constructor.
     */
    @NonNull
    public ActionReviewRequestToSubmitRequest setPreview(@NonNull MissingItemsOrderPreview preview) {
      if (preview == null) {
        throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("preview", preview);
      return this;
    }

    @NonNull
    public ActionReviewRequestToSubmitRequest setOrderIssueType(
        @NonNull OrderIssueType orderIssueType) {
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so changes to one returned Bundle's entries do not reach
     * the stored map or later results.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("preview")) {
        MissingItemsOrderPreview preview = (MissingItemsOrderPreview) arguments.get("preview");
        // The choice rests on the declared class, not the instance: if MissingItemsOrderPreview is
        // Parcelable, putParcelable is used. A null value also takes this branch, since casting
        // null succeeds and stores a null entry.
        if (Parcelable.class.isAssignableFrom(MissingItemsOrderPreview.class) || preview == null) {
          __result.putParcelable("preview", Parcelable.class.cast(preview));
        } else if (Serializable.class.isAssignableFrom(MissingItemsOrderPreview.class)) {
          __result.putSerializable("preview", Serializable.class.cast(preview));
        } else {
          // Reached only when the declared class implements neither interface, which makes every
          // call with a present value fail.
          throw new UnsupportedOperationException(MissingItemsOrderPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("orderIssueType")) {
        OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
        // OrderIssueType goes through the same class-based choice as preview above.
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
    public MissingItemsOrderPreview getPreview() {
      // The cast relies on this key being written only by the constructor and setPreview, both
      // with a MissingItemsOrderPreview.
      return (MissingItemsOrderPreview) arguments.get("preview");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }

    /**
     * Two requests are equal when they are the same class, hold the same keys, have equal values
     * under each key and share an action id.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReviewRequestToSubmitRequest that = (ActionReviewRequestToSubmitRequest) object;
      // Key presence is compared before values, so an absent key and a key mapped to null count as
      // different.
      if (arguments.containsKey("preview") != that.arguments.containsKey("preview")) {
        return false;
      }
      if (getPreview() != null ? !getPreview().equals(that.getPreview()) : that.getPreview() != null) {
        return false;
      }
      if (arguments.containsKey("orderIssueType") != that.arguments.containsKey("orderIssueType")) {
        return false;
      }
      if (getOrderIssueType() != null ? !getOrderIssueType().equals(that.getOrderIssueType()) : that.getOrderIssueType() != null) {
        return false;
      }
      // getActionId returns a constant for this class, so after the class check above this
      // comparison always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the 31-multiplier pattern over preview, issue type and action id, the same fields
     * equals uses; a null value contributes 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPreview() != null ? getPreview().hashCode() : 0);
      result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReviewRequestToSubmitRequest(actionId=" + getActionId() + "){"
          + "preview=" + getPreview()
          + ", orderIssueType=" + getOrderIssueType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action from review to submit. Navigation resolves the
      // destination from it.
      return R.id.action_reviewRequest_to_submitRequest;
    }
  }

  /**
   * Same design as the class above, but it carries an int order number instead of a preview.
   */
  public static class ActionReviewRequestToSomethingWentWrong implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionReviewRequestToSomethingWentWrong(int orderNumber,
        @NonNull OrderIssueType orderIssueType) {
      // The int is boxed to an Integer in the map and needs no null check, because a primitive
      // cannot be null.
      this.arguments.put("orderNumber", orderNumber);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @NonNull
    public ActionReviewRequestToSomethingWentWrong setOrderNumber(int orderNumber) {
      this.arguments.put("orderNumber", orderNumber);
      return this;
    }

    @NonNull
    public ActionReviewRequestToSomethingWentWrong setOrderIssueType(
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
        // The cast unboxes the Integer written by the constructor or setOrderNumber, and putInt
        // lets the receiver read it back as an int.
        int orderNumber = (int) arguments.get("orderNumber");
        __result.putInt("orderNumber", orderNumber);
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
    public int getOrderNumber() {
      // Unboxes the stored Integer. The constructor always writes this key and nothing removes it,
      // so a value is always present.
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
      ActionReviewRequestToSomethingWentWrong that = (ActionReviewRequestToSomethingWentWrong) object;
      if (arguments.containsKey("orderNumber") != that.arguments.containsKey("orderNumber")) {
        return false;
      }
      // Order numbers are compared as ints, so no null handling is needed here.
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
      // Example: with orderNumber 5, an issue-type hash h and action id a, result is
      // 31*(31*(31*1+5)+h)+a = 31*(1116+h)+a = 34596+31h+a, wrapping on int overflow.
      result = 31 * result + getOrderNumber();
      result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReviewRequestToSomethingWentWrong(actionId=" + getActionId() + "){"
          + "orderNumber=" + getOrderNumber()
          + ", orderIssueType=" + getOrderIssueType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action from the review screen to the error destination.
      return R.id.action_reviewRequest_to_somethingWentWrong;
    }
  }
}
