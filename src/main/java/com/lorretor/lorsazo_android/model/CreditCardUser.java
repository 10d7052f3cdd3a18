/*
 * Represents a card stored on the customer's account, identified by cardId and token, and converts
 * it to the customer module's CreditCard model through toKt. The public constructor fills every
 * field except cvv, which stays null until it is set. The Parcel constructor restores all fields,
 * cvv included, in the order writeToParcel writes them. equals and hashCode replace the parent's
 * versions and are built on the same five fields.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;

import ca.lorsazo.customer.features.payment.model.CreditCardType;
import ca.lorsazo.customer.features.payment.model.Currency;

public class CreditCardUser extends CreditCard {

    public String cardId;
    public boolean validated;
    public String createdTime;
    public String token;
    public String currency;

    public CreditCardUser(String cardId, boolean validated, String createdTime, String token, String currency, String maskedNumber, String cardType) {
        this.cardId = cardId;
        this.validated = validated;
        this.createdTime = createdTime;
        this.currency = currency;
        this.token = token;
        this.maskedNumber = maskedNumber;
        this.cardType = cardType;
    }

    /**
     * Compares cardId, validated, createdTime, token and currency without null guards, so these
     * have to be non-null; cardType, maskedNumber and cvv are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreditCardUser that = (CreditCardUser) o;

        if (validated != that.validated) return false;
        if (!cardId.equals(that.cardId)) return false;
        if (!createdTime.equals(that.createdTime)) return false;
        if (!token.equals(that.token)) return false;
        return currency.equals(that.currency);

    }

    @Override
    public int hashCode() {
        int result = cardId.hashCode();
        result = 31 * result + (validated ? 1 : 0);
        result = 31 * result + createdTime.hashCode();
        result = 31 * result + token.hashCode();
        result = 31 * result + currency.hashCode();
        return result;
    }

    public ca.lorsazo.customer.model.CreditCard toKt() {
        // cardType and currency have to match enum constant names exactly, or valueOf throws
        // IllegalArgumentException. createdTime has to parse as a decimal long, so "1700" becomes
        // 1700L and any non-numeric text makes Long.valueOf throw NumberFormatException.
        return new ca.lorsazo.customer.model.CreditCard(cardId, token, CreditCardType.valueOf(cardType), Currency.valueOf(currency), maskedNumber, validated, Long.valueOf(createdTime));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeByte((byte) (validated ? 1 : 0));
        dest.writeString(createdTime);
        dest.writeString(token);
        dest.writeString(cardType);
        dest.writeString(maskedNumber);
        // A null cvv goes through writeString and comes back as null from readString.
        dest.writeString(cvv);
        dest.writeString(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field on one side only
     * would shift every later value.
     */
    public CreditCardUser(Parcel in) {
        cardId = in.readString();
        validated = in.readByte() != 0;
        createdTime = in.readString();
        token = in.readString();
        cardType = in.readString();
        maskedNumber = in.readString();
        cvv = in.readString();
        currency = in.readString();
    }

    public static final Creator<CreditCardUser> CREATOR = new Creator<CreditCardUser>() {
        @Override
        public CreditCardUser createFromParcel(Parcel in) {
            return new CreditCardUser(in);
        }

        @Override
        public CreditCardUser[] newArray(int size) {
            return new CreditCardUser[size];
        }
    };
}
