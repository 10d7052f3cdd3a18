package ca.lorsazo.customer.features.cart.model

import android.os.Parcelable
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.features.checkout.model.Voucher
import ca.lorsazo.customer.features.checkout.model.VoucherRestrictions
import ca.lorsazo.customer.features.checkout.model.toJava
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.payment.model.SavingType
import ca.lorsazo.customer.features.profile.model.ReferAFriend
import ca.lorsazo.customer.features.restaurantoffers.model.Saving
import ca.lorsazo.customer.features.restaurantoffers.model.toJava
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.order.Taxes
import ca.lorsazo.customer.shim.restaurant.Offers
import ca.lorsazo.customer.shim.restaurant.OffersOrigin
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cart(
    val id: String,
    val lineItems: List<OrderItem>,
    val messages: List<CartMessage>,
    val subtotal: Long,
    val taxes: List<Taxes>,
    val taxesAndFeesDetails: TaxesAndFeesDetails,
    val deliveryFee: Long,
    val total: Long,
    val tip: Long,
    val restaurantId: String,
    val type: OrderType,
    val foodEstimate: FoodEstimate?,
    val vouchers: List<Voucher> = emptyList() ,
    val referAFriend : ReferAFriend?,
    val alcoholDelivery: Boolean = false,
    val containsCannabis: Boolean = false,
    val pricingExternally: Boolean = false,
    val savings: List<Saving>,
    val highlightSavingsDetails: HighlightSavingsDetails? = null,
    val currency: String,
    val country: String,
    val offers: List<Offers>,
    val paymentType: PaymentType?,
    val restaurantOffers: CalculatedRestaurantOffers?
) : Parcelable {

    // Savings whose type is an offer
    private fun offers(): List<Saving> =
        savings.filter { it.savingType.toOption().fold({ false }) { savingType -> savingType == SavingType.OFFER } }

    /**
     * Reads the offers list, not the offers() savings filter. A zero discount does not count.
     */
    fun hasChaChingOffer() : Boolean = offers.any { it.origin == OffersOrigin.BRAZE && it.discountAmount > 0L }

    /**
     * A null restaurantOffers or freeItems gives false, and a rejected item never counts even when
     * applied.
     */
    fun isFreeItemApplied() : Boolean = restaurantOffers?.freeItems?.any {
        with(it) { isApplied && !isRejected }
    } ?: false

    /**
     * Taxes, vouchers and savings become maps, so a repeated tax type, voucher type or saving key
     * keeps only the last entry. The type name must match an OrderType constant, or valueOf
     * throws.
     */
    fun toJava(): com.lorretor.lorsazo_android.model.Cart = com.lorretor.lorsazo_android.model.Cart(
        id,
        lineItems.map { it },
        messages,
        subtotal,
        taxes.map { it.type to it.total }.toMap(),
        taxesAndFeesDetails,
        deliveryFee,
        total,
        tip,
        restaurantId,
        OrderType.valueOf(type.name),
        foodEstimate,
        vouchers.associateBy({ it.type }) { it.toJava() },
        referAFriend,
        alcoholDelivery,
        containsCannabis,
        pricingExternally,
        savings.associateBy({ it.key }) { it.toJava() },
        currency,
        country,
        paymentType,
        offers.map { it.toJava() },
        restaurantOffers,
        highlightSavingsDetails
    )

    /**
     * Sums only savings typed OFFER; a null type is left out. No such savings, or a sum of 0,
     * gives None. For example, amounts 300 and 200 give Some(500).
     */
    fun totalDiscountOffered(): Option<Long> = offers().map { it.amount }.sum().toOption().filter { it > 0L }

    /**
     * An invalid voucher is still kept when it is a referral that failed only the order subtotal
     * restriction. An invalid voucher with no failed restriction is dropped.
     */
    fun validVouchers(): List<Voucher> = vouchers.filter { it.isValid ||
        Option.fromNullable(it.failedRestrictionType).map { restriction ->
            restriction == VoucherRestrictions.OrderSubtotalRestriction && it.isReferral
        }.orFalse()
    }
}
