/*
 * Holds an immutable restaurant record of sixteen properties, eleven nullable references and five
 * primitive booleans. It is compared field by field against any Restaurant, with a matching hash
 * and a toString that lists every field. The Builder keeps the booleans boxed so that build can
 * tell an unset flag from false, while the reference properties may stay null. build throws when
 * any of the five flags was never set and otherwise passes all sixteen values in declaration order
 * to the AutoValue_Restaurant constructor.
 */
package com.lorretor.lorsazo_android.managers.models;

import android.os.Parcel;
import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary;
import com.google.android.gms.maps.model.LatLng;

/**
 * The value half of Restaurant that AutoValue makes (AutoValue_Restaurant adds the rest): the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $AutoValue_Restaurant extends Restaurant {

  /**
   * All eleven reference fields may hold null; nothing in this class requires a value for them.
   */
  private final String id;
  private final String name;
  private final String locationName;
  private final String streetAddress;
  private final LatLng latLng;
  private final Long minimumOrderFee;
  /**
   * The five flags are primitives and so are never null here; the Builder's boxed copies carry the
   * unset check instead.
   */
  private final boolean isOpen;
  private final boolean online;
  private final boolean isDelco;
  private final JRestaurantSummary.Distance distance;
  /**
   * The estimated times are boxed Integers and may be null; nothing here relates the minimum to
   * the maximum.
   */
  private final Integer minimumEstimatedTime;
  private final Integer maximumEstimatedTime;
  private final boolean acceptsPickup;
  private final boolean showSpecialInstructions;
  /**
   * Nullable Long; equals compares it by value through Long.equals, not by reference.
   */
  private final Long baseDeliveryFee;
  private final JRestaurantSummary.DeliveryFee freeDelivery;

  /**
   * No argument is checked, so every reference property is stored as given, null included.
   */
  $AutoValue_Restaurant(String id, String name, String locationName, String streetAddress, LatLng latLng, Long minimumOrderFee, boolean isOpen, boolean online, boolean isDelco, JRestaurantSummary.Distance distance, Integer minimumEstimatedTime, Integer maximumEstimatedTime, boolean acceptsPickup, boolean showSpecialInstructions, Long baseDeliveryFee, JRestaurantSummary.DeliveryFee freeDelivery) {
    this.id = id;
    this.name = name;
    this.locationName = locationName;
    this.streetAddress = streetAddress;
    this.latLng = latLng;
    this.minimumOrderFee = minimumOrderFee;
    this.isOpen = isOpen;
    this.online = online;
    this.isDelco = isDelco;
    this.distance = distance;
    this.minimumEstimatedTime = minimumEstimatedTime;
    this.maximumEstimatedTime = maximumEstimatedTime;
    this.acceptsPickup = acceptsPickup;
    this.showSpecialInstructions = showSpecialInstructions;
    this.baseDeliveryFee = baseDeliveryFee;
    this.freeDelivery = freeDelivery;
  }

  /**
   * Accessors return the stored values as they are, with no defaults for null.
   */
  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String locationName() {
    return locationName;
  }

  @Override
  public String streetAddress() {
    return streetAddress;
  }

  @Override
  public LatLng latLng() {
    return latLng;
  }

  @Override
  public Long minimumOrderFee() {
    return minimumOrderFee;
  }

  @Override
  public boolean isOpen() {
    return isOpen;
  }

  @Override
  public boolean online() {
    return online;
  }

  @Override
  public boolean isDelco() {
    return isDelco;
  }

  @Override
  public JRestaurantSummary.Distance distance() {
    return distance;
  }

  @Override
  public Integer minimumEstimatedTime() {
    return minimumEstimatedTime;
  }

  @Override
  public Integer maximumEstimatedTime() {
    return maximumEstimatedTime;
  }

  @Override
  public boolean acceptsPickup() {
    return acceptsPickup;
  }

  @Override
  public boolean showSpecialInstructions() {
    return showSpecialInstructions;
  }

  @Override
  public Long baseDeliveryFee() {
    return baseDeliveryFee;
  }

  @Override
  public JRestaurantSummary.DeliveryFee freeDelivery() {
    return freeDelivery;
  }

  /**
   * String concatenation prints an unset reference property as null, e.g. a restaurant with no
   * distance shows distance=null.
   */
  @Override
  public String toString() {
    return "Restaurant{"
        + "id=" + id
        + ", name=" + name
        + ", locationName=" + locationName
        + ", streetAddress=" + streetAddress
        + ", latLng=" + latLng
        + ", minimumOrderFee=" + minimumOrderFee
        + ", isOpen=" + isOpen
        + ", online=" + online
        + ", isDelco=" + isDelco
        + ", distance=" + distance
        + ", minimumEstimatedTime=" + minimumEstimatedTime
        + ", maximumEstimatedTime=" + maximumEstimatedTime
        + ", acceptsPickup=" + acceptsPickup
        + ", showSpecialInstructions=" + showSpecialInstructions
        + ", baseDeliveryFee=" + baseDeliveryFee
        + ", freeDelivery=" + freeDelivery
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison reads the other object's accessors, not its fields, so any Restaurant
    // implementation can be equal to this one.
    if (o instanceof Restaurant) {
      Restaurant that = (Restaurant) o;
      // Each reference property is compared null-safely: two nulls match, a null against a value
      // does not, and otherwise equals decides; the flags compare with ==.
      return (this.id == null ? that.id() == null : this.id.equals(that.id()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.locationName == null ? that.locationName() == null : this.locationName.equals(that.locationName()))
          && (this.streetAddress == null ? that.streetAddress() == null : this.streetAddress.equals(that.streetAddress()))
          && (this.latLng == null ? that.latLng() == null : this.latLng.equals(that.latLng()))
          && (this.minimumOrderFee == null ? that.minimumOrderFee() == null : this.minimumOrderFee.equals(that.minimumOrderFee()))
          && this.isOpen == that.isOpen()
          && this.online == that.online()
          && this.isDelco == that.isDelco()
          && (this.distance == null ? that.distance() == null : this.distance.equals(that.distance()))
          && (this.minimumEstimatedTime == null ? that.minimumEstimatedTime() == null : this.minimumEstimatedTime.equals(that.minimumEstimatedTime()))
          && (this.maximumEstimatedTime == null ? that.maximumEstimatedTime() == null : this.maximumEstimatedTime.equals(that.maximumEstimatedTime()))
          && this.acceptsPickup == that.acceptsPickup()
          && this.showSpecialInstructions == that.showSpecialInstructions()
          && (this.baseDeliveryFee == null ? that.baseDeliveryFee() == null : this.baseDeliveryFee.equals(that.baseDeliveryFee()))
          && (this.freeDelivery == null ? that.freeDelivery() == null : this.freeDelivery.equals(that.freeDelivery()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step XORs one property's hash into h and then multiplies by 1000003 with int
    // wraparound, so each property's contribution depends on its position in the chain.
    int h = 1000003;
    // A null property contributes 0, which keeps the hash consistent with equals, where two nulls
    // are equal.
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (locationName == null) ? 0 : locationName.hashCode();
    h *= 1000003;
    h ^= (streetAddress == null) ? 0 : streetAddress.hashCode();
    h *= 1000003;
    h ^= (latLng == null) ? 0 : latLng.hashCode();
    h *= 1000003;
    h ^= (minimumOrderFee == null) ? 0 : minimumOrderFee.hashCode();
    h *= 1000003;
    // Flags contribute 1231 for true and 1237 for false, the same values Boolean.hashCode returns,
    // so flipping one flag changes the hash.
    h ^= isOpen ? 1231 : 1237;
    h *= 1000003;
    h ^= online ? 1231 : 1237;
    h *= 1000003;
    h ^= isDelco ? 1231 : 1237;
    h *= 1000003;
    h ^= (distance == null) ? 0 : distance.hashCode();
    h *= 1000003;
    h ^= (minimumEstimatedTime == null) ? 0 : minimumEstimatedTime.hashCode();
    h *= 1000003;
    h ^= (maximumEstimatedTime == null) ? 0 : maximumEstimatedTime.hashCode();
    h *= 1000003;
    h ^= acceptsPickup ? 1231 : 1237;
    h *= 1000003;
    h ^= showSpecialInstructions ? 1231 : 1237;
    h *= 1000003;
    h ^= (baseDeliveryFee == null) ? 0 : baseDeliveryFee.hashCode();
    h *= 1000003;
    // The last property is XORed in without a final multiply, so the result is h after sixteen XOR
    // steps and fifteen multiplies.
    h ^= (freeDelivery == null) ? 0 : freeDelivery.hashCode();
    return h;
  }

  /**
   * Mutable and reusable: each setter overwrites its field and returns this, and build can be
   * called more than once, each call making a new Restaurant from the current values.
   */
  static final class Builder extends Restaurant.Builder {
    private String id;
    private String name;
    private String locationName;
    private String streetAddress;
    private LatLng latLng;
    private Long minimumOrderFee;
    /**
     * Boxed so null marks a flag never set; build rejects any of these five left null.
     */
    private Boolean isOpen;
    private Boolean online;
    private Boolean isDelco;
    private JRestaurantSummary.Distance distance;
    private Integer minimumEstimatedTime;
    private Integer maximumEstimatedTime;
    private Boolean acceptsPickup;
    private Boolean showSpecialInstructions;
    private Long baseDeliveryFee;
    private JRestaurantSummary.DeliveryFee freeDelivery;

    Builder() {
    }

    /**
     * Reference setters take null without complaint, so calling id(null) clears an earlier id.
     */
    @Override
    public Restaurant.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public Restaurant.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public Restaurant.Builder locationName(String locationName) {
      this.locationName = locationName;
      return this;
    }

    @Override
    public Restaurant.Builder streetAddress(String streetAddress) {
      this.streetAddress = streetAddress;
      return this;
    }

    @Override
    public Restaurant.Builder latLng(LatLng latLng) {
      this.latLng = latLng;
      return this;
    }

    @Override
    public Restaurant.Builder minimumOrderFee(Long minimumOrderFee) {
      this.minimumOrderFee = minimumOrderFee;
      return this;
    }

    @Override
    public Restaurant.Builder isOpen(boolean isOpen) {
      // The boolean argument is autoboxed, so once this setter runs isOpen can no longer fail the
      // build check.
      this.isOpen = isOpen;
      return this;
    }

    @Override
    public Restaurant.Builder online(boolean online) {
      this.online = online;
      return this;
    }

    @Override
    public Restaurant.Builder isDelco(boolean isDelco) {
      this.isDelco = isDelco;
      return this;
    }

    @Override
    public Restaurant.Builder distance(JRestaurantSummary.Distance distance) {
      this.distance = distance;
      return this;
    }

    /**
     * There is no range check, so a negative estimate, or one above the maximum, is stored as
     * given.
     */
    @Override
    public Restaurant.Builder minimumEstimatedTime(Integer minimumEstimatedTime) {
      this.minimumEstimatedTime = minimumEstimatedTime;
      return this;
    }

    @Override
    public Restaurant.Builder maximumEstimatedTime(Integer maximumEstimatedTime) {
      this.maximumEstimatedTime = maximumEstimatedTime;
      return this;
    }

    @Override
    public Restaurant.Builder acceptsPickup(boolean acceptsPickup) {
      this.acceptsPickup = acceptsPickup;
      return this;
    }

    @Override
    public Restaurant.Builder showSpecialInstructions(boolean showSpecialInstructions) {
      this.showSpecialInstructions = showSpecialInstructions;
      return this;
    }

    @Override
    public Restaurant.Builder baseDeliveryFee(Long baseDeliveryFee) {
      this.baseDeliveryFee = baseDeliveryFee;
      return this;
    }

    @Override
    public Restaurant.Builder freeDelivery(JRestaurantSummary.DeliveryFee freeDelivery) {
      this.freeDelivery = freeDelivery;
      return this;
    }

    @Override
    public Restaurant build() {
      // Unset flags are listed in a fixed order, e.g. a builder where only isOpen and online were
      // set throws "Missing required properties: isDelco acceptsPickup showSpecialInstructions".
      String missing = "";
      if (this.isOpen == null) {
        missing += " isOpen";
      }
      if (this.online == null) {
        missing += " online";
      }
      if (this.isDelco == null) {
        missing += " isDelco";
      }
      if (this.acceptsPickup == null) {
        missing += " acceptsPickup";
      }
      if (this.showSpecialInstructions == null) {
        missing += " showSpecialInstructions";
      }
      // Only the five flags are required; a builder with every flag set but no id or name still
      // builds.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields unbox into the primitive parameters here, and the checks above keep
      // that from failing on null.
      return new AutoValue_Restaurant(
          this.id,
          this.name,
          this.locationName,
          this.streetAddress,
          this.latLng,
          this.minimumOrderFee,
          this.isOpen,
          this.online,
          this.isDelco,
          this.distance,
          this.minimumEstimatedTime,
          this.maximumEstimatedTime,
          this.acceptsPickup,
          this.showSpecialInstructions,
          this.baseDeliveryFee,
          this.freeDelivery);
    }
  }
}
