/*
 * Holds one payment record, moves it through a Parcel and converts it to the API response type.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them, and
 * CREATOR is how Android rebuilds the object from that stream.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum
import com.lorretor.lorsazo_android.api.response.Payment as PaymentResponse

data class Payment constructor(
		val id: String,
		val paymentStatus: PaymentStatus,
		val processedTime: Long,
		val transactionInformation: List<TransactionInformation>,
		val paymentType: PaymentType,
		val amount: Long,
		val paidByAndroidPay: Boolean
) : KParcelable {

	/**
	 * Each enum is read as an int used to index values(), so the stored int is the constant's
	 * position. A value outside that range throws ArrayIndexOutOfBoundsException.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readNonNullString(),
		PaymentStatus.values()[parcel.readInt()],
		parcel.readLong(),
		parcel.readListOf(TransactionInformation.CREATOR),
		PaymentType.values()[parcel.readInt()],
		parcel.readLong(),
		parcel.readBooleanCompat()
	)

	/**
	 * Enums are mapped by constant name with valueOf, which throws IllegalArgumentException if the
	 * target enum has no constant of that name. Each transaction is converted in turn.
	 */
	fun toJava(): PaymentResponse {
		return PaymentResponse(
			id,
			ca.lorsazo.customer.payment.api.model.PaymentStatus.valueOf(paymentStatus.name),
			processedTime,
			transactionInformation.map { it.toJava() },
			ca.lorsazo.customer.features.payment.model.PaymentType.valueOf(paymentType.name),
			amount,
			paidByAndroidPay
		)
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(id)
			writeEnum(paymentStatus)
			writeLong(processedTime)
			writeTypedList(transactionInformation)
			writeEnum(paymentType)
			writeLong(amount)
			writeBooleanCompat(paidByAndroidPay)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {

			override fun createFromParcel(source: Parcel): Payment = Payment(source)

			override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
		}
	}
}
