/*
 * Holds a customer's refer-a-friend offer, made of the customer id, a minimum subtotal and a
 * savings amount as longs, and converts it to the profile module's ReferAFriend model through
 * toKt. It is parceled field by field, and the Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferAFriend implements Parcelable {
    public String customerId;
    public long minimumSubtotal;
    public long savings;

    /**
     * Leaves customerId null and both amounts at 0 until the fields are assigned.
     */
    public ReferAFriend() {
    }

    public ReferAFriend(String customerId, long minimumSubtotal, long savings) {
        this.customerId = customerId;
        this.minimumSubtotal = minimumSubtotal;
        this.savings = savings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ca.lorsazo.customer.features.profile.model.ReferAFriend toKt() {
        // Passes the three values through unchanged, so the amounts keep whatever units the caller
        // stored.
        return new ca.lorsazo.customer.features.profile.model.ReferAFriend(customerId, minimumSubtotal, savings);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeLong(this.minimumSubtotal);
        dest.writeLong(this.savings);
    }

    public ReferAFriend(Parcel in) {
        this.customerId = in.readString();
        this.minimumSubtotal = in.readLong();
        this.savings = in.readLong();
    }

    public static final Creator<ReferAFriend> CREATOR = new Creator<ReferAFriend>() {
        @Override
        public ReferAFriend createFromParcel(Parcel source) {
            return new ReferAFriend(source);
        }

        @Override
        public ReferAFriend[] newArray(int size) {
            return new ReferAFriend[size];
        }
    };
}
