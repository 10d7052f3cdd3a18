/*
 * Builds the two navigation actions that leave the restaurant review screen. One carries review,
 * customer, order, courier, rating, image and address values to the courier screen. The other
 * carries an order number and a positive flag to the review-completed screen. Each action keeps
 * its values in a private map: the outer class's static factories fill the map through a private
 * constructor, and chained setters can change it. The navigation library reads getArguments, which
 * copies the map into a Bundle under the same keys, and getActionId, which names the destination
 * action.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.restaurant;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor below stops anyone creating an instance of
 * the outer class itself.
 */
public class RestaurantReviewFragmentDirections {
  private RestaurantReviewFragmentDirections() {
  }

  /**
   * Passes every value straight to the private constructor, which throws IllegalArgumentException
   * when customerId, courierName, ratingSelection or imageUrl is null; reviewStatus and
   * restoAddress may be null.
   */
  @NonNull
  public static ActionRestaurantFragmentToCourierFragment actionRestaurantFragmentToCourierFragment(
      @Nullable OrderReviewData reviewStatus, @NonNull String customerId, int orderNumber,
      @NonNull String courierName, @NonNull String ratingSelection, @NonNull String imageUrl,
      @Nullable String restoAddress) {
    return new ActionRestaurantFragmentToCourierFragment(reviewStatus, customerId, orderNumber, courierName, ratingSelection, imageUrl, restoAddress);
  }

  /**
   * Both values are primitives, so this factory has nothing to reject and cannot fail.
   */
  @NonNull
  public static ActionRestaurantReviewFragmentToReviewCompletedFragment actionRestaurantReviewFragmentToReviewCompletedFragment(
      int positiveReviewOrderNumber, boolean isPositiveReview) {
    return new ActionRestaurantReviewFragmentToReviewCompletedFragment(positiveReviewOrderNumber, isPositiveReview);
  }

  /**
   * Action toward the courier screen; its instances are compared by the values they carry, so two
   * actions built from equal arguments are interchangeable.
   */
  public static class ActionRestaurantFragmentToCourierFragment implements NavDirections {
    /**
     * Raw map from argument name to value, with orderNumber boxed as Integer; the constructor puts
     * all seven keys and nothing removes them, so every containsKey check below is true for any
     * instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionRestaurantFragmentToCourierFragment(@Nullable OrderReviewData reviewStatus,
                                                      @NonNull String customerId, int orderNumber,
                                                      @NonNull String courierName,
                                                      @NonNull String ratingSelection,
                                                      @NonNull String imageUrl,
                                                      @Nullable String restoAddress) {
      // reviewStatus is stored even when null, so the key exists and getArguments still writes it
      // into the Bundle.
      this.arguments.put("reviewStatus", reviewStatus);
      // The null check comes before the put, so a rejected value throws before the object can
      // exist with a missing required argument.
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      // Autoboxed to Integer here; getOrderNumber and getArguments unbox it with an (int) cast.
      this.arguments.put("orderNumber", orderNumber);
      if (courierName == null) {
        throw new IllegalArgumentException("Argument \"courierName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("courierName", courierName);
      if (ratingSelection == null) {
        throw new IllegalArgumentException("Argument \"ratingSelection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ratingSelection", ratingSelection);
      if (imageUrl == null) {
        throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageUrl", imageUrl);
      // restoAddress is nullable and stored without a check.
      this.arguments.put("restoAddress", restoAddress);
    }

    /**
     * Each setter returns this so calls can chain, for example a factory call followed by
     * setRestoAddress and then setOrderNumber.
     */
    @NonNull
    public ActionRestaurantFragmentToCourierFragment setReviewStatus(
        @Nullable OrderReviewData reviewStatus) {
      this.arguments.put("reviewStatus", reviewStatus);
      return this;
    }

    @NonNull
    public ActionRestaurantFragmentToCourierFragment setCustomerId(@NonNull String customerId) {
      // Checks before the put, so a rejected null throws and leaves the previous customerId in the
      // map unchanged.
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @NonNull
    public ActionRestaurantFragmentToCourierFragment setOrderNumber(int orderNumber) {
      this.arguments.put("orderNumber", orderNumber);
      return this;
    }

    @NonNull
    public ActionRestaurantFragmentToCourierFragment setCourierName(
        @NonNull String courierName) {
      if (courierName == null) {
        throw new IllegalArgumentException("Argument \"courierName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("courierName", courierName);
      return this;
    }

    @NonNull
    public ActionRestaurantFragmentToCourierFragment setRatingSelection(
        @NonNull String ratingSelection) {
      if (ratingSelection == null) {
        throw new IllegalArgumentException("Argument \"ratingSelection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ratingSelection", ratingSelection);
      return this;
    }

    @NonNull
    public ActionRestaurantFragmentToCourierFragment setImageUrl(@NonNull String imageUrl) {
      if (imageUrl == null) {
        throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageUrl", imageUrl);
      return this;
    }

    @NonNull
    public ActionRestaurantFragmentToCourierFragment setRestoAddress(
        @Nullable String restoAddress) {
      // A null here replaces any earlier address and is later written to the Bundle as a null
      // string.
      this.arguments.put("restoAddress", restoAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the Bundle does not affect this action
      // and later setter calls are not seen by a Bundle already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("reviewStatus")) {
        OrderReviewData reviewStatus = (OrderReviewData) arguments.get("reviewStatus");
        // The branch is chosen from the declared class, not the runtime value. If OrderReviewData
        // implements Parcelable, or the value is null, it goes in as a Parcelable; casting null
        // succeeds and stores null. Otherwise it goes in as a Serializable if the class implements
        // that. If the class implements neither, a non-null value throws
        // UnsupportedOperationException, but a null value still passes through the first branch.
        if (Parcelable.class.isAssignableFrom(OrderReviewData.class) || reviewStatus == null) {
          __result.putParcelable("reviewStatus", Parcelable.class.cast(reviewStatus));
        } else if (Serializable.class.isAssignableFrom(OrderReviewData.class)) {
          __result.putSerializable("reviewStatus", Serializable.class.cast(reviewStatus));
        } else {
          throw new UnsupportedOperationException(OrderReviewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("customerId")) {
        String customerId = (String) arguments.get("customerId");
        __result.putString("customerId", customerId);
      }
      if (arguments.containsKey("orderNumber")) {
        // The map holds an Integer, so this cast unboxes it; the constructor always stores a
        // value, so the unboxing has no null to fail on.
        int orderNumber = (int) arguments.get("orderNumber");
        __result.putInt("orderNumber", orderNumber);
      }
      if (arguments.containsKey("courierName")) {
        String courierName = (String) arguments.get("courierName");
        __result.putString("courierName", courierName);
      }
      if (arguments.containsKey("ratingSelection")) {
        String ratingSelection = (String) arguments.get("ratingSelection");
        __result.putString("ratingSelection", ratingSelection);
      }
      if (arguments.containsKey("imageUrl")) {
        String imageUrl = (String) arguments.get("imageUrl");
        __result.putString("imageUrl", imageUrl);
      }
      // Written even when null, so the receiving side finds the key present with a null string.
      if (arguments.containsKey("restoAddress")) {
        String restoAddress = (String) arguments.get("restoAddress");
        __result.putString("restoAddress", restoAddress);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the courier action, taken from this module's R class; equals, hashCode and
      // toString all include it.
      return ca.lorsazo.customer.orderreview.concrete.R.id.action_restaurantFragment_to_courierFragment;
    }

    /**
     * Getters read the map directly with no default, returning whatever the constructor or the
     * last setter stored.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public OrderReviewData getReviewStatus() {
      return (OrderReviewData) arguments.get("reviewStatus");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerId() {
      return (String) arguments.get("customerId");
    }

    @SuppressWarnings("unchecked")
    public int getOrderNumber() {
      return (int) arguments.get("orderNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCourierName() {
      return (String) arguments.get("courierName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRatingSelection() {
      return (String) arguments.get("ratingSelection");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImageUrl() {
      return (String) arguments.get("imageUrl");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRestoAddress() {
      return (String) arguments.get("restoAddress");
    }

    @Override
    public boolean equals(Object object) {
      // Checks identity, then the exact runtime class, so a subclass instance never equals one of
      // this class.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRestaurantFragmentToCourierFragment that = (ActionRestaurantFragmentToCourierFragment)object;
      // For each argument, key presence is compared first and then the value, so two actions match
      // only when every argument and the action id agree.
      if (arguments.containsKey("reviewStatus") != that.arguments.containsKey("reviewStatus")) {
        return false;
      }
      // Null-safe comparison: two null review statuses are equal, and a null against a non-null
      // value is not.
      if (getReviewStatus() != null ? !getReviewStatus().equals(that.getReviewStatus()) : that.getReviewStatus() != null) {
        return false;
      }
      if (arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
        return false;
      }
      if (getCustomerId() != null ? !getCustomerId().equals(that.getCustomerId()) : that.getCustomerId() != null) {
        return false;
      }
      if (arguments.containsKey("orderNumber") != that.arguments.containsKey("orderNumber")) {
        return false;
      }
      // orderNumber is compared as a primitive int after unboxing, not with equals on the boxed
      // Integer.
      if (getOrderNumber() != that.getOrderNumber()) {
        return false;
      }
      if (arguments.containsKey("courierName") != that.arguments.containsKey("courierName")) {
        return false;
      }
      if (getCourierName() != null ? !getCourierName().equals(that.getCourierName()) : that.getCourierName() != null) {
        return false;
      }
      if (arguments.containsKey("ratingSelection") != that.arguments.containsKey("ratingSelection")) {
        return false;
      }
      if (getRatingSelection() != null ? !getRatingSelection().equals(that.getRatingSelection()) : that.getRatingSelection() != null) {
        return false;
      }
      if (arguments.containsKey("imageUrl") != that.arguments.containsKey("imageUrl")) {
        return false;
      }
      if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
        return false;
      }
      if (arguments.containsKey("restoAddress") != that.arguments.containsKey("restoAddress")) {
        return false;
      }
      if (getRestoAddress() != null ? !getRestoAddress().equals(that.getRestoAddress()) : that.getRestoAddress() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and folds each value with multiplier 31 in the same order as equals; a null
      // contributes 0, so equal actions always get equal hashes.
      int result = 1;
      result = 31 * result + (getReviewStatus() != null ? getReviewStatus().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + getOrderNumber();
      result = 31 * result + (getCourierName() != null ? getCourierName().hashCode() : 0);
      result = 31 * result + (getRatingSelection() != null ? getRatingSelection().hashCode() : 0);
      result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
      result = 31 * result + (getRestoAddress() != null ? getRestoAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and then each argument in declaration order; null values print as the
      // text null.
      return "ActionRestaurantFragmentToCourierFragment(actionId=" + getActionId() + "){"
          + "reviewStatus=" + getReviewStatus()
          + ", customerId=" + getCustomerId()
          + ", orderNumber=" + getOrderNumber()
          + ", courierName=" + getCourierName()
          + ", ratingSelection=" + getRatingSelection()
          + ", imageUrl=" + getImageUrl()
          + ", restoAddress=" + getRestoAddress()
          + "}";
    }
  }

  /**
   * Action toward the review-completed screen; it carries an order number and a flag.
   */
  public static class ActionRestaurantReviewFragmentToReviewCompletedFragment implements NavDirections {
    /**
     * Holds both values boxed, as an Integer and a Boolean, under their argument names.
     */
    private final HashMap arguments = new HashMap();

    private ActionRestaurantReviewFragmentToReviewCompletedFragment(int positiveReviewOrderNumber,
        boolean isPositiveReview) {
      // Both keys are always set here, so the later unboxing getters never see a missing value.
      this.arguments.put("positiveReviewOrderNumber", positiveReviewOrderNumber);
      this.arguments.put("isPositiveReview", isPositiveReview);
    }

    @NonNull
    public ActionRestaurantReviewFragmentToReviewCompletedFragment setPositiveReviewOrderNumber(
        int positiveReviewOrderNumber) {
      // Overwrites the stored number; the setter returns this so it can chain with
      // setIsPositiveReview.
      this.arguments.put("positiveReviewOrderNumber", positiveReviewOrderNumber);
      return this;
    }

    @NonNull
    public ActionRestaurantReviewFragmentToReviewCompletedFragment setIsPositiveReview(
        boolean isPositiveReview) {
      this.arguments.put("isPositiveReview", isPositiveReview);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Builds a fresh Bundle with the number as an int and the flag as a boolean, under the same
      // keys used in the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("positiveReviewOrderNumber")) {
        int positiveReviewOrderNumber = (int) arguments.get("positiveReviewOrderNumber");
        __result.putInt("positiveReviewOrderNumber", positiveReviewOrderNumber);
      }
      if (arguments.containsKey("isPositiveReview")) {
        boolean isPositiveReview = (boolean) arguments.get("isPositiveReview");
        __result.putBoolean("isPositiveReview", isPositiveReview);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the completion action in this module's R class.
      return ca.lorsazo.customer.orderreview.concrete.R.id.action_restaurantReviewFragment_to_reviewCompletedFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPositiveReviewOrderNumber() {
      return (int) arguments.get("positiveReviewOrderNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPositiveReview() {
      // Unboxes the stored Boolean.
      return (boolean) arguments.get("isPositiveReview");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Only an instance of exactly this class can compare equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRestaurantReviewFragmentToReviewCompletedFragment that = (ActionRestaurantReviewFragmentToReviewCompletedFragment)object;
      // Compares key presence and then value for each argument, followed by the action id.
      if (arguments.containsKey("positiveReviewOrderNumber") != that.arguments.containsKey("positiveReviewOrderNumber")) {
        return false;
      }
      if (getPositiveReviewOrderNumber() != that.getPositiveReviewOrderNumber()) {
        return false;
      }
      if (arguments.containsKey("isPositiveReview") != that.arguments.containsKey("isPositiveReview")) {
        return false;
      }
      if (getIsPositiveReview() != that.getIsPositiveReview()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example with positiveReviewOrderNumber 5 and isPositiveReview true: result starts at 1,
      // becomes 31*1+5=36, then 31*36+1=1117, and ends as 31*1117 plus the action id, that is
      // 34627 plus the id.
      int result = 1;
      result = 31 * result + getPositiveReviewOrderNumber();
      result = 31 * result + (getIsPositiveReview() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both arguments; the flag shows as true or false.
      return "ActionRestaurantReviewFragmentToReviewCompletedFragment(actionId=" + getActionId() + "){"
          + "positiveReviewOrderNumber=" + getPositiveReviewOrderNumber()
          + ", isPositiveReview=" + getIsPositiveReview()
          + "}";
    }
  }
}
