/*
 * Lets Restaurant values cross a Parcel. writeToParcel writes the sixteen properties in
 * declaration order, and CREATOR.createFromParcel reads them back in that order into the
 * constructor, so the two lists must change together. Booleans travel as ints, 1 for true and 0
 * for false. LatLng, Distance and DeliveryFee travel as nested Parcelables loaded with
 * Restaurant's class loader.
 */
package com.lorretor.lorsazo_android.managers.models;

import android.os.Parcel;

import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary;

import com.google.android.gms.maps.model.LatLng;

final class AutoValue_Restaurant extends $AutoValue_Restaurant {

  public static final Creator<AutoValue_Restaurant> CREATOR =
      new Creator<AutoValue_Restaurant>() {
        @Override
        public AutoValue_Restaurant createFromParcel(Parcel in) {
          // Each boolean is rebuilt by comparing with 1, so any stored value other than 1 reads
          // back as false.
          return new AutoValue_Restaurant(
              in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
              (LatLng) in.readParcelable(
                  Restaurant.class.getClassLoader()),
        in.readLong(),
        in.readInt() == 1,
        in.readInt() == 1,
        in.readInt() == 1,
              (JRestaurantSummary.Distance) in.readParcelable(
                  Restaurant.class.getClassLoader()),
        in.readInt(),
        in.readInt(),
        in.readInt() == 1,
        in.readInt() == 1,
        in.readLong(),
              (JRestaurantSummary.DeliveryFee) in.readParcelable(
                  Restaurant.class.getClassLoader()));
        }

        @Override
        public AutoValue_Restaurant[] newArray(int size) {
          return new AutoValue_Restaurant[size];
        }
      };

  /**
   * The parameter order matches the reads in createFromParcel one to one.
   */
  public AutoValue_Restaurant(
      String id,
      String name,
      String locationName,
      String streetAddress,
      LatLng latLng,
      Long minimumOrderFee,
      boolean isOpen,
      boolean online,
      boolean isDelco,
      JRestaurantSummary.Distance distance,
      Integer minimumEstimatedTime,
      Integer maximumEstimatedTime,
      boolean acceptsPickup,
      boolean showSpecialInstructions,
      Long baseDeliveryFee,
      JRestaurantSummary.DeliveryFee freeDelivery) {
    super(id, name, locationName, streetAddress, latLng, minimumOrderFee, isOpen, online, isDelco, distance, minimumEstimatedTime, maximumEstimatedTime, acceptsPickup, showSpecialInstructions, baseDeliveryFee, freeDelivery);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(name());
    dest.writeString(locationName());
    dest.writeString(streetAddress());
    dest.writeParcelable(latLng(), flags);
    // writeLong and writeInt take primitives, so this value, the two estimated times and
    // baseDeliveryFee are unboxed here and must be non-null.
    dest.writeLong(minimumOrderFee());
    dest.writeInt(isOpen() ? 1 : 0);
    dest.writeInt(online() ? 1 : 0);
    dest.writeInt(isDelco() ? 1 : 0);
    // writeParcelable records a null as a marker that readParcelable returns as null.
    dest.writeParcelable(distance(), flags);
    dest.writeInt(minimumEstimatedTime());
    dest.writeInt(maximumEstimatedTime());
    dest.writeInt(acceptsPickup() ? 1 : 0);
    dest.writeInt(showSpecialInstructions() ? 1 : 0);
    dest.writeLong(baseDeliveryFee());
    // The last write, matching the last read in createFromParcel.
    dest.writeParcelable(freeDelivery(), flags);
  }

  @Override
  public int describeContents() {
    // 0 because none of the nested parcelables is marked as holding file descriptors here.
    return 0;
  }
}
