/*
 * Holds the two arguments of the review-completed screen, an int order number and a boolean review
 * flag, in a map keyed by their string names, and moves them between that map, an Android Bundle
 * and a SavedStateHandle. Instances come from fromBundle or fromSavedStateHandle, which throw on a
 * missing key, or from Builder.build. Each of these paths fills both keys, so the getters and the
 * to-methods read them without a default. equals, hashCode and toString all read through the
 * getters.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReviewCompletedFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value. The key strings must match in every reader and
   * writer below, because a mismatch only shows up at run time, as a missing-key exception or a
   * null unboxing.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the from-methods use this, and they fill both keys or throw before returning the
   * instance.
   */
  private ReviewCompletedFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries, so later setter calls on the builder do not
   * change an instance already built.
   */
  private ReviewCompletedFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ReviewCompletedFragmentArgs fromBundle(Bundle bundle) {
    ReviewCompletedFragmentArgs __result = new ReviewCompletedFragmentArgs();
    bundle.setClassLoader(ReviewCompletedFragmentArgs.class.getClassLoader());
    // A missing key throws instead of falling back to a default. Bundle.getInt would silently
    // return 0 for an absent key, so this containsKey check is what makes the argument required.
    if (bundle.containsKey("positiveReviewOrderNumber")) {
      int positiveReviewOrderNumber;
      positiveReviewOrderNumber = bundle.getInt("positiveReviewOrderNumber");
      __result.arguments.put("positiveReviewOrderNumber", positiveReviewOrderNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"positiveReviewOrderNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isPositiveReview")) {
      boolean isPositiveReview;
      isPositiveReview = bundle.getBoolean("isPositiveReview");
      __result.arguments.put("isPositiveReview", isPositiveReview);
    } else {
      throw new IllegalArgumentException("Required argument \"isPositiveReview\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ReviewCompletedFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ReviewCompletedFragmentArgs __result = new ReviewCompletedFragmentArgs();
    if (savedStateHandle.contains("positiveReviewOrderNumber")) {
      int positiveReviewOrderNumber;
      // get returns the stored object, which is unboxed to int here. A key that is present but
      // holds null throws NullPointerException instead of the IllegalArgumentException below.
      positiveReviewOrderNumber = savedStateHandle.get("positiveReviewOrderNumber");
      __result.arguments.put("positiveReviewOrderNumber", positiveReviewOrderNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"positiveReviewOrderNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isPositiveReview")) {
      boolean isPositiveReview;
      isPositiveReview = savedStateHandle.get("isPositiveReview");
      __result.arguments.put("isPositiveReview", isPositiveReview);
    } else {
      throw new IllegalArgumentException("Required argument \"isPositiveReview\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPositiveReviewOrderNumber() {
    // Unboxes the stored Integer. Every construction path puts this key, so the lookup never finds
    // it absent.
    return (int) arguments.get("positiveReviewOrderNumber");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPositiveReview() {
    return (boolean) arguments.get("isPositiveReview");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // These containsKey checks mirror the readers. Since every instance holds both keys, both
    // values are always written.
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

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("positiveReviewOrderNumber")) {
      int positiveReviewOrderNumber = (int) arguments.get("positiveReviewOrderNumber");
      __result.set("positiveReviewOrderNumber", positiveReviewOrderNumber);
    }
    if (arguments.containsKey("isPositiveReview")) {
      boolean isPositiveReview = (boolean) arguments.get("isPositiveReview");
      __result.set("isPositiveReview", isPositiveReview);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReviewCompletedFragmentArgs that = (ReviewCompletedFragmentArgs) object;
    // Presence is compared before value. For two instances that both hold both keys, equality
    // comes down to equal order numbers and equal flags.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: order number 7 with a positive review gives 31*1+7 = 38, then 38*31+1 = 1179.
    result = 31 * result + getPositiveReviewOrderNumber();
    result = 31 * result + (getIsPositiveReview() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReviewCompletedFragmentArgs{"
        + "positiveReviewOrderNumber=" + getPositiveReviewOrderNumber()
        + ", isPositiveReview=" + getIsPositiveReview()
        + "}";
  }

  /**
   * Builds or rewrites argument sets in its own map. Starting from an existing instance copies
   * that instance's entries, so changes made here leave it untouched.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ReviewCompletedFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Sets both keys at once, which keeps the rule that every built instance holds both.
     */
    public Builder(int positiveReviewOrderNumber, boolean isPositiveReview) {
      this.arguments.put("positiveReviewOrderNumber", positiveReviewOrderNumber);
      this.arguments.put("isPositiveReview", isPositiveReview);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReviewCompletedFragmentArgs build() {
      ReviewCompletedFragmentArgs result = new ReviewCompletedFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPositiveReviewOrderNumber(int positiveReviewOrderNumber) {
      this.arguments.put("positiveReviewOrderNumber", positiveReviewOrderNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setIsPositiveReview(boolean isPositiveReview) {
      this.arguments.put("isPositiveReview", isPositiveReview);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPositiveReviewOrderNumber() {
      // Returns the builder's current value, including setter changes that have not been built
      // yet.
      return (int) arguments.get("positiveReviewOrderNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPositiveReview() {
      return (boolean) arguments.get("isPositiveReview");
    }
  }
}
