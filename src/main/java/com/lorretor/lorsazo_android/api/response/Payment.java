/*
 * Holds one payment record and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor form a matched pair that must handle the same fields in
 * the same order. Nullable enums are encoded as their ordinal, with -1 standing for null. Two
 * helpers read derived facts from the stored data: the first transaction of completion type, and
 * whether the payment was made with Android Pay, with null counted as false.
 */
package com.lorretor.lorsazo_android.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import ca.lorsazo.customer.features.payment.model.PaymentType;
import ca.lorsazo.customer.payment.api.model.PaymentStatus;
import ca.lorsazo.customer.payment.api.model.TransactionType;
import ca.lorsazo.customer.payment.api.model.legacy.TransactionInformation;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

public class Payment implements Parcelable
{
    public long amount;
    public String id;
    /**
     * Boxed so it can be absent; callers should use isPaidByAndroidPay to get a plain answer.
     */
    public Boolean paidByAndroidPay;
    public PaymentStatus paymentStatus;
    public PaymentType paymentType;
    public long processedTime;
    public List<TransactionInformation> transactionInformation;
    public static final Creator<Payment> CREATOR;
    
    public Payment(final String id , final PaymentStatus paymentStatus , final long processedTime , final List<TransactionInformation> transactionInformation , final PaymentType paymentType , final long amount , final Boolean paidByAndroidPay) {
        super();
        this.id = id;
        this.paymentStatus = paymentStatus;
        this.processedTime = processedTime;
        this.transactionInformation = transactionInformation;
        this.paymentType = paymentType;
        this.amount = amount;
        this.paidByAndroidPay = paidByAndroidPay;
    }
    
    /**
     * Reads fields in exactly the order writeToParcel writes them; reading a field out of order
     * would shift every later value.
     */
    public Payment (final Parcel in) {
        super();
        this.id = in.readString();
        final int tmpPaymentStatus2 = in.readInt();
        // The ordinal is looked up in the same enum's values(), so a written 2 comes back as the
        // third constant, and -1 comes back as null.
        this.paymentStatus = ((tmpPaymentStatus2 == -1) ? null : PaymentStatus.values()[tmpPaymentStatus2]);
        this.processedTime = in.readLong();
        this.transactionInformation = in.createTypedArrayList(TransactionInformation.CREATOR);
        final int tmpPaymentType2 = in.readInt();
        this.paymentType = ((tmpPaymentType2 == -1) ? null : PaymentType.values()[tmpPaymentType2]);
        this.amount = in.readLong();
        // A null flag was written as 0, so it comes back as false rather than null.
        this.paidByAndroidPay = (in.readByte() != 0);
    }
    
    public Optional<TransactionInformation> getCompletedTransactionInformation() {
        // Walks the list in order and keeps the first entry whose type is COMPLETION; if no entry
        // matches, the Optional is empty.
        return Stream.of(this.transactionInformation).filter(information -> information.getTransactionType() == TransactionType.COMPLETION).findFirst();
    }
    
    public boolean isPaidByAndroidPay() {
        // Treats a missing flag as false, so a payment with no recorded value reports that it was
        // not paid by Android Pay.
        return Optional.ofNullable(this.paidByAndroidPay).orElse(false);
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        // Null is written as -1, which no ordinal can take, so the reader can tell it apart from
        // the first constant.
        dest.writeInt((this.paymentStatus == null) ? -1 : this.paymentStatus.ordinal());
        dest.writeLong(this.processedTime);
        // Written after processedTime and before paymentType, matching where the Parcel
        // constructor calls createTypedArrayList.
        dest.writeTypedList(this.transactionInformation);
        dest.writeInt((this.paymentType == null) ? -1 : this.paymentType.ordinal());
        dest.writeLong(this.amount);
        // Goes through isPaidByAndroidPay, so a null flag is stored as 0.
        dest.writeByte((byte)(this.isPaidByAndroidPay() ? 1 : 0));
    }
    
    static {
        // This is the factory Android uses to rebuild Payment objects from a Parcel; each instance
        // is built through the Parcel constructor.
        CREATOR = new Creator<Payment>() {
            public Payment createFromParcel(final Parcel in) {
                return new Payment(in);
            }
            
            public Payment[] newArray(final int size) {
                return new Payment[size];
            }
        };
    }
}
