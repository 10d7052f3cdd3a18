/*
 * Holds a priced cart and copies it across process boundaries as an Android Parcel. It converts
 * itself into the VanillaCart model through toJava and answers a few derived questions about
 * offers, discounts and vouchers. The Parcel constructor and writeToParcel form one pair and must
 * stay field-for-field in step. CREATOR is the entry point Android uses to rebuild a Cart, and it
 * delegates to that constructor.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import arrow.core.toOption
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import com.lorretor.lorsazo_android.model.Cart as VanillaCart
import com.lorretor.lorsazo_android.model.payments.SavingType

data class Cart(val id: String,
                val lineItems: List<OrderItem>,
                val messages: List<CartMessage>,
                val subtotal: Long,
                val taxes: List<Taxes>,
                val deliveryFee: Long,
                val total: Long,
                val tip: Long,
                val restaurantId: String,
                val type: OrderType,
                val foodEstimate: Option<FoodEstimate>,
                val vouchers: List<Voucher> = emptyList(),
                val referAFriend: Option<ReferAFriend>,
                val alcoholDelivery: Boolean = false,
                val pricingExternally: Boolean = false,
                val savings: List<Saving>,
                val currency: String,
                val country: String,
                val offers: List<Offers>,
                val paymentType: Option<PaymentType>) : KParcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field in one place must be mirrored in the other. OrderType.valueOf throws
     * IllegalArgumentException if the stored name matches no constant. The payment type is
     * restored by indexing PaymentType.values() with an int, so that index depends on the enum's
     * declaration order.
     */
    constructor(source: Parcel) : this(
        source.readNonNullString(),
        source.readListOf(OrderItem.CREATOR),
        source.readListOf(CartMessage.CREATOR),
        source.readLong(),
        source.readListOf(Taxes.CREATOR),
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readNonNullString(),
        OrderType.valueOf(source.readNonNullString()),
        source.readOption { FoodEstimate.CREATOR.createFromParcel(source) },
        source.readListOf(Voucher.CREATOR),
        source.readOption { ReferAFriend.CREATOR.createFromParcel(source) },
        source.readBooleanCompat(),
        source.readBooleanCompat(),
        source.readListOf(Saving.CREATOR),
        source.readNonNullString(),
        source.readNonNullString(),
        source.readListOf(Offers.CREATOR),
        source.readOption { PaymentType.values()[readInt()] }
    )

    /**
     * The optional fields are written through writeOption, and the constructor reads each one back
     * through readOption at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeTypedList(lineItems)
        dest.writeTypedList(messages)
        dest.writeLong(subtotal)
        dest.writeTypedList(taxes)
        dest.writeLong(deliveryFee)
        dest.writeLong(total)
        dest.writeLong(tip)
        dest.writeString(restaurantId)
        // Stored by name rather than by position, so reordering OrderType constants does not
        // change how a cart is read back.
        dest.writeString(type.name)
        dest.writeOption(foodEstimate) { it.writeToParcel(this, flags) }
        dest.writeTypedList(vouchers)
        dest.writeOption(referAFriend) { it.writeToParcel(this, flags) }
        dest.writeBooleanCompat(alcoholDelivery)
        dest.writeBooleanCompat(pricingExternally)
        dest.writeTypedList(savings)
        dest.writeString(currency)
        dest.writeString(country)
        dest.writeTypedList(offers)
        dest.writeOption(paymentType) { writeEnum(it) }
    }

    /**
     * Lists of taxes, vouchers and savings become maps keyed by type or key. toMap keeps only the
     * last entry when two items share a key, so duplicates are silently dropped. Enums cross over
     * by name through valueOf, which throws if the target enum lacks a constant with the same
     * name. Option fields become nullable values through orNull.
     */
    fun toJava(): VanillaCart {
        return VanillaCart(
            cartId = id,
            lineItems = lineItems.map { it.toJava().toKt() },
            messages = messages.map { it.toJava() },
            centsSubtotal = subtotal,
            taxes = taxes.map { Pair(it.type, it.total) }.toMap(),
            deliveryFee = deliveryFee,
            centsTotal = total,
            tip = tip,
            restaurantId = restaurantId,
            type = ca.lorsazo.customer.shim.order.OrderType.valueOf(type.name),
            foodEstimate = foodEstimate.map { it.toJava() }.orNull(),
            vouchers = vouchers.map { Pair(it.type, it.toJava()) }.toMap(),
            referAFriend = referAFriend.map {
                ca.lorsazo.customer.features.profile.model.ReferAFriend(it.customerId, it.minimumSubtotal, it.savings)
            }.orNull(),
            alcoholDelivery = alcoholDelivery,
            pricingExternally = pricingExternally,
            savings = savings.map {
                // A saving with no type keeps a null type in the converted Saving, while its
                // amount is still carried over.
                Pair(it.key, ca.lorsazo.customer.features.payment.model.Saving(
                    it.savingType.map { type -> ca.lorsazo.customer.features.payment.model.SavingType.valueOf(type.name) }.orNull(),
                    it.amount))
            }.toMap(),
            currency = currency,
            country = country,
            offers = offers.map {
                // The converted offers get null for their last two arguments.
                ca.lorsazo.customer.shim.offer.Offers(it.id, it.name, it.discountAmount,
                    ca.lorsazo.customer.shim.restaurant.OffersOrigin.valueOf(it.origin.name), null, null)
            },
            paymentType = paymentType.map { ca.lorsazo.customer.features.payment.model.PaymentType.valueOf(it.name) }.orNull()
        )
    }

    /**
     * True as soon as any offer has the BRAZE origin; false for an empty list.
     */
    fun hasBrazeOffer(): Boolean {
        return offers.firstOption { it.origin == OffersOrigin.BRAZE }.isDefined()
    }

    /**
     * This calls the private offers() function, which selects OFFER-type savings, not the offers
     * property. For example, amounts 150 and 250 give Some(400). No such savings, or a sum of 0 or
     * less, gives None.
     */
    fun totalDiscountOffered(): Option<Long> {
        return offers().map { it.amount.toLong() }.sum().toOption().filter { it > 0 }
    }

    /**
     * A voucher is kept if it is valid. An invalid voucher is also kept, but only when its single
     * recorded failure is OrderSubtotalRestriction and it is a referral. A null
     * failedRestrictionType counts as not kept.
     */
    fun validVouchers() = this.vouchers.filter {
        it.isValid || Option.fromNullable(it.failedRestrictionType).map { type ->
            type == VoucherRestrictions.OrderSubtotalRestriction && it.isReferral()
        }.orFalse()
    }

    /**
     * Shares its name with the offers property, so offers() and offers refer to different lists.
     */
    private fun offers(): List<Saving> = savings.filter { it.savingType.exists { it == SavingType.OFFER } }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cart> = object : Parcelable.Creator<Cart> {
            override fun createFromParcel(source: Parcel): Cart = Cart(source)
            override fun newArray(size: Int): Array<Cart?> = arrayOfNulls(size)
        }
    }
}
