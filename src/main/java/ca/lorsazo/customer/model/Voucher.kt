/*
 * Holds a voucher as a Parcelable data class and converts it to the Java Voucher. The parcel
 * constructor and writeToParcel must keep the same field order. The restriction is restored by
 * indexing VoucherRestrictions.values(), so reordering that enum changes what stored parcels
 * decode to.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption

import kotlin.jvm.JvmField

import com.lorretor.lorsazo_android.model.Voucher as JVoucher

data class Voucher(
    val type: String,
    val code: String,
    val isValid: Boolean,
    val savings: Long,
    val failedRestrictionType: VoucherRestrictions,
    val remainingAmountRequired: Option<Long>
) : KParcelable {
    /**
     * This reads fields in exactly the order writeToParcel writes them. An integer read for the
     * restriction that falls outside the enum's range throws ArrayIndexOutOfBoundsException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readBooleanCompat(),
        parcel.readLong(),
        VoucherRestrictions.values()[parcel.readInt()],
        parcel.readOption(Parcel::readLong)
    )

    /**
     * The match is a case-sensitive suffix check, so "SPRING_REFER" is true and "SPRING_refer" is
     * false.
     */
    fun isReferral() = code.endsWith("_REFER")

    /**
     * type has no argument in the Java object, so converting to Java and back loses it unless toKt
     * is given the key again. A None amount becomes null.
     */
    fun toJava() = JVoucher(
        code,
        isValid,
        savings,
        failedRestrictionType.name,
        remainingAmountRequired.orNull()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(code)
        parcel.writeBooleanCompat(isValid)
        parcel.writeLong(savings)
        parcel.writeEnum(failedRestrictionType)
        parcel.writeOption(remainingAmountRequired, Parcel::writeLong)
    }

    /**
     * CREATOR lets Android rebuild a Voucher through the parcel constructor.
     */
    companion object {
        // You need to use @JvmField since Parcelables are defined in Java
        @JvmField
        val CREATOR = object : Parcelable.Creator<Voucher> {
            override fun createFromParcel(parcel: Parcel) = Voucher(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Voucher>(size)
        }
    }
}
