/*
 * Converts cart data in both directions between the cart API module's domain models and the app's
 * feature models, and builds cart partners from restaurant models. toAppCart and toModuleCart
 * convert the whole cart and hand each nested list or object to a per-type helper below: items,
 * vouchers, savings, offers, referral and restaurant offers. Module fields held as strings become
 * app enums through enumValueOfWithDefault, which is given a fallback value. On the way back they
 * are written as the enum's name. toAppState wraps a converted cart in a CartState.
 */
package ca.lorsazo.customer.features.cart.data

import arrow.core.None
import arrow.core.toOption
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.model.CartOffer
import ca.lorsazo.customer.cart.api.domain.model.Offer
import ca.lorsazo.customer.cart.api.domain.model.ReferAFriend
import ca.lorsazo.customer.cart.api.domain.model.RestaurantOffer
import ca.lorsazo.customer.cart.api.domain.model.Saving
import ca.lorsazo.customer.cart.api.domain.model.Voucher
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.features.cart.model.CalculatedRestaurantOffers
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.CartRfoOffers
import ca.lorsazo.customer.features.checkout.model.VoucherRestrictions
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.payment.model.SavingType
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.kotlin.enumValueOfWithDefault
import ca.lorsazo.customer.menu.core.models.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.OfferType
import ca.lorsazo.customer.shim.restaurant.Offers
import ca.lorsazo.customer.shim.restaurant.OffersOrigin
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import common.model.PriceCategory

/**
 * Builds a partner with no offers and takes free delivery from the first fee tier with a zero fee.
 * For example, tiers of (minSpend 0, fee 299) and (minSpend 2500, fee 0) give a free delivery of
 * minSpend 2500 and fee 0. If no tier is free, freeDelivery is null, and a null isRetailMenu
 * counts as not groceries.
 */
internal fun RestaurantWithMenu.toPartner(): Partner {
    return Partner(
        id = id,
        name = name,
        deliveryFees = fees,
        freeDelivery = fees.toModuleDeliveryFee()?.toCoreDeliveryFee(),
        isGroceries = isRetailMenu ?: false,
        offers = null
    )
}

/**
 * Same mapping as the RestaurantWithMenu version, except that isRetailMenu is passed through as
 * is, with no false fallback.
 */
internal fun RestaurantSummary.toPartner(): Partner = Partner(
    id = id,
    name = name,
    deliveryFees = fees,
    freeDelivery = fees.toModuleDeliveryFee()?.toCoreDeliveryFee(),
    isGroceries = isRetailMenu,
    offers = null
)

// Copy of the first fee tier that charges nothing, or null when every tier has a fee
internal fun List<ca.lorsazo.customer.shim.restaurant.DeliveryFee>.toModuleDeliveryFee(): ca.lorsazo.customer.shim.restaurant.DeliveryFee? =
    firstOrNull { it.fee == 0L }?.let { ca.lorsazo.customer.shim.restaurant.DeliveryFee(it.minSpend, it.fee, it.pass) }

/**
 * Keeps only minSpend and fee, so the source's pass value is dropped.
 */
fun ca.lorsazo.customer.shim.restaurant.DeliveryFee.toCoreDeliveryFee() = DeliveryFee(minSpend = minSpend, fee = fee)

/**
 * The unnamed null fills whichever Cart parameter sits at its position, so reordering Cart's
 * constructor changes what gets nulled. A null paymentType is looked up as an empty string and
 * falls back to UNKNOWN. Null restaurantOffers and referAFriend stay null.
 */
internal fun ca.lorsazo.customer.cart.api.domain.model.Cart.toAppCart(): Cart = Cart(
    id = id,
    lineItems = items.map(CartItem::toAppCartItem),
    messages = messages,
    subtotal = subtotal,
    taxes = taxes,
    taxesAndFeesDetails = taxesAndFeesDetails,
    deliveryFee = deliveryFee,
    total = total,
    tip = tip,
    restaurantId = restaurantId,
    type = type,
    null,
    vouchers = vouchers.map(Voucher::toAppVoucher),
    referAFriend = referAFriend?.toAppReferral(),
    alcoholDelivery = alcoholDelivery,
    containsCannabis = containsCannabis,
    pricingExternally = pricingExternally,
    savings = savings.map(Saving::toAppSaving),
    highlightSavingsDetails = highlightSavingsDetails,
    currency = currency,
    country = country,
    offers = offers.map(Offer::toAppOffer),
    paymentType = enumValueOfWithDefault(type = PaymentType::class.java, value = paymentType ?: "", default = PaymentType.UNKNOWN),
    restaurantOffers = restaurantOffers?.toAppRestaurantOffer()
)

/**
 * The unnamed null and 0L are positional and depend on the module Cart's parameter order. Ids that
 * toAppCartItem turned from null into an empty string come back as an empty string, not null.
 * paymentType is written as the enum name, or null if it is absent.
 */
internal fun Cart.toModuleCart(): ca.lorsazo.customer.cart.api.domain.model.Cart = ca.lorsazo.customer.cart.api.domain.model.Cart(
    id = id,
    restaurantId = restaurantId,
    type = type,
    items = lineItems.map(OrderItem::toModuleCartItem),
    total = total,
    subtotal = subtotal,
    deliveryFee = deliveryFee,
    taxes = taxes,
    taxesAndFeesDetails = taxesAndFeesDetails,
    country = country,
    currency = currency,
    alcoholDelivery = alcoholDelivery,
    containsCannabis = containsCannabis,
    pricingExternally = pricingExternally,
    offers = offers.map(Offers::toModuleOffer),
    null,
    restaurantOffers = restaurantOffers?.toModuleRestaurantOffer(),
    messages = messages,
    0L,
    vouchers = vouchers.map(ca.lorsazo.customer.features.checkout.model.Voucher::toModuleVoucher),
    referAFriend = referAFriend?.toModuleReferral(),
    savings = savings.map(ca.lorsazo.customer.features.restaurantoffers.model.Saving::toModuleSaving),
    highlightSavingsDetails = highlightSavingsDetails,
    paymentType = paymentType?.name
)

/**
 * A null id or specialInstructions becomes an empty string. The price category crosses modules by
 * its enum name through PriceCategory.from.
 */
fun CartItem.toAppCartItem() = OrderItem(menuItemId = menuItemId, id = id ?: "", name = name, quantity = quantity, subtotal = subtotal, totalDiscounts = totalDiscounts, options = options, specialInstructions = specialInstructions ?: "", priceEach = priceEach, total = total, priceCategory = PriceCategory.from(priceCategory.name))

/**
 * Null options become an empty list. A price category name that the module enum lacks falls back
 * to its UNKNOWN.
 */
internal fun OrderItem.toModuleCartItem() = CartItem(
    id = id,
    menuItemId = menuItemId,
    quantity = quantity,
    specialInstructions = specialInstructions,
    options = options ?: listOf(),
    name = name,
    subtotal = subtotal,
    totalDiscounts = totalDiscounts,
    priceEach = priceEach,
    total = total,
    priceCategory = enumValueOfWithDefault(type = ca.lorsazo.customer.cart.api.domain.model.PriceCategory::class.java, value = priceCategory.name, default = ca.lorsazo.customer.cart.api.domain.model.PriceCategory.UNKNOWN)
)

/**
 * A null failedRestrictionType is looked up as an empty string and falls back to
 * VoucherRestrictions.DEFAULT. The arguments are positional, so they must match the app Voucher's
 * constructor order.
 */
fun Voucher.toAppVoucher() = ca.lorsazo.customer.features.checkout.model.Voucher(type, code, isValid, savings, enumValueOfWithDefault(
    type = VoucherRestrictions::class.java, value = failedRestrictionType ?: "", default = VoucherRestrictions.DEFAULT), remainingAmountRequired)

/**
 * Always writes the restriction's name, so a DEFAULT restriction comes back as that name's string
 * rather than the null it may have started as.
 */
fun ca.lorsazo.customer.features.checkout.model.Voucher.toModuleVoucher() = Voucher(type, code, isValid, savings, failedRestrictionType.name, remainingAmountRequired)

fun ReferAFriend.toAppReferral() = ca.lorsazo.customer.features.profile.model.ReferAFriend(customerId, minimumSubtotal, savings)

fun Saving.toAppSaving() = ca.lorsazo.customer.features.restaurantoffers.model.Saving(key, enumValueOfWithDefault(
    type = SavingType::class.java, value = savingType ?: "", default = SavingType.UNKNOWN), amount)

/**
 * origin is looked up with no null fallback, while a null offerType is looked up as an empty
 * string and ends as OfferType.UNKNOWN. The arguments are positional in Offers' constructor order.
 */
fun Offer.toAppOffer() = Offers(id, name, discountAmount, enumValueOfWithDefault(
    type = OffersOrigin::class.java, value = origin, default = OffersOrigin.UNKNOWN), enumValueOfWithDefault(type = OfferType::class.java, value = offerType ?: "", default = OfferType.UNKNOWN), points)

/**
 * origin's name is always written, and offerType's name only when it is present.
 */
internal fun Offers.toModuleOffer() = Offer(id = id, name = name, discountAmount = discountAmount, origin = origin.name, offerType = offerType?.name, points = points)

fun RestaurantOffer.toAppRestaurantOffer() = CalculatedRestaurantOffers(freeItems.map(CartOffer::toAppCartOffer))

fun CalculatedRestaurantOffers.toModuleRestaurantOffer() = RestaurantOffer(freeItems.map { it.toModuleCartOffer() })

/**
 * A null appliedToLineItemId becomes an empty string. The other fields pass positionally in
 * CartRfoOffers' constructor order.
 */
fun CartOffer.toAppCartOffer() = CartRfoOffers(offerId, menuItemId, specialInstructions, isRejected, isApplied, orderMinimum, menuItemName, appliedToLineItemId ?: "", remainderToQualify)

fun CartRfoOffers.toModuleCartOffer() = CartOffer(
    offerId = offerId,
    menuItemId = menuItemId,
    specialInstructions = specialInstructions,
    isRejected = isRejected,
    isApplied = isApplied,
    orderMinimum = orderMinimum,
    menuItemName = menuItemName,
    appliedToLineItemId = appliedToLineItemId,
    remainderToQualify = remainderToQualify
)

/**
 * A missing savingType stays null. Any enum value, UNKNOWN included, is written by its name.
 */
fun ca.lorsazo.customer.features.restaurantoffers.model.Saving.toModuleSaving() = ca.lorsazo.customer.cart.api.domain.model.Saving(key, savingType?.name, amount)

fun ca.lorsazo.customer.features.profile.model.ReferAFriend.toModuleReferral() = ca.lorsazo.customer.cart.api.domain.model.ReferAFriend(
    customerId = customerId,
    minimumSubtotal = minimumSubtotal,
    savings = savings
)

/**
 * Only Success carries a cart, converted and wrapped as an Option. Created and Completed both
 * report Success with None, so callers see an empty cart rather than a loading state. Loading and
 * Error map one to one.
 */
fun State<ca.lorsazo.customer.cart.api.domain.model.Cart>.toAppState(): CartState = when (this) {
    is State.Success -> CartState.Success(data.toAppCart().toOption())
    is State.Created -> CartState.Success(None)
    is State.Completed -> CartState.Success(None)
    is State.Loading -> CartState.Loading
    is State.Error -> CartState.Error
}
