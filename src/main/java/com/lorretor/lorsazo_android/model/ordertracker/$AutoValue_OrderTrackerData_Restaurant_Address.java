/*
 * Holds a restaurant address (street line, city, province, phone, tax zone id, country and email)
 * as an immutable value with equality, hashing and text form over all seven, built through a
 * builder. Every property is a reference and none is required. Any of them may be null, and build
 * does no presence check.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The value half of OrderTrackerData.Restaurant.Address that AutoValue makes (AutoValue_OrderTrackerData_Restaurant_Address adds the rest): the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $AutoValue_OrderTrackerData_Restaurant_Address extends OrderTrackerData.Restaurant.Address {

  private final String address;
  private final String city;
  private final String province;
  private final String phone;
  private final String taxZoneId;
  /**
   * Compared and hashed through Country's own equals and hashCode, so Address equality depends on
   * how that type defines them.
   */
  private final Country country;
  private final String email;

  /**
   * Stores each argument as given; nothing is trimmed, normalised or validated, so city values
   * that differ only in case or spacing make unequal addresses.
   */
  $AutoValue_OrderTrackerData_Restaurant_Address(String address, String city, String province, String phone, String taxZoneId, Country country, String email) {
    this.address = address;
    this.city = city;
    this.province = province;
    this.phone = phone;
    this.taxZoneId = taxZoneId;
    this.country = country;
    this.email = email;
  }

  @Override
  public String address() {
    return address;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  public String province() {
    return province;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String taxZoneId() {
    return taxZoneId;
  }

  @Override
  public Country country() {
    return country;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    // Includes phone and email, so logging an Address writes them out in full.
    return "Address{"
        + "address=" + address
        + ", city=" + city
        + ", province=" + province
        + ", phone=" + phone
        + ", taxZoneId=" + taxZoneId
        + ", country=" + country
        + ", email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderTrackerData.Restaurant.Address) {
      OrderTrackerData.Restaurant.Address that = (OrderTrackerData.Restaurant.Address) o;
      // Each of the seven properties is compared null-safely: a null matches only a null.
      // Otherwise String.equals or Country.equals decides, so string comparison is case-sensitive.
      return (this.address == null ? that.address() == null : this.address.equals(that.address()))
          && (this.city == null ? that.city() == null : this.city.equals(that.city()))
          && (this.province == null ? that.province() == null : this.province.equals(that.province()))
          && (this.phone == null ? that.phone() == null : this.phone.equals(that.phone()))
          && (this.taxZoneId == null ? that.taxZoneId() == null : this.taxZoneId.equals(that.taxZoneId()))
          && (this.country == null ? that.country() == null : this.country.equals(that.country()))
          && (this.email == null ? that.email() == null : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null properties contribute 0. Because of the multiply between steps, an address with some
    // text only in city usually hashes differently from one with the same text only in province.
    int h = 1000003;
    h ^= (address == null) ? 0 : address.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (province == null) ? 0 : province.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : phone.hashCode();
    h *= 1000003;
    h ^= (taxZoneId == null) ? 0 : taxZoneId.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    return h;
  }

  /**
   * Mutable and not synchronised. Setters return the same builder so calls can chain, and build
   * can be called again to make another instance from the current values.
   */
  static final class Builder extends OrderTrackerData.Restaurant.Address.Builder {
    /**
     * No field here is boxed since all are references already, so null means either never set or
     * set to null, and the two cannot be told apart.
     */
    private String address;
    private String city;
    private String province;
    private String phone;
    private String taxZoneId;
    private Country country;
    private String email;

    Builder() {
    }

    @Override
    public OrderTrackerData.Restaurant.Address.Builder address(String address) {
      this.address = address;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Address.Builder city(String city) {
      this.city = city;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Address.Builder province(String province) {
      this.province = province;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Address.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Address.Builder taxZoneId(String taxZoneId) {
      this.taxZoneId = taxZoneId;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Address.Builder country(Country country) {
      this.country = country;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Address.Builder email(String email) {
      this.email = email;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Address build() {
      // No property is listed as required, so this path passes whatever was set, nulls included,
      // straight to the concrete class.
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrderTrackerData_Restaurant_Address(
          this.address,
          this.city,
          this.province,
          this.phone,
          this.taxZoneId,
          this.country,
          this.email);
    }
  }
}
