/*
 * Concrete parcelable LatLgn that stores latitude then longitude as two raw doubles and rebuilds
 * them in that order.
 */
package com.lorretor.lorsazo_android.api.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Geocode_LatLgn extends $AutoValue_Geocode_LatLgn {

    public final static Parcelable.Creator<AutoValue_Geocode_LatLgn> CREATOR = new Parcelable.Creator<AutoValue_Geocode_LatLgn>() {
        @Override
        public AutoValue_Geocode_LatLgn createFromParcel(Parcel in) {
            return new AutoValue_Geocode_LatLgn(
                    in.readDouble(),
                    in.readDouble());
        }

        @Override
        public AutoValue_Geocode_LatLgn[] newArray(int size) {
            return new AutoValue_Geocode_LatLgn[size];
        }
    };

    public AutoValue_Geocode_LatLgn(Double lat, Double lng) {
        super(lat, lng);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeDouble takes a primitive, so lat() and lng() are unboxed here and must be non-null
        // when parceling; reading back always yields non-null boxed values.
        dest.writeDouble(lat());
        dest.writeDouble(lng());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
