/*
 * Holds three menu image URLs (small, medium and large) as an immutable value with equality,
 * hashing and text form, and a builder that accepts any of them unset. The strings are kept as
 * given, with no URL parsing or checking. An empty or malformed value is stored like any other.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The value half of OrderTrackerData.Restaurant.Images that AutoValue makes (AutoValue_OrderTrackerData_Restaurant_Images adds the rest): the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $AutoValue_OrderTrackerData_Restaurant_Images extends OrderTrackerData.Restaurant.Images {

  private final String menuSmallUrl;
  private final String menuMediumUrl;
  private final String menuLargeUrl;

  /**
   * Parameters run small, medium, large; all are Strings, so passing them in another order
   * compiles and silently swaps sizes.
   */
  $AutoValue_OrderTrackerData_Restaurant_Images(String menuSmallUrl, String menuMediumUrl, String menuLargeUrl) {
    this.menuSmallUrl = menuSmallUrl;
    this.menuMediumUrl = menuMediumUrl;
    this.menuLargeUrl = menuLargeUrl;
  }

  @Override
  public String menuSmallUrl() {
    return menuSmallUrl;
  }

  @Override
  public String menuMediumUrl() {
    return menuMediumUrl;
  }

  @Override
  public String menuLargeUrl() {
    return menuLargeUrl;
  }

  @Override
  public String toString() {
    return "Images{"
        + "menuSmallUrl=" + menuSmallUrl
        + ", menuMediumUrl=" + menuMediumUrl
        + ", menuLargeUrl=" + menuLargeUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderTrackerData.Restaurant.Images) {
      OrderTrackerData.Restaurant.Images that = (OrderTrackerData.Restaurant.Images) o;
      // Compares the three strings exactly and null-safely. Two URLs written differently, for
      // example one with a trailing slash, make the instances unequal even if they name the same
      // resource.
      return (this.menuSmallUrl == null ? that.menuSmallUrl() == null : this.menuSmallUrl.equals(that.menuSmallUrl()))
          && (this.menuMediumUrl == null ? that.menuMediumUrl() == null : this.menuMediumUrl.equals(that.menuMediumUrl()))
          && (this.menuLargeUrl == null ? that.menuLargeUrl() == null : this.menuLargeUrl.equals(that.menuLargeUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Position matters: the same string as the small URL or as the large URL usually gives
    // different hashes because of the multiplies between steps.
    h ^= (menuSmallUrl == null) ? 0 : menuSmallUrl.hashCode();
    h *= 1000003;
    h ^= (menuMediumUrl == null) ? 0 : menuMediumUrl.hashCode();
    h *= 1000003;
    h ^= (menuLargeUrl == null) ? 0 : menuLargeUrl.hashCode();
    return h;
  }

  static final class Builder extends OrderTrackerData.Restaurant.Images.Builder {
    /**
     * Plain String fields, so null means the setter was not called or was called with null.
     */
    private String menuSmallUrl;
    private String menuMediumUrl;
    private String menuLargeUrl;

    Builder() {
    }

    @Override
    public OrderTrackerData.Restaurant.Images.Builder menuSmallUrl(String menuSmallUrl) {
      this.menuSmallUrl = menuSmallUrl;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Images.Builder menuMediumUrl(String menuMediumUrl) {
      this.menuMediumUrl = menuMediumUrl;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Images.Builder menuLargeUrl(String menuLargeUrl) {
      this.menuLargeUrl = menuLargeUrl;
      return this;
    }

    @Override
    public OrderTrackerData.Restaurant.Images build() {
      // No size is required, so build succeeds even when no setter was called and yields an
      // instance whose three URLs are null.
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrderTrackerData_Restaurant_Images(
          this.menuSmallUrl,
          this.menuMediumUrl,
          this.menuLargeUrl);
    }
  }
}
