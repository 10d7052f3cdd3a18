/*
 * Holds card details typed in for a payment, including the full number, the save preference and
 * the expiry, and carries them between components as a Parcel. writeToParcel and the Parcel
 * constructor have to keep the same field order, because fields are read back by position.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;

/**
 * Inherits equals and hashCode from CreditCard, so cardNumber, saveCard and the expiry take no
 * part in comparisons.
 */
public class CreditCardTemp extends CreditCard {

    public String cardNumber;
    public boolean saveCard;
    public int monthExp, yearExp;

    public CreditCardTemp(Parcel in) {
        cardNumber = in.readString();
        // The boolean travels as a single byte: 1 for true, 0 for false.
        saveCard = in.readByte() != 0;
        monthExp = in.readInt();
        yearExp = in.readInt();
        cardType = in.readString();
        maskedNumber = in.readString();
        cvv = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeByte((byte) (saveCard ? 1 : 0));
        dest.writeInt(monthExp);
        dest.writeInt(yearExp);
        dest.writeString(cardType);
        dest.writeString(maskedNumber);
        dest.writeString(cvv);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreditCardTemp> CREATOR = new Creator<CreditCardTemp>() {
        @Override
        public CreditCardTemp createFromParcel(Parcel in) {
            return new CreditCardTemp(in);
        }

        @Override
        public CreditCardTemp[] newArray(int size) {
            return new CreditCardTemp[size];
        }
    };
}
