/*
 * Immutable value for a geocoded address: string parts, a nested LatLgn coordinate pair and two
 * further strings. JSON reading goes through the typeAdapter methods, and parceling through
 * AutoValue_Geocode.
 */
package com.lorretor.lorsazo_android.api.response;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Geocode implements Parcelable {

    public abstract String streetNumber();

    public abstract String street();

    public abstract String city();

    public abstract String province();

    public abstract String country();

    public abstract String postalCode();

    public abstract LatLgn latlng();

    public abstract String addressWarning();

    public abstract String addressEditRadius();

    public static TypeAdapter typeAdapter(Gson gson) {
        return new $AutoValue_Geocode.GsonTypeAdapter(gson);
    }

    /**
     * Nested coordinate pair with boxed Double fields and its own Gson adapter, listed separately
     * in AutoValueGsonAdapterFactory's lookup.
     */
    @AutoValue
    public abstract static class LatLgn implements Parcelable {

        public abstract Double lat();

        public abstract Double lng();

        public static TypeAdapter typeAdapter(Gson gson) {
            return new $AutoValue_Geocode_LatLgn.GsonTypeAdapter(gson);
        }
    }
}
