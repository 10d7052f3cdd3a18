/*
 * Records the details of a payment transaction, namely its type, reference, authorization and
 * response codes, message and issuer data, and carries them as a Parcel. Only the type needs
 * encoding. The seven strings are written and read in matching order, and each may be null.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;
import android.os.Parcelable;

import ca.lorsazo.customer.features.payment.model.TransactionType;

public class TransactionInformation implements Parcelable {
    public TransactionType transactionType;
    public String referenceNumber;
    public String authCode;
    public String responseCode;
    public String isoCode;
    public String message;
    public String issuerName;
    public String issuerConfirmation;

    /**
     * Stores the arguments as given, without checks, so any of them may be null.
     */
    public TransactionInformation(TransactionType transactionType, String referenceNumber, String authCode, String responseCode, String isoCode, String message, String issuerName, String issuerConfirmation) {
        this.transactionType = transactionType;
        this.referenceNumber = referenceNumber;
        this.authCode = authCode;
        this.responseCode = responseCode;
        this.isoCode = isoCode;
        this.message = message;
        this.issuerName = issuerName;
        this.issuerConfirmation = issuerConfirmation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the type as its ordinal, with -1 marking null; for example, a type with ordinal
        // 2 is written as 2 and rebuilt as TransactionType.values()[2]. This relies on
        // TransactionType keeping its constant order between writing and reading.
        dest.writeInt(this.transactionType == null ? -1 : this.transactionType.ordinal());
        dest.writeString(this.referenceNumber);
        dest.writeString(this.authCode);
        dest.writeString(this.responseCode);
        dest.writeString(this.isoCode);
        dest.writeString(this.message);
        dest.writeString(this.issuerName);
        dest.writeString(this.issuerConfirmation);
    }

    public TransactionInformation(Parcel in) {
        int tmpTransactionType = in.readInt();
        // Any value other than -1 that falls outside the constant range throws
        // ArrayIndexOutOfBoundsException, so reading has to begin at the int written first.
        this.transactionType = tmpTransactionType == -1 ? null : TransactionType.values()[tmpTransactionType];
        this.referenceNumber = in.readString();
        this.authCode = in.readString();
        this.responseCode = in.readString();
        this.isoCode = in.readString();
        this.message = in.readString();
        this.issuerName = in.readString();
        this.issuerConfirmation = in.readString();
    }

    public static final Parcelable.Creator<TransactionInformation> CREATOR = new Parcelable.Creator<TransactionInformation>() {
        @Override
        public TransactionInformation createFromParcel(Parcel source) {
            return new TransactionInformation(source);
        }

        @Override
        public TransactionInformation[] newArray(int size) {
            return new TransactionInformation[size];
        }
    };
}
