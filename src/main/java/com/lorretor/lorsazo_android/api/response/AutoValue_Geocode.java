/*
 * Concrete parcelable Geocode: writeToParcel writes six address strings, the nested LatLgn, then
 * two more strings, and CREATOR reads them back by position into the constructor.
 */
package com.lorretor.lorsazo_android.api.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Geocode extends $AutoValue_Geocode {

    public final static Parcelable.Creator<AutoValue_Geocode> CREATOR = new Parcelable.Creator<AutoValue_Geocode>() {
        @Override
        public AutoValue_Geocode createFromParcel(Parcel in) {
            // Values are read in exactly the order writeToParcel writes them; reordering either
            // side shifts values between fields without any error, e.g. swapping the city and
            // province reads would put the city into province().
            return new AutoValue_Geocode(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.<Geocode.LatLgn> readParcelable(Geocode.class.getClassLoader()),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_Geocode[] newArray(int size) {
            return new AutoValue_Geocode[size];
        }
    };

    public AutoValue_Geocode(String streetNumber, String street, String city, String province, String country, String postalCode, LatLgn latlng, String addressWarning, String addressEditRadius) {
        super(streetNumber, street, city, province, country, postalCode, latlng, addressWarning, addressEditRadius);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(streetNumber());
        dest.writeString(street());
        dest.writeString(city());
        dest.writeString(province());
        dest.writeString(country());
        dest.writeString(postalCode());
        // writeParcelable records the LatLgn class name so readParcelable can find its CREATOR; a
        // null latlng is written as a null marker and read back as null.
        dest.writeParcelable(latlng(), flags);
        dest.writeString(addressWarning());
        dest.writeString(addressEditRadius());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
