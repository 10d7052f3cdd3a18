/*
 * Holds a restaurant's naming, address, open and delivery flags, coordinates, preparation minutes,
 * images and licence strings as one immutable value, with equality, hashing and text form over all
 * sixteen properties and a builder that creates it. The properties fall into two groups. The nine
 * primitive ones (five booleans, two doubles, the int and the long) must be set on the builder.
 * The seven reference ones (five strings, Address and Images) may be left null. Equality, hashing
 * and toString of a Restaurant call into those of its Address and Images values.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The value half of OrderTrackerData.Restaurant that AutoValue makes (AutoValue_OrderTrackerData_Restaurant adds the rest): the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $AutoValue_OrderTrackerData_Restaurant extends OrderTrackerData.Restaurant {

  private final String timezone;
  private final String name;
  private final String shortName;
  /**
   * Compared by Address.equals and hashed by Address.hashCode, so two restaurants with separately
   * built but equal addresses are still equal.
   */
  private final Address address;
  private final boolean delco;
  private final boolean isOpen;
  private final boolean isOpenNow;
  /**
   * Stored as primitive doubles; equals and hashCode work on their bit patterns rather than on ==.
   */
  private final double latitude;
  private final double longitude;
  private final boolean priority;
  private final boolean canDoDelivery;
  private final int foodPrepMinutes;
  private final long joinedSkip;
  private final Images images;
  private final String gstHst;
  private final String alcoholLicense;

  /**
   * Takes all sixteen values positionally in declaration order. Neighbours often share a type
   * (five booleans, several Strings, two doubles), so swapping two compiles without error; the
   * builder's named setters avoid that.
   */
  $AutoValue_OrderTrackerData_Restaurant(String timezone, String name, String shortName, Address address, boolean delco, boolean isOpen, boolean isOpenNow, double latitude, double longitude, boolean priority, boolean canDoDelivery, int foodPrepMinutes, long joinedSkip, Images images, String gstHst, String alcoholLicense) {
    this.timezone = timezone;
    this.name = name;
    this.shortName = shortName;
    this.address = address;
    this.delco = delco;
    this.isOpen = isOpen;
    this.isOpenNow = isOpenNow;
    this.latitude = latitude;
    this.longitude = longitude;
    this.priority = priority;
    this.canDoDelivery = canDoDelivery;
    this.foodPrepMinutes = foodPrepMinutes;
    this.joinedSkip = joinedSkip;
    this.images = images;
    this.gstHst = gstHst;
    this.alcoholLicense = alcoholLicense;
  }

  @Override
  public String timezone() {
    return timezone;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String shortName() {
    return shortName;
  }

  @Override
  public Address address() {
    return address;
  }

  @Override
  public boolean delco() {
    return delco;
  }

  @Override
  public boolean isOpen() {
    return isOpen;
  }

  @Override
  public boolean isOpenNow() {
    return isOpenNow;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public boolean priority() {
    return priority;
  }

  @Override
  public boolean canDoDelivery() {
    return canDoDelivery;
  }

  @Override
  public int foodPrepMinutes() {
    return foodPrepMinutes;
  }

  @Override
  public long joinedSkip() {
    return joinedSkip;
  }

  @Override
  public Images images() {
    return images;
  }

  @Override
  public String gstHst() {
    return gstHst;
  }

  @Override
  public String alcoholLicense() {
    return alcoholLicense;
  }

  @Override
  public String toString() {
    // Null references print as the text "null", and address and images print through their own
    // toString, so the output nests.
    return "Restaurant{"
        + "timezone=" + timezone
        + ", name=" + name
        + ", shortName=" + shortName
        + ", address=" + address
        + ", delco=" + delco
        + ", isOpen=" + isOpen
        + ", isOpenNow=" + isOpenNow
        + ", latitude=" + latitude
        + ", longitude=" + longitude
        + ", priority=" + priority
        + ", canDoDelivery=" + canDoDelivery
        + ", foodPrepMinutes=" + foodPrepMinutes
        + ", joinedSkip=" + joinedSkip
        + ", images=" + images
        + ", gstHst=" + gstHst
        + ", alcoholLicense=" + alcoholLicense
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderTrackerData.Restaurant) {
      OrderTrackerData.Restaurant that = (OrderTrackerData.Restaurant) o;
      // Reference properties are compared null-safely, other primitives with ==, and the two
      // coordinates through Double.doubleToLongBits. This makes NaN equal to NaN and 0.0 unequal
      // to -0.0, which keeps equals consistent with hashCode.
      return (this.timezone == null ? that.timezone() == null : this.timezone.equals(that.timezone()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.shortName == null ? that.shortName() == null : this.shortName.equals(that.shortName()))
          && (this.address == null ? that.address() == null : this.address.equals(that.address()))
          && this.delco == that.delco()
          && this.isOpen == that.isOpen()
          && this.isOpenNow == that.isOpenNow()
          && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude())
          && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude())
          && this.priority == that.priority()
          && this.canDoDelivery == that.canDoDelivery()
          && this.foodPrepMinutes == that.foodPrepMinutes()
          && this.joinedSkip == that.joinedSkip()
          && (this.images == null ? that.images() == null : this.images.equals(that.images()))
          && (this.gstHst == null ? that.gstHst() == null : this.gstHst.equals(that.gstHst()))
          && (this.alcoholLicense == null ? that.alcoholLicense() == null : this.alcoholLicense.equals(that.alcoholLicense()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes all sixteen properties in declaration order: XOR in each one's hash (0 for a null
    // reference), then multiply by 1000003 before the next.
    int h = 1000003;
    h ^= (timezone == null) ? 0 : timezone.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (shortName == null) ? 0 : shortName.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : address.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
    // changes the hash either way.
    h ^= delco ? 1231 : 1237;
    h *= 1000003;
    h ^= isOpen ? 1231 : 1237;
    h *= 1000003;
    h ^= isOpenNow ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit pattern into 32 bits by XORing its high half onto its low half, as
    // Double.hashCode does; using bits keeps this in step with equals.
    h ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    h *= 1000003;
    h ^= priority ? 1231 : 1237;
    h *= 1000003;
    h ^= canDoDelivery ? 1231 : 1237;
    h *= 1000003;
    h ^= foodPrepMinutes;
    h *= 1000003;
    // The same fold for the long: the upper 32 bits are XORed onto the lower 32 before the cast
    // drops the top half.
    h ^= (int) ((joinedSkip >>> 32) ^ joinedSkip);
    h *= 1000003;
    h ^= (images == null) ? 0 : images.hashCode();
    h *= 1000003;
    h ^= (gstHst == null) ? 0 : gstHst.hashCode();
    h *= 1000003;
    h ^= (alcoholLicense == null) ? 0 : alcoholLicense.hashCode();
    return h;
  }

  static final class Builder extends OrderTrackerData.Restaurant.Builder {
    /**
     * Reference properties have no presence check, so leaving any of them unset gives a null in
     * the built instance.
     */
    private String timezone;
    private String name;
    private String shortName;
    private Address address;
    /**
     * Primitive properties are held boxed so that null can tell an unset value from a real false
     * or 0.
     */
    private Boolean delco;
    private Boolean isOpen;
    private Boolean isOpenNow;
    private Double latitude;
    private Double longitude;
    private Boolean priority;
    private Boolean canDoDelivery;
    private Integer foodPrepMinutes;
    private Long joinedSkip;
    private Images images;
    private String gstHst;
    private String alcoholLicense;

    Builder() {
    }

    @Override
    public OrderTrackerData.Restaurant.Builder timezone(String timezone) {
      // Accepts null, which leaves the property null in the built instance.
      this.timezone = timezone;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder shortName(String shortName) {
      this.shortName = shortName;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder address(Address address) {
      this.address = address;
      return this;
    }

    /**
     * Autoboxes the flag; once set, even to false, build accepts it.
     */
    @Override
    public OrderTrackerData.Restaurant.Builder delco(boolean delco) {
      this.delco = delco;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder isOpen(boolean isOpen) {
      this.isOpen = isOpen;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder isOpenNow(boolean isOpenNow) {
      this.isOpenNow = isOpenNow;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder priority(boolean priority) {
      this.priority = priority;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder canDoDelivery(boolean canDoDelivery) {
      this.canDoDelivery = canDoDelivery;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder foodPrepMinutes(int foodPrepMinutes) {
      this.foodPrepMinutes = foodPrepMinutes;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder joinedSkip(long joinedSkip) {
      this.joinedSkip = joinedSkip;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder images(Images images) {
      this.images = images;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder gstHst(String gstHst) {
      this.gstHst = gstHst;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Builder alcoholLicense(String alcoholLicense) {
      this.alcoholLicense = alcoholLicense;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant build() {
      // Only the nine boxed primitives are checked, in declaration order, and every unset one is
      // listed before the throw. For example, a builder with all set but latitude and joinedSkip
      // fails with "Missing required properties: latitude joinedSkip".
      String missing = "";
      if (this.delco == null) {
        missing += " delco";
      }
      if (this.isOpen == null) {
        missing += " isOpen";
      }
      if (this.isOpenNow == null) {
        missing += " isOpenNow";
      }
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.canDoDelivery == null) {
        missing += " canDoDelivery";
      }
      if (this.foodPrepMinutes == null) {
        missing += " foodPrepMinutes";
      }
      if (this.joinedSkip == null) {
        missing += " joinedSkip";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The check above is what stops unboxing of these Boolean, Double, Integer and Long fields
      // into primitive constructor parameters from throwing NullPointerException.
      return new AutoValue_OrderTrackerData_Restaurant(
          this.timezone,
          this.name,
          this.shortName,
          this.address,
          this.delco,
          this.isOpen,
          this.isOpenNow,
          this.latitude,
          this.longitude,
          this.priority,
          this.canDoDelivery,
          this.foodPrepMinutes,
          this.joinedSkip,
          this.images,
          this.gstHst,
          this.alcoholLicense);
    }
  }
}
