/*
 * Saved user address that adds a server id, a default flag and a boolean named safe to
 * BasicAddress. Parcelling reuses the superclass's createFromParcel and writeToParcel, then
 * appends the three extra fields in the same order on both sides. Equality and hashing use only id
 * and address1. toKt maps the address to the Kotlin Address model with defaults for missing enums,
 * and the nested Gson deserializer builds instances from server JSON.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.lorsazo.customer.core_rx.ArrowKt;
import ca.lorsazo.customer.features.address.model.Address;
import ca.lorsazo.customer.features.address.model.AddressKt;
import ca.lorsazo.customer.shim.Coordinates;
import ca.lorsazo.customer.features.address.model.EditRadius;
import ca.lorsazo.customer.features.address.model.Warning;

import com.annimon.stream.Optional;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class UserAddress extends BasicAddress {

    /**
     * Defaults to true and is overwritten only by the parcel read; the deserializer and the copy
     * constructor leave it true.
     */
    public boolean safe = true;
    public String id;
    public boolean isDefault;

    /**
     * Leaves every field unset; the deserializer fills them in afterwards.
     */
    public UserAddress() {
    }

    /**
     * Delegates to the overridden createFromParcel, so superclass fields are read before id,
     * isDefault and safe.
     */
    public UserAddress(Parcel in) {
        createFromParcel(in);
    }

    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel source) {
            return new UserAddress(source);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    /**
     * Copies location fields from a BasicAddress and sets address1. address2, postal code and
     * special instructions are not copied, and isDefault stays false.
     */
    public UserAddress(BasicAddress address, String id) {
        this.id = id;
        this.city = address.city;
        this.province = address.province;
        this.latLng = address.latLng;
        this.accuracy = address.accuracy;
        this.useLatLongAddress = address.useLatLongAddress;

        // Use the first comma-separated part of the display address as address1
        String displayAddress = address.getDisplayAddress();

        if (displayAddress != null && !displayAddress.isEmpty()) {
            // Splitting "12 Main St, Springfield" gives "12 Main St" after the trim; a display
            // address with no comma is used whole.
            String[] addressArr = displayAddress.split(",");
            if (addressArr.length > 0) {
                this.address1 = addressArr[0].trim();
            }
        } else {
            this.address1 = address.address1;
        }
    }

    /**
     * Full constructor; the shared fields go to BasicAddress, and safe keeps its default of true.
     */
    public UserAddress(final String address1, final String address2, final String city, final String province, final String postalCode,
                       final String specialInstructions, final LatLng latLng, final Accuracy accuracy,
                       final boolean isTemporaryAddress, final AddressWarning addressWarning,
                       final AddressEditRadius addressEditRadius, final boolean useLatLongAddress,
                       final String id, final boolean isDefault) {
        super(address1, address2, city, province, postalCode, specialInstructions, latLng, accuracy,
                isTemporaryAddress, addressWarning, addressEditRadius, useLatLongAddress);


        this.id = id;
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void createFromParcel(Parcel in) {
        super.createFromParcel(in);
        // Order here must match writeToParcel: id, then isDefault, then safe, each flag as one
        // byte.
        this.id = in.readString();
        this.isDefault = in.readByte() != 0;
        this.safe = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeByte((byte) (this.isDefault ? 1 : 0));
        dest.writeByte((byte) (this.safe ? 1 : 0));
    }

    /**
     * Two addresses are equal when both id and address1 match, even if city, coordinates or
     * instructions differ.
     */
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof UserAddress)) {
            return false;
        }
        final UserAddress newAddress = (UserAddress) o;
        return this.id.equals(newAddress.id) && this.address1.equals(newAddress.address1);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals with the 31 multiplier; a null field contributes
        // 0, so hashing never throws.
        int result = id != null ? id.hashCode() : 0;
        return 31 * result + (address1 != null ? address1.hashCode() : 0);
    }

    /**
     * A null latLng maps to null coordinates. Null accuracy, edit radius and warning default to
     * ACCURATE, NONE and NONE. Non-null enums are mapped by constant name, so the Kotlin enums
     * must share those names.
     */
    public Address toKt() {
        return new Address(
                this.id,
                this.address1,
                this.city,
                this.province,
                this.postalCode,
                this.specialInstructions,
                Optional.ofNullable(this.latLng).map(location -> new Coordinates(location.latitude, location.longitude)).orElse(null),
                this.address,
                this.isTemporaryAddress,
                this.useLatLongAddress,
                this.accuracy != null ? ca.lorsazo.customer.features.address.model.Accuracy.valueOf(this.accuracy.name()) : ca.lorsazo.customer.features.address.model.Accuracy.ACCURATE,
                this.addressEditRadius != null ? ca.lorsazo.customer.features.address.model.AddressEditRadius.valueOf(this.addressEditRadius.name()) : ca.lorsazo.customer.features.address.model.AddressEditRadius.NONE,
                this.addressWarning != null ? ca.lorsazo.customer.features.address.model.AddressWarning.valueOf(this.addressWarning.name()) : ca.lorsazo.customer.features.address.model.AddressWarning.NONE
        );
    }


    /**
     * Every key except "address" and "specialInstructions" is read without a presence check. A
     * missing key makes get return
     * null, and the following getAs call throws. A JSON null value throws from getAs as well.
     */
    public static class UserAddressDeserializer implements JsonDeserializer<UserAddress> {
        /**
         * JSON key names the deserializer reads; address2 is declared but not read below.
         */
        private static final String JSON_KEY_ID = "id";
        private static final String JSON_KEY_CITY = "city";
        private static final String JSON_KEY_PROVINCE = "province";
        private static final String JSON_KEY_LATITUDE = "latitude";
        private static final String JSON_KEY_LONGITUDE = "longitude";
        private static final String JSON_KEY_ACCURACY = "accuracy";
        private static final String JSON_KEY_POSTAL_CODE = "postalCode";
        private static final String JSON_KEY_SPECIAL_INSTRUCTIONS = "specialInstructions";
        private static final String JSON_KEY_USE_LATLONG_ADDRESS = "useLatLongAddress";

        private static final String JSON_KEY_ADDRESS = "address";
        private static final String JSON_KEY_ADDRESS_LINE_ONE = "address1";
        private static final String JSON_KEY_ADDRESS_LINE_TWO = "address2";

        @Override
        public UserAddress deserialize(JsonElement json,
                                       Type typeOfT,
                                       JsonDeserializationContext context) throws JsonParseException {
            final UserAddress newAddress = new UserAddress();
            final JsonObject jsonObject = json.getAsJsonObject();

            newAddress.id = jsonObject.get(JSON_KEY_ID).getAsString();
            newAddress.city = jsonObject.get(JSON_KEY_CITY).getAsString();
            newAddress.province = jsonObject.get(JSON_KEY_PROVINCE).getAsString();
            // Both coordinates must be present as numbers or the call throws before the address is
            // built.
            newAddress.latLng = new LatLng(jsonObject.get(JSON_KEY_LATITUDE).getAsDouble(), jsonObject.get(JSON_KEY_LONGITUDE).getAsDouble());
            // Accuracy.valueOf throws IllegalArgumentException for a name the enum does not
            // define.
            newAddress.accuracy = Accuracy.valueOf(jsonObject.get(JSON_KEY_ACCURACY).getAsString());
            newAddress.useLatLongAddress = jsonObject.get(JSON_KEY_USE_LATLONG_ADDRESS).getAsBoolean();
            final JsonElement specialInstructions = jsonObject.get(JSON_KEY_SPECIAL_INSTRUCTIONS);
            // Unlike the other keys, an absent or JSON-null specialInstructions becomes null
            // instead of throwing.
            newAddress.specialInstructions = specialInstructions != null && !specialInstructions.isJsonNull() ? specialInstructions.getAsString() : null;
            newAddress.postalCode = jsonObject.get(JSON_KEY_POSTAL_CODE).getAsString();
            // An absent "address" key yields an empty string, which sends control to the address1
            // branch below.
            newAddress.address = Optional.ofNullable(jsonObject.get(JSON_KEY_ADDRESS)).map(JsonElement::getAsString).orElse("");

            // Derive address1 from the full address when it is present
            if (!TextUtils.isEmpty(newAddress.address)) {
                String address = newAddress.address;
                // With a full address, address1 becomes the short form returned by
                // getShortAddressFromFullAddress, and the JSON address1 key is ignored.
                String shortAddressFromFullAddress = AddressKt.getShortAddressFromFullAddress(ArrowKt.toOption(Optional.of(address)));
                newAddress.address1 = shortAddressFromFullAddress;
            } else {
                // Only reached when address is empty, so the address1 key is then required.
                newAddress.address1 = jsonObject.get(JSON_KEY_ADDRESS_LINE_ONE).getAsString();
            }

            return newAddress;
        }
    }


}
