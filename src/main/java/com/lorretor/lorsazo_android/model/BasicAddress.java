/*
 * Carries a delivery address, its coordinates and its service flags (accuracy, address warning,
 * edit radius, temporary flag), and moves it between Android components as a Parcelable. Each
 * constructor fills a different subset of fields: one derives the display address, another maps
 * server warning and radius strings onto enums with NONE as the fallback, and another copies every
 * value as given. writeToParcel and createFromParcel write and read the fields in exactly the same
 * sequence, with enums sent as their names so a null enum survives the round trip. The display
 * helpers join the parts with ", ".
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class BasicAddress implements Parcelable {
    /**
     * Android calls this to rebuild instances from a Parcel, which goes through the Parcel
     * constructor and so through createFromParcel.
     */
    public static final Parcelable.Creator<BasicAddress> CREATOR = new Parcelable.Creator<BasicAddress>() {
        @Override
        public BasicAddress createFromParcel(Parcel source) {
            return new BasicAddress(source); }
        @Override
        public BasicAddress[] newArray(int size) {
            return new BasicAddress[size];
        }
    };
    /**
     * Text parts default to empty strings, while city, province, address, address1 and placeId
     * stay null until a constructor or the parcel sets them.
     */
    public String streetNumber = "";
    public String street = "";
    public String city;
    public String province;
    public String postalCode = "";
    public String specialInstructions = "";
    public String address;
    public String address1;
    public String placeId;
    public LatLng latLng;
    public Accuracy accuracy = Accuracy.ACCURATE;
    public boolean useLatLongAddress;
    public AddressWarning addressWarning;
    public AddressEditRadius addressEditRadius;
    public boolean isTemporaryAddress = false;

    public BasicAddress() {
    }

    /**
     * Sets only address1, city and province; address stays null and the other text parts keep
     * their empty defaults.
     */
    public BasicAddress(String address, String city, String province) {
        this.address1 = address;
        this.city = city;
        this.province = province;
    }

    public BasicAddress(String streetNumber, String street, String address, String city, String province,
                        String postalCode, LatLng latLng, Accuracy accuracy, boolean useLatLongAddress
    ) {
        this.streetNumber = streetNumber;
        this.street = street;
        this.address1 = address;
        this.city = city;
        this.province = province;
        this.postalCode = postalCode;
        this.latLng = latLng;
        this.accuracy = accuracy;
        this.useLatLongAddress = useLatLongAddress;
        // Runs after address1, city and province are assigned; for example "12 Main St",
        // "Springfield", "ON" gives "12 Main St, Springfield, ON".
        this.address = getDisplayAddress();
    }

    public BasicAddress(String streetNumber, String street, String city, String province, String postalCode,
                        LatLng latLng, String addressWarning, String addressEditRadius) {
        // For example streetNumber "12" and street "Main St" give address1 "12 Main St"; address
        // is left null and accuracy keeps its ACCURATE default.
        this.address1 = streetNumber + " " + street;
        this.streetNumber = streetNumber;
        this.street = street;
        this.city = city;
        this.province = province;
        this.postalCode = postalCode;
        this.latLng = latLng;

        // Only the two exact warning strings map to a warning; any other string becomes NONE.
        switch (addressWarning) {
            case "INVALID_RANGE":
                this.addressWarning = AddressWarning.INVALID_RANGE;
                break;

            case "INVALID_BUILDING_NUMBER":
                this.addressWarning = AddressWarning.INVALID_BUILDING_NUMBER;
                break;

            default:
                this.addressWarning = AddressWarning.NONE;
                break;
        }

        // For example "SHORT" maps to SHORT with radius 500; unrecognized strings give NONE with
        // radius 0.
        switch (addressEditRadius) {
            case "SHORT":
                this.addressEditRadius = AddressEditRadius.SHORT;
                break;

            case "LONG":
                this.addressEditRadius = AddressEditRadius.LONG;
                break;

            default:
                this.addressEditRadius = AddressEditRadius.NONE;
                break;
        }
    }

    /**
     * Copies every argument as given; streetNumber and street keep their empty-string defaults,
     * and placeId stays null.
     */
    public BasicAddress(String address1, String address, String city, String province, String postalCode,
                        String specialInstructions, LatLng latLng, Accuracy accuracy, boolean useLatLongAddress,
                        AddressWarning warning, AddressEditRadius radius, boolean isTemporary) {
        this.address1 = address1;
        this.address = address;
        this.city = city;
        this.province = province;
        this.postalCode = postalCode;
        this.specialInstructions = specialInstructions;
        this.latLng = latLng;
        this.accuracy = accuracy;
        this.useLatLongAddress = useLatLongAddress;
        this.addressWarning = warning;
        this.addressEditRadius = radius;
        this.isTemporaryAddress = isTemporary;
    }

    public BasicAddress(Parcel in) {
        createFromParcel(in);
    }

    /**
     * Parcel data carries no field names and is read in sequence, so this order must match
     * writeToParcel exactly; any reordering would assign values to the wrong fields.
     */
    public void createFromParcel(Parcel source) {
        this.streetNumber = source.readString();
        this.street = source.readString();
        this.address1 = source.readString();
        this.city = source.readString();
        this.province = source.readString();
        this.placeId = source.readString();
        this.postalCode = source.readString();
        this.latLng = source.readParcelable(LatLng.class.getClassLoader());
        // The boolean travels as a byte, and any nonzero value reads as true.
        this.useLatLongAddress = source.readByte() != 0;
        this.specialInstructions = source.readString();
        this.addressWarning = readEnumToParcel(source, AddressWarning.class);
        this.accuracy = readEnumToParcel(source, Accuracy.class);
        this.addressEditRadius = readEnumToParcel(source, AddressEditRadius.class);
        this.isTemporaryAddress = source.readByte() != 0;
        this.address = source.readString();
    }

    /**
     * A null name gives back a null enum; a name that matches no constant makes Enum.valueOf throw
     * IllegalArgumentException.
     */
    private static <T extends Enum<T>> T readEnumToParcel(Parcel source, Class<T> tClass) {
        String name = source.readString();
        return name == null ? null : Enum.valueOf(tClass, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.streetNumber);
        dest.writeString(this.street);
        dest.writeString(this.address1);
        dest.writeString(this.city);
        dest.writeString(this.province);
        dest.writeString(this.placeId);
        dest.writeString(this.postalCode);
        dest.writeParcelable(this.latLng, 0);
        // Written as 1 or 0 because this method writes booleans as bytes, matching the readByte in
        // createFromParcel.
        dest.writeByte((byte) (this.useLatLongAddress ? 1 : 0));
        dest.writeString(this.specialInstructions);
        writeEnumToParcel(dest, this.addressWarning);
        writeEnumToParcel(dest, this.accuracy);
        writeEnumToParcel(dest, this.addressEditRadius);
        dest.writeByte((byte) (this.isTemporaryAddress ? 1 : 0));
        dest.writeString(this.address);
    }

    /**
     * Writes the constant's name, or a null string for a null value, which readEnumToParcel turns
     * back into null.
     */
    private static void writeEnumToParcel(Parcel dest, Enum flags) {
        dest.writeString(flags == null ? null : flags.name());
    }

    /**
     * String concatenation prints any null part as "null".
     */
    public String getDisplayAddress() {
        return address1 + ", " + city + ", " + province;
    }

    public String getDisplayCityProv() {
        return city + ", " + province;
    }

    public enum Accuracy {
        ACCURATE,
        INACCURATE,
        UNSURE,
    }

    public enum AddressWarning {
        NONE,
        INVALID_RANGE,
        INVALID_BUILDING_NUMBER,
    }

    public enum AddressEditRadius {
        NONE(0),// Address edits are turned off in this area
        SHORT(500), // Address can be edited within 500m zone
        LONG(1500);// Address can be edited within 1500m zone


        /**
         * Fixed for each constant by its constructor argument.
         */
        public final int radius;

        AddressEditRadius(int radius) {

            this.radius = radius;
        }

    }
}
