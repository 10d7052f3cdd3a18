/*
 * Carries the state of an asynchronous order submission across component boundaries as a Parcel:
 * its type, status and order id, a D3SecureResponse form and the isVBV, isAVS and hasAVSFailed
 * flags. The Parcel constructor reads fields in the same order writeToParcel writes them, with
 * booleans as single bytes.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretor.lorsazo_android.api.response.D3SecureResponse;

public class OrderAsync implements Parcelable {

    public enum Status {PENDING, COMPLETED, FAILED}

    public String type;
    public Status status;
    public String orderId;
    public boolean isVBV;
    public D3SecureResponse form;
    public boolean isAVS;
    public boolean hasAVSFailed;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // The status is stored as its ordinal, with -1 for null, which cannot clash because
        // ordinals start at 0; for example, COMPLETED is written as 1 and restored as
        // Status.values()[1].
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.orderId);
        dest.writeByte(this.isVBV ? (byte) 1 : (byte) 0);
        // isAVS and hasAVSFailed are written after the form and must be read back in the same order.
        dest.writeParcelable(this.form, flags);
        dest.writeByte(this.isAVS ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasAVSFailed ? (byte) 1 : (byte) 0);
    }

    public OrderAsync(Parcel in) {
        this.type = in.readString();
        int tmpStatus = in.readInt();
        // Reordering the Status constants changes which constant a written number maps to.
        this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
        this.orderId = in.readString();
        this.isVBV = in.readByte() != 0;
        // Uses D3SecureResponse's class loader so the nested parcelable can be instantiated; a
        // null form comes back as null.
        this.form = in.readParcelable(D3SecureResponse.class.getClassLoader());
        this.isAVS = in.readByte() != 0;
        this.hasAVSFailed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderAsync> CREATOR = new Parcelable.Creator<OrderAsync>() {
        @Override
        public OrderAsync createFromParcel(Parcel source) {
            return new OrderAsync(source);
        }

        @Override
        public OrderAsync[] newArray(int size) {
            return new OrderAsync[size];
        }
    };
}
