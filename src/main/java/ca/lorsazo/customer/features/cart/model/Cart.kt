/*
 * Converts the cart between three shapes: the app's parcelable Cart, the shared common.model
 * types, and the legacy Java model. The extension functions pair up as toAppModel (common to app)
 * and toMpp (app to common), and each cart-level converter calls the ones for its nested types.
 * Enums cross each boundary by their string names through safeCheck, safeLookup or from, and
 * nullable fields are given fallbacks along the way. The Cart class also answers a few questions
 * about discounts, free items and vouchers from its own fields.
 */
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
import arrow.core.Either
import ca.lorsazo.customer.cart.api.domain.model.Content as CartMessageContent
import ca.lorsazo.customer.features.order.model.OrderItem as CartLineItem
import ca.lorsazo.customer.shim.restaurant.ItemOption
import ca.lorsazo.customer.shim.restaurant.OfferType
import common.model.CalculatedOffer as CommonCalculatedOffer
import common.model.Cart as CommonCart
import common.model.CartMessage as CommonCartMessage
import common.model.CartRestaurantFundedOffers
import common.model.CartRfoOffers as CommonCartRfoOffers
import common.model.CartSaving as CommonSaving
import common.model.Content
import common.model.FoodEstimate as CommonFoodEstimate
import common.model.ItemOption as CommonItemOption
import common.model.OfferOrigin
import common.model.OfferType as CommonOfferType
import common.model.OrderItem as CommonOrderItem
import common.model.OrderType as CommonOrderType
import common.model.PaymentType as CommonPaymentType
import common.model.ReferAFriend as CommonReferAFriend
import common.model.SavingType as CommonSavingType
import common.model.Taxes as CommonTaxes
import common.model.Voucher as CommonVoucher
import common.model.VoucherRestrictions as CommonVoucherRestrictions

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
     * Reads the offers property, not the savings-based offers() function, and is true only when an
     * offer has origin BRAZE and a discount above zero.
     */
    fun hasChaChingOffer() : Boolean = offers.any { it.origin == OffersOrigin.BRAZE && it.discountAmount > 0L }

    /**
     * True when at least one free item is applied and not rejected; a null restaurantOffers or
     * null freeItems gives false.
     */
    fun isFreeItemApplied() : Boolean = restaurantOffers?.freeItems?.any {
        with(it) { isApplied && !isRejected }
    } ?: false

    /**
     * Taxes become a map from type to total, vouchers are keyed by type, and savings are keyed by
     * key, so duplicate keys keep only the last entry; the order type crosses over by enum name.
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
     * Sums the amounts of offer savings and keeps the sum only if it is positive; for example,
     * amounts 300 and 200 give Some(500), while no offer savings give 0 and so None.
     */
    fun totalDiscountOffered(): Option<Long> = offers().map { it.amount.toLong() }.sum().toOption().filter { it > 0L }

    /**
     * Keeps every valid voucher, plus invalid referral vouchers that failed only the order
     * subtotal restriction; a null failed restriction counts as not kept.
     */
    fun validVouchers(): List<Voucher> = vouchers.filter { it.isValid ||
        Option.fromNullable(it.failedRestrictionType).map { restriction ->
            restriction == VoucherRestrictions.OrderSubtotalRestriction && it.isReferral
        }.orFalse()
    }
}

/**
 * Content passes through its string form into safeCheck, and the fourth field always starts as an
 * empty map.
 */
internal fun CommonCartMessage.toAppModel() = CartMessage(
    type,
    text,
    CartMessageContent.safeCheck(content.toString()),
    emptyMap()
)

/**
 * Only freeItems is carried over, each one converted by the function below.
 */
fun CartRestaurantFundedOffers.toAppModel() = CalculatedRestaurantOffers(
    freeItems.map { it.toAppModel() }
)

/**
 * A null appliedToLineItemId becomes "" and a null remainderToQualify becomes 0, so the toMpp
 * below sends these defaults back instead of null.
 */
fun CommonCartRfoOffers.toAppModel() = CartRfoOffers(
    offerId = offerId,
    menuItemId = menuItemId,
    specialInstructions = specialInstructions,
    isRejected = isRejected,
    isApplied = isApplied,
    orderMinimum = orderMinimum,
    menuItemName = menuItemName,

    appliedToLineItemId = appliedToLineItemId ?: "",
    remainderToQualify = remainderToQualify ?: 0,
)

/**
 * taxesAndFeesDetails and highlightSavingsDetails are always new default instances rather than
 * values from the source, and null messages or offers become empty lists.
 */
internal fun CommonCart.toAppModel(): Cart {
    return Cart(
        id = cartId,
        lineItems = lineItems.map { it.toAppModel() },
        messages = messages?.map { it.toAppModel() } ?: emptyList(),
        subtotal = centsSubtotal,
        taxes = taxes.map { it.toAppModel() },
        taxesAndFeesDetails = TaxesAndFeesDetails(),
        deliveryFee = deliveryFee,
        total = centsTotal,
        tip = tip,
        restaurantId = restaurantId,
        type = OrderType.safeLookup(type.toString()),
        foodEstimate = foodEstimate?.toAppModel(),
        vouchers = vouchers.map { it.toAppModel() },
        referAFriend = referAFriend?.toAppModel(),
        alcoholDelivery = alcoholDelivery,
        containsCannabis = containsCannabis,
        pricingExternally = pricingExternally,
        savings = savings.map { it.toAppModel() },
        highlightSavingsDetails = HighlightSavingsDetails(),
        currency = currency,
        country = country,
        offers = offers?.map { it.toAppModel() } ?: emptyList(),
        paymentType = PaymentType.safeCheck(paymentType),
        restaurantOffers = restaurantOffers?.toAppModel(),
    )
}

/**
 * Matching is by the name from toString, and any Throwable thrown by valueOf is caught.
 */
internal fun CommonOfferType?.safeCheck(): OfferType? {
    val result: Either<Throwable, OfferType?> = try {
        Either.Right(this?.let { OfferType.valueOf(it.toString()) })
    } catch (e: Throwable) {
        Either.Left(e)
    }
    // An unrecognized offer type falls back to UNKNOWN; a missing one stays null
    return result.fold({ OfferType.UNKNOWN }, { it })
}

/**
 * The map held in the app message's fourth field is not passed on, and content is rebuilt from its
 * string through Content.from.
 */
internal fun CartMessage.toMpp() = CommonCartMessage(type, text, Content.from(content.toString()))

/**
 * A null specialInstructions is sent as an empty string, while null options stay null.
 */
fun CartLineItem.toMpp() = CommonOrderItem(
    menuItemId = menuItemId,
    id = id,
    name = name,
    quantity = quantity,
    subtotal = subtotal,
    totalDiscounts = totalDiscounts,
    options = options?.map { it.toMpp() },
    specialInstructions = specialInstructions.orEmpty(),
    priceEach = priceEach,
    total = total,
    priceCategory = priceCategory
)

/**
 * Null options become an empty list, so a round trip turns null into an empty list.
 */
fun CommonOrderItem.toAppModel() = CartLineItem(
    menuItemId = menuItemId,
    id = id,
    name = name,
    quantity = quantity,
    subtotal = subtotal,
    totalDiscounts = totalDiscounts,
    options = options?.map { it.toAppModel() } ?: emptyList(),
    specialInstructions = specialInstructions,
    priceEach = priceEach,
    total = total,
    priceCategory = priceCategory,
)

/**
 * Copies the four option fields one for one; the reverse mapping below does the same.
 */
fun ItemOption.toMpp() = CommonItemOption(
    priceEach = priceEach,
    optionGroup = optionGroup,
    optionItem = optionItem,
    quantity = quantity
)

internal fun CommonItemOption.toAppModel() = ItemOption(
    priceEach = priceEach,
    optionGroup = optionGroup,
    optionItem = optionItem,
    quantity = quantity
)


/**
 * taxesAndFeesDetails and highlightSavingsDetails have no counterpart here, so they are dropped,
 * and the reverse conversion rebuilds them as defaults; a null paymentType stays null.
 */
fun Cart.toMpp() = CommonCart(
    cartId = id,
    lineItems = lineItems.map { it.toMpp() },
    messages = messages.map { it.toMpp() },
    centsSubtotal = subtotal,
    taxes = taxes.map { it.toMpp() },
    deliveryFee = deliveryFee,
    centsTotal = total,
    tip = tip,
    restaurantId = restaurantId,
    type = CommonOrderType.from(type.toString()),
    foodEstimate = foodEstimate?.toMpp(),
    vouchers = vouchers.map { it.toMpp() },
    referAFriend = referAFriend?.toMpp(),
    alcoholDelivery = alcoholDelivery,
    containsCannabis = containsCannabis,
    pricingExternally = pricingExternally,
    savings = savings.map { it.toMpp() },
    currency = currency,
    country = country,
    offers = offers.map { it.toMpp() },
    paymentType = paymentType?.let { CommonPaymentType.from(it.toString()) },

    restaurantOffers = restaurantOffers?.toMpp(),
)

fun Taxes.toMpp(): CommonTaxes {
    return CommonTaxes(
        type = type,
        total = total
    )
}

/**
 * Converts each free item through CartRfoOffers.toMpp and carries no other field.
 */
fun CalculatedRestaurantOffers.toMpp(): CartRestaurantFundedOffers {
    return CartRestaurantFundedOffers(
        freeItems = freeItems.map { it.toMpp() }
    )
}

/**
 * Arguments are positional, so their order must match the CommonCartRfoOffers constructor.
 */
fun CartRfoOffers.toMpp(): CommonCartRfoOffers {
    return CommonCartRfoOffers(
        offerId,
        menuItemId,
        specialInstructions,
        isRejected,
        isApplied,
        orderMinimum,
        menuItemName,
        appliedToLineItemId,
        remainderToQualify
    )
}

/**
 * Copies the minimum and maximum estimated times unchanged.
 */
fun FoodEstimate.toMpp(): CommonFoodEstimate {
    return CommonFoodEstimate(
        minEstimatedTime = minEstimatedTime,
        maxEstimatedTime = maxEstimatedTime
    )
}

/**
 * The failed restriction crosses over as its toString text through from, so a null value is passed
 * as the text "null".
 */
fun Voucher.toMpp(): CommonVoucher {
    return CommonVoucher(
        type = type,
        code = code,
        isValid = isValid,
        savings = savings,
        failedRestrictionType = CommonVoucherRestrictions.from(failedRestrictionType.toString()),
        remainingAmountRequired = remainingAmountRequired
    )
}

/**
 * A null customerId is sent as an empty string.
 */
fun ReferAFriend.toMpp(): CommonReferAFriend {
    return CommonReferAFriend(
        customerId = customerId ?: "",
        minimumSubtotal = minimumSubtotal,
        savings = savings
    )
}

/**
 * A null savingType stays null; otherwise it crosses over by name.
 */
fun Saving.toMpp(): CommonSaving {
    return CommonSaving(
        key = key,
        savingType = savingType?.let { CommonSavingType.from(it.toString()) },
        amount = amount
    )
}

/**
 * Copies the minimum and maximum estimated times unchanged.
 */
fun CommonFoodEstimate.toAppModel(): FoodEstimate {
    return FoodEstimate(
        minEstimatedTime = minEstimatedTime,
        maxEstimatedTime = maxEstimatedTime
    )
}

/**
 * Mirrors Voucher.toMpp, reading the restriction back from its string form.
 */
fun CommonVoucher.toAppModel(): Voucher {
    return Voucher(
        type = type,
        code = code,
        isValid = isValid,
        savings = savings,
        failedRestrictionType = VoucherRestrictions.from(failedRestrictionType.toString()),
        remainingAmountRequired = remainingAmountRequired
    )
}

/**
 * Copies the three fields unchanged, including a null customerId.
 */
fun CommonReferAFriend.toAppModel(): ReferAFriend {
    return ReferAFriend(
        customerId = customerId,
        minimumSubtotal = minimumSubtotal,
        savings = savings
    )
}

/**
 * safeCheck returns an Option, and orNull turns an unmatched type into null.
 */
fun CommonSaving.toAppModel(): Saving {
    return Saving(
        key = key,
        savingType = SavingType.safeCheck(savingType).orNull(),
        amount = amount
    )
}

/**
 * Copies the tax type and total unchanged.
 */
fun CommonTaxes.toAppModel(): Taxes {
    return Taxes(type = type, total = total)
}

/**
 * The common amount field becomes discountAmount, and the offer type goes through safeCheck above,
 * so an unknown type becomes UNKNOWN.
 */
fun CommonCalculatedOffer.toAppModel(): Offers {
    return Offers(
        id = id,
        name = name,
        discountAmount = amount,
        origin = OffersOrigin.safeCheck(origin.toString()),
        offerType = offerType.safeCheck(),
        points = points
    )
}

/**
 * Reverses the mapping above, with discountAmount written back as amount; a null offerType stays
 * null.
 */
fun Offers.toMpp(): CommonCalculatedOffer {
    return CommonCalculatedOffer(
        id = id,
        name = name,
        amount = discountAmount,
        origin = OfferOrigin.from(origin.toString()),
        offerType = offerType?.let { CommonOfferType.from(it.toString()) },
        points = points
    )
}
