/*
 * Carries the full detail of an order through Android Parcels, using a hand-written writeToParcel
 * and Creator. The reader must consume fields in exactly the order the writer produces them, or
 * every later field is read misaligned. Maps and lists are written as a count followed by their
 * entries. Enums are written by name, and the nullable paymentType is preceded by a 0/1 presence
 * flag. Android finds the reader through the CREATOR field on the companion.
 */
package ca.lorsazo.customer.features.order.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.shim.order.OrderStatus

import com.lorretor.lorsazo_android.api.response.PurchaseItem
import com.lorretor.lorsazo_android.model.Voucher

data class OrderDetailedEvent(
    val taxes: Map<String, Long>,
    val vouchers: Map<String, Voucher>,
    val restaurant: OrderRestaurant,
    val orderStatus: OrderStatus,
    val deliveryFee: Long,
    val lineItems: List<PurchaseItem>,
    val id: String,
    val payments: List<PaymentType>,
    val paymentType: PaymentType?,
    val centsTotal: Long,
    val centsSubtotal: Long,
    val tip: Long
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // For example, taxes {"GST" to 500} is written as int 1, string "GST", long 500.
            writeInt(taxes.size)
            taxes.forEach {
                writeString(it.key)
                writeLong(it.value)
            }
            writeInt(vouchers.size)
            vouchers.forEach {
                writeString(it.key)
                // Each voucher writes itself. The Creator reads it back with
                // parcelableCreator<Voucher>, so the two formats must agree.
                it.value.writeToParcel(out, flags)
            }
            restaurant.writeToParcel(out, flags)
            // Enums are stored by constant name. valueOf in the Creator throws
            // IllegalArgumentException if that name no longer exists.
            writeString(orderStatus.name)
            writeLong(deliveryFee)
            writeInt(lineItems.size)
            lineItems.forEach { it.writeToParcel(out, flags) }
            writeString(id)
            writeInt(payments.size)
            payments.forEach { writeString(it.name) }
            // The flag lets the reader tell null apart from a present value: 0 means null, and 1
            // means a name follows.
            when (paymentType) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeString(paymentType.name)
                }
            }
            // These three longs are read back in the same order as total, subtotal and tip.
            writeLong(centsTotal)
            writeLong(centsSubtotal)
            writeLong(tip)
        }
    }

    class Creator : Parcelable.Creator<OrderDetailedEvent> {
        // Map keys are stored as read, including a null key.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OrderDetailedEvent {
            val taxes: MutableMap<String?, Long> = mutableMapOf()
            // The count is read once, when the range is built. Each pass then reads a key followed
            // by a long, matching the writer.
            for (i in 0 until parcel.readInt()) {
                val str = parcel.readString()
                taxes[str] = parcel.readLong()
            }
            val vouchers: MutableMap<String?, Voucher> = mutableMapOf()
            repeat(parcel.readInt()) {
                val str = parcel.readString()
                vouchers[str] = parcelableCreator<Voucher>().createFromParcel(parcel)
            }
            val restaurant = OrderRestaurant.CREATOR.createFromParcel(parcel)
            // The `!!` throws NullPointerException if the parcel holds a null string where a name
            // is expected.
            val status = OrderStatus.valueOf(parcel.readString()!!)
            val deliveryFee = parcel.readLong()
            val lineItems = mutableListOf<PurchaseItem>()
            repeat(parcel.readInt()) { _ ->
                lineItems.add(PurchaseItem.CREATOR.createFromParcel(parcel))
            }
            val id = parcel.readString()!!
            val payments = mutableListOf<PaymentType>()
            repeat(parcel.readInt()) { _ ->
                payments.add(PaymentType.valueOf(parcel.readString()!!))
            }
            // Any flag value other than 0 is taken to mean a payment name follows.
            val payment =
                if (parcel.readInt() == 0) null else PaymentType.valueOf(parcel.readString()!!)
            val total = parcel.readLong()
            val subtotal = parcel.readLong()
            val tip = parcel.readLong()

            // These casts are unchecked, so nothing verifies the key types at runtime.
            return OrderDetailedEvent(
                taxes = taxes as Map<String, Long>,
                vouchers = vouchers as Map<String, Voucher>,
                restaurant = restaurant,
                orderStatus = status,
                deliveryFee = deliveryFee,
                lineItems = lineItems,
                id = id,
                payments = payments,
                paymentType = payment,
                centsTotal = total,
                centsSubtotal = subtotal,
                tip = tip
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderDetailedEvent>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailedEvent> = Creator()
    }
}
