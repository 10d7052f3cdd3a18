/*
 * Serves as the base type for parcelable card models, holding the card type, masked number and CVV
 * that subclasses share and defining value equality over those three fields. The getClass() check
 * means instances of different subclasses never compare equal, even when their fields match.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcelable;

public abstract class CreditCard implements Parcelable {


    public enum Type {VISA, MASTERCARD, AMEX, UNKNOWN}

    public String cardType;
    public String maskedNumber;
    public String cvv;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreditCard that = (CreditCard) o;

        // Each field comparison treats two nulls as equal and a null against a non-null as
        // unequal.
        if (cardType != null ? !cardType.equals(that.cardType) : that.cardType != null)
            return false;
        if (maskedNumber != null ? !maskedNumber.equals(that.maskedNumber) : that.maskedNumber != null)
            return false;
        return cvv != null ? cvv.equals(that.cvv) : that.cvv == null;

    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, which keeps hashCode consistent with equals.
        int result = cardType != null ? cardType.hashCode() : 0;
        result = 31 * result + (maskedNumber != null ? maskedNumber.hashCode() : 0);
        result = 31 * result + (cvv != null ? cvv.hashCode() : 0);
        return result;
    }
}
