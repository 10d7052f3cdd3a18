/*
 * Holds a fully detailed order and moves it across Android Parcels by hand. The order includes
 * money amounts, timestamps, line items, taxes, payments, savings, messages, offers, an optional
 * form and an optional status-change reason. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always be
 * changed together. Lists are written as a count followed by their elements, and the nullable form
 * and reason are preceded by a 1/0 presence flag. paymentType is derived from
 * successfulPaymentMethod, which keeps only completed payments.
 */
package ca.lorsazo.customer.features.order.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.features.checkout.model.PurchaseItem
import ca.lorsazo.customer.features.checkout.model.Voucher
import ca.lorsazo.customer.features.payment.model.Payment
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.restaurantoffers.model.Saving
import ca.lorsazo.customer.payment.api.model.PaymentStatus
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.order.Taxes
import ca.lorsazo.customer.shim.restaurant.Offers

import java.time.ZonedDateTime

data class OrderDetailed(
    val id: String,
    val number: Int,
    val total: Long,
    val type: OrderType,
    val status: OrderStatus,
    val information: OrderInformation,
    val restaurant: OrderRestaurant,
    val createdAtMilli: Long,
    val acceptedAt: ZonedDateTime?,
    val method: String?,
    val tip: Long,
    val isOrderTrackerComplete: Boolean,
    val courierName: String?,
    val requestedFor: ZonedDateTime?,
    val lineItems: List<PurchaseItem>,
    val centsSubtotal: Long,
    val availableCredits: Long,
    val centsTotalAfterCredits: Long,
    val availableCorporateCredits: Long,
    val deliveryFee: Long,
    val taxes: List<Taxes>,
    val taxesAndFeesDetails: TaxesAndFeesDetails?,
    val vouchers: List<Voucher>,
    val foodHandler: String?,
    val payments: List<ca.lorsazo.customer.features.payment.model.Payment>,
    val verificationRequiredForPaymentTypes: List<String>,
    val savings: List<Saving>,
    val form: D3SecureResponse?,
    val messages: List<CartMessage>,
    val offers: List<Offers>,
    val orderStatusChangeReason: RejectedReason?,
    val alcoholDelivery: Boolean
) : Parcelable {

    /**
     * Takes the type of the first completed payment, or null when none is completed. For example,
     * payments [A not completed, B completed] give B's type.
     */
    val paymentType: PaymentType?
        get() = successfulPaymentMethod.map { it.paymentType }.firstOrNull()

    /**
     * Recomputed on every access and keeps the order of payments, so paymentType depends on that
     * order.
     */
    val successfulPaymentMethod: List<ca.lorsazo.customer.features.payment.model.Payment>
        get() {
            return this.payments.filter { it.paymentStatus == PaymentStatus.COMPLETED }
        }

    /**
     * The sequence of writes below is the wire format; inserting, removing or reordering one write
     * shifts every later read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(number)
        parcel.writeLong(total)
        // Enums travel by name and are rebuilt with valueOf, so renaming a constant makes valueOf
        // throw IllegalArgumentException when an older parcel is read.
        parcel.writeString(type.name)
        parcel.writeString(status.name)
        // Nested objects are written inline with no null flag or class name, so the reader must
        // call the matching CREATOR directly.
        information.writeToParcel(parcel, flags)
        restaurant.writeToParcel(parcel, flags)
        parcel.writeLong(createdAtMilli)
        // ZonedDateTime is Serializable; a null value is written and read back as null.
        parcel.writeSerializable(acceptedAt)
        parcel.writeString(method)
        parcel.writeLong(tip)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if(isOrderTrackerComplete) 1 else 0)
        parcel.writeString(courierName)
        parcel.writeSerializable(requestedFor)
        // The count comes first so the reader knows how many PurchaseItem records follow; each
        // item is written inline without its class name.
        parcel.writeInt(lineItems.size)
        lineItems.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(centsSubtotal)
        parcel.writeLong(availableCredits)
        parcel.writeLong(centsTotalAfterCredits)
        parcel.writeLong(availableCorporateCredits)
        parcel.writeLong(deliveryFee)
        parcel.writeInt(taxes.size)
        // writeParcelable also records the class name, which is why the reader uses readParcelable
        // with a class loader here, unlike the inline lists.
        taxes.forEach { parcel.writeParcelable(it, flags) }
        // Nullable; writeParcelable records a null marker, and readParcelable returns null for it.
        parcel.writeParcelable(taxesAndFeesDetails, flags)
        parcel.writeInt(vouchers.size)
        vouchers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(foodHandler)
        parcel.writeInt(payments.size)
        payments.forEach { it.writeToParcel(parcel, flags) }
        // Written with its own length prefix and read back with createStringArrayList.
        parcel.writeStringList(verificationRequiredForPaymentTypes)
        parcel.writeInt(savings.size)
        savings.forEach { it.writeToParcel(parcel, flags) }
        // The presence flag is needed because writeToParcel cannot be called on a null form; the
        // reader checks it before reading a D3SecureResponse.
        if (form != null) {
            parcel.writeInt(1)
            form.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(messages.size)
        messages.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(offers.size)
        offers.forEach { parcel.writeParcelable(it, flags) }
        // Same 1/0 flag scheme, followed by the enum name only when a reason exists.
        if (orderStatusChangeReason != null) {
            parcel.writeInt(1)
            parcel.writeString(orderStatusChangeReason.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if(alcoholDelivery) 1 else 0)
    }

    /**
     * Returning 0 declares no special objects, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailed> = object : Parcelable.Creator<OrderDetailed> {
            // Reads mirror writeToParcel step by step. Each (0 until n).map reads exactly n
            // elements, so a count of 0 yields an empty list. The !! on id, the enum names and the
            // string list holds because the writer only writes non-null values there.
            override fun createFromParcel(parcel: Parcel) = OrderDetailed(
                id = parcel.readString()!!,
                number = parcel.readInt(),
                total = parcel.readLong(),
                type = OrderType.valueOf(parcel.readString()!!),
                status = OrderStatus.valueOf(parcel.readString()!!),
                information = OrderInformation.CREATOR.createFromParcel(parcel),
                restaurant = OrderRestaurant.CREATOR.createFromParcel(parcel),
                createdAtMilli = parcel.readLong(),
                acceptedAt = parcel.readSerializable() as ZonedDateTime?,
                method = parcel.readString(),
                tip = parcel.readLong(),
                isOrderTrackerComplete = parcel.readInt() != 0,
                courierName = parcel.readString(),
                requestedFor = parcel.readSerializable() as ZonedDateTime?,
                lineItems = (0 until parcel.readInt())
                    .map { parcelableCreator<PurchaseItem>().createFromParcel(parcel) },
                centsSubtotal = parcel.readLong(),
                availableCredits = parcel.readLong(),
                centsTotalAfterCredits = parcel.readLong(),
                availableCorporateCredits = parcel.readLong(),
                deliveryFee = parcel.readLong(),
                taxes = (0 until parcel.readInt())
                    .map { parcel.readParcelable<Taxes>(OrderDetailed::class.java.classLoader) as Taxes },
                taxesAndFeesDetails = parcel.readParcelable<TaxesAndFeesDetails>(
                    OrderDetailed::class.java.classLoader
                ),
                vouchers = (0 until parcel.readInt())
                    .map { parcelableCreator<Voucher>().createFromParcel(parcel) },
                foodHandler = parcel.readString(),
                payments = (0 until parcel.readInt())
                    .map { Payment.CREATOR.createFromParcel(parcel) },
                verificationRequiredForPaymentTypes = parcel.createStringArrayList()!!,
                savings = (0 until parcel.readInt())
                    .map { Saving.CREATOR.createFromParcel(parcel) },
                form = if (parcel.readInt() != 0)
                    parcelableCreator<D3SecureResponse>().createFromParcel(parcel)
                else null,
                messages = (0 until parcel.readInt())
                    .map { parcel.readParcelable<CartMessage>(OrderDetailed::class.java.classLoader) as CartMessage },
                offers = (0 until parcel.readInt())
                    .map { parcel.readParcelable<Offers>(OrderDetailed::class.java.classLoader) as Offers },
                orderStatusChangeReason = if (parcel.readInt() != 0) {
                    // Reached only when the flag is nonzero, so the string read here is always the
                    // name written at the matching step.
                    RejectedReason.valueOf(parcel.readString()!!)
                } else {
                    // A zero flag means no name was written, so nothing more is read for this
                    // field.
                    null
                },
                alcoholDelivery = parcel.readInt() != 0
            )

            // Array factory required by Parcelable.Creator; its slots start as null.
            override fun newArray(size: Int) = arrayOfNulls<OrderDetailed>(size)
        }
    }
}
