/*
 * Holds the full details of one order and converts it to and from an Android Parcel. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor reads them back in that same
 * order. Nested parcelable objects are written inline and rebuilt through their own CREATOR. Enums
 * are read back as Int indexes into values(), and each Option field uses a writeOption/readOption
 * pair. Any field added or moved must change both sides at the same position.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import org.threeten.bp.ZonedDateTime

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor field, including
 * the lists and Option values.
 */
data class OrderDetailed(
    val id: String,
    val number: Int,
    val total: Long,
    val type: OrderType,
    val status: OrderStatus,
    val information: OrderInformation,
    val restaurant: OrderRestaurant,
    val createdAt: ZonedDateTime,
    val acceptedAt: Option<ZonedDateTime>,
    val method: String,
    val tip: Long,
    val isOrderTrackerComplete: Boolean,
    val courierName: Option<String>,
    val requestedFor: Option<ZonedDateTime>,
    val lineItems: List<PurchaseItem>,
    val centsSubtotal: Long,
    val availableCredits: Long,
    val centsTotalAfterCredits: Long,
    val deliveryFee: Long,
    val taxes: List<Taxes>,
    val vouchers: List<Voucher>,
    val foodHandler: Option<String>,
    val payments: List<Payment>,
    val verificationRequiredForPaymentTypes: List<String>,
    val savings: List<Saving>,
    val form: Option<D3SecureResponse>,
    val messages: List<CartMessage>,
    val offers: List<Offers>,
    val orderStatusChangeReason: Option<RejectedReason>,
    val alcoholDelivery: Boolean
) : KParcelable {
    /**
     * A Parcel stores no field names, so each read here must match the type and position of the
     * matching write in writeToParcel; one mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readInt(),
        parcel.readLong(),
        OrderType.values()[parcel.readInt()],
        OrderStatus.values()[parcel.readInt()],
        OrderInformation.CREATOR.createFromParcel(parcel),
        OrderRestaurant.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as ZonedDateTime,
        parcel.readOption { parcel.readSerializable() as ZonedDateTime },
        parcel.readNonNullString(),
        parcel.readLong(),
        parcel.readBooleanCompat(),
        parcel.readOption { parcel.readNonNullString() },
        parcel.readOption { parcel.readSerializable() as ZonedDateTime },
        parcel.readListOf(PurchaseItem.CREATOR),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readListOf(Taxes.CREATOR),
        parcel.readListOf(Voucher.CREATOR),
        parcel.readOption { parcel.readNonNullString() },
        parcel.readListOf(Payment.CREATOR),
        parcel.createStringArrayList()!!,
        parcel.readListOf(Saving.CREATOR),
        parcel.readOption { D3SecureResponse.CREATOR.createFromParcel(parcel) },
        parcel.readListOf(CartMessage.CREATOR),
        parcel.readListOf(Offers.CREATOR),
        parcel.readOption { RejectedReason.values()[parcel.readInt()] },
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(number)
        parcel.writeLong(total)
        parcel.writeEnum(type)
        parcel.writeEnum(status)
        // Writes the nested object's fields straight into this parcel, so information and
        // restaurant must be non-null and are read back at this exact position.
        information.writeToParcel(parcel, flags)
        restaurant.writeToParcel(parcel, flags)
        parcel.writeSerializable(createdAt)
        // Each writeOption must sit at the same position as its readOption, and the lambda's write
        // must match what the reader's lambda reads.
        parcel.writeOption(acceptedAt) {
            parcel.writeSerializable(it)
        }
        parcel.writeString(method)
        parcel.writeLong(tip)
        parcel.writeBooleanCompat(isOrderTrackerComplete)
        parcel.writeOption(courierName) {
            parcel.writeString(it)
        }
        parcel.writeOption(requestedFor) { parcel.writeSerializable(it) }
        // Typed lists pair with readListOf and the element's CREATOR at the same position in the
        // constructor.
        parcel.writeTypedList(lineItems)
        parcel.writeLong(centsSubtotal)
        parcel.writeLong(availableCredits)
        parcel.writeLong(centsTotalAfterCredits)
        parcel.writeLong(deliveryFee)
        parcel.writeTypedList(taxes)
        parcel.writeTypedList(vouchers)
        parcel.writeOption(foodHandler) { parcel.writeString(it) }
        parcel.writeTypedList(payments)
        parcel.writeStringList(verificationRequiredForPaymentTypes)
        parcel.writeTypedList(savings)
        // The form is written inline like information, and the constructor rebuilds it with
        // D3SecureResponse.CREATOR.
        parcel.writeOption(form) { it.writeToParcel(parcel, flags) }
        parcel.writeTypedList(messages)
        parcel.writeTypedList(offers)
        parcel.writeOption(orderStatusChangeReason) {
            parcel.writeEnum(it)
        }
        parcel.writeBooleanCompat(alcoholDelivery)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailed> = object : Parcelable.Creator<OrderDetailed> {
            override fun createFromParcel(source: Parcel): OrderDetailed {
                return OrderDetailed(source)
            }

            override fun newArray(size: Int): Array<OrderDetailed?> {
                // Returns an array of the requested size with every slot null, for the framework
                // to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
