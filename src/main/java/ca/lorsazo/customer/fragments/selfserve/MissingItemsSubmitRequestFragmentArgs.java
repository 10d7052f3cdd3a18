/*
 * Reads and rebuilds the two arguments the submit-request screen needs, an order preview and an
 * issue type, under the keys "preview" and "orderIssueType". fromBundle is the entry point for an
 * incoming Bundle. It fails fast with IllegalArgumentException when either key is absent or holds
 * null, so an instance it returns always holds both values. toBundle writes them back under the
 * same keys, and the nested Builder creates an instance from values, or edits a copy of an
 * existing instance without touching the original.
 */
package ca.lorsazo.customer.fragments.selfserve;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.model.OrderIssueType;
import ca.lorsazo.customer.model.in.MissingItemsOrderPreview;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsSubmitRequestFragmentArgs implements NavArgs {
  /**
   * Filled once, by fromBundle or by the map constructor, and not changed afterwards, since this
   * class has no setters.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map after construction.
   */
  private MissingItemsSubmitRequestFragmentArgs() {
  }

  private MissingItemsSubmitRequestFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map rather than sharing it, so later Builder changes do not affect the
    // built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static MissingItemsSubmitRequestFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MissingItemsSubmitRequestFragmentArgs __result = new MissingItemsSubmitRequestFragmentArgs();
    // Sets the class loader before any read, so the Bundle can restore the app's own Parcelable or
    // Serializable types. Without it, reading such values after unparceling can fail to find their
    // classes.
    bundle.setClassLoader(MissingItemsSubmitRequestFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("preview")) {
      // The check is on the declared class and runs before the read, so a type that is neither
      // Parcelable nor Serializable is refused even when a value is present.
      if (!Parcelable.class.isAssignableFrom(MissingItemsOrderPreview.class) && !Serializable.class.isAssignableFrom(MissingItemsOrderPreview.class)) {
        throw new UnsupportedOperationException(MissingItemsOrderPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of some other type under this key makes the cast throw ClassCastException.
      MissingItemsOrderPreview preview = (MissingItemsOrderPreview) bundle.get("preview");
      // A present key that holds null is rejected just like a missing key, though with a different
      // message.
      if (preview == null) {
        throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("preview", preview);
    } else {
      // There is no default value, so an absent preview ends the parse here and orderIssueType is
      // never read.
      throw new IllegalArgumentException("Required argument \"preview\" is missing and does not have an android:defaultValue");
    }
    // Same checks as for preview, applied second. For example, a Bundle missing both keys reports
    // only the preview error.
    if (bundle.containsKey("orderIssueType")) {
      if (!Parcelable.class.isAssignableFrom(OrderIssueType.class) && !Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      OrderIssueType orderIssueType = (OrderIssueType) bundle.get("orderIssueType");
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderIssueType", orderIssueType);
    } else {
      throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MissingItemsOrderPreview getPreview() {
    // Never null on an instance from fromBundle or the Builder, since both refuse null for this
    // key.
    return (MissingItemsOrderPreview) arguments.get("preview");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderIssueType getOrderIssueType() {
    return (OrderIssueType) arguments.get("orderIssueType");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("preview")) {
      MissingItemsOrderPreview preview = (MissingItemsOrderPreview) arguments.get("preview");
      // Parcelable is chosen first by declared class, as in the navigation requests. A null value
      // would also go in as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(MissingItemsOrderPreview.class) || preview == null) {
        __result.putParcelable("preview", Parcelable.class.cast(preview));
      } else if (Serializable.class.isAssignableFrom(MissingItemsOrderPreview.class)) {
        __result.putSerializable("preview", Serializable.class.cast(preview));
      } else {
        throw new UnsupportedOperationException(MissingItemsOrderPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MissingItemsSubmitRequestFragmentArgs that = (MissingItemsSubmitRequestFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPreview() != null ? getPreview().hashCode() : 0);
    result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MissingItemsSubmitRequestFragmentArgs{"
        + "preview=" + getPreview()
        + ", orderIssueType=" + getOrderIssueType()
        + "}";
  }

  /**
   * Creates or edits argument sets. Changes go into the Builder's own map and reach an instance
   * only through build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so edits made through this Builder leave the original unchanged.
     */
    public Builder(MissingItemsSubmitRequestFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Same null rules as fromBundle: preview is checked and stored before orderIssueType.
     */
    public Builder(@NonNull MissingItemsOrderPreview preview,
        @NonNull OrderIssueType orderIssueType) {
      if (preview == null) {
        throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("preview", preview);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @NonNull
    public MissingItemsSubmitRequestFragmentArgs build() {
      MissingItemsSubmitRequestFragmentArgs result = new MissingItemsSubmitRequestFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPreview(@NonNull MissingItemsOrderPreview preview) {
      if (preview == null) {
        throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("preview", preview);
      return this;
    }

    @NonNull
    public Builder setOrderIssueType(@NonNull OrderIssueType orderIssueType) {
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MissingItemsOrderPreview getPreview() {
      return (MissingItemsOrderPreview) arguments.get("preview");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }
  }
}
