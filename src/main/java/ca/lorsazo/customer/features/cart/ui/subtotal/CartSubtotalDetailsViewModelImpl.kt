/*
 * Turns the customer's credit and the cart into the display strings for a subtotal breakdown: the
 * subtotal, a discount per offer, credits, base and actual delivery fees, and a referral bonus.
 * The constructor subscribes to the customer and cart streams and pushes formatted values into
 * behavior relays. Each public observable replays the latest relay value on the injected
 * scheduler. Delivery fees come from different sources for grocery and non-grocery partners. Each
 * subscription is added to `disposables`.
 */
package ca.lorsazo.customer.features.cart.ui.subtotal

import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.shim.order.OrderType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

/**
 * [CartSubtotalDetailsViewModel] implementation.
 */
internal class CartSubtotalDetailsViewModelImpl(
    formatter: Formatter,
    currencyFormatter: ICurrencyFormatter,
    orderManager: OrderManager,
    authentication: Authentication,
    private val scheduler: Scheduler,
    currentPartnerProvider: ICurrentPartnerProvider,
) : CartSubtotalDetailsViewModel() {

    // Relays
    private val cartSubtotalTextRelay = BehaviorRelay.create<String>()
    /**
     * Holds nothing until the first customer emission, so subscribers see no credit text before
     * that.
     */
    private val skipCreditsValueRelay = BehaviorRelay.create<String>()
    /**
     * Defaults to false so the credits row stays hidden until a customer with positive credit
     * arrives.
     */
    private val skipCreditsVisibleRelay = BehaviorRelay.createDefault(false)
    /**
     * An empty map means no offer rows are shown.
     */
    private val offerValuesRelay = BehaviorRelay.createDefault<Map<String, String>>(emptyMap())
    /**
     * Not exposed as a stream; it is read once, at the end of construction, to produce
     * `baseDeliveryFee`.
     */
    private val baseDeliveryFeeRelay = BehaviorRelay.create<String>()
    private val actualDeliveryFeeRelay = BehaviorRelay.create<String>()
    private val referralBonusRelay = BehaviorRelay.create<String>()

    /**
     * A behavior relay replays its latest value to each new subscriber, and `observeOn` moves
     * delivery onto `scheduler`.
     */
    override val cartSubtotalText: Observable<String> = cartSubtotalTextRelay.observeOn(scheduler)

    override val skipCreditsValue: Observable<String> = skipCreditsValueRelay.observeOn(scheduler)

    override val skipCreditsVisible: Observable<Boolean> =
        skipCreditsVisibleRelay.observeOn(scheduler)

    override val offerValues: Observable<Map<String, String>> = offerValuesRelay.observeOn(scheduler)

    /**
     * Evaluated once at construction and not updated afterwards; it is false when no restaurant
     * with a menu is present.
     */
    override val hasDeliveryPass: Boolean =
        orderManager.restaurantWithMenu.map { it.hasDeliveryPass() }.orNull() ?: false

    override val actualDeliveryFee: Observable<String> = actualDeliveryFeeRelay.observeOn(scheduler)

    override val referralBonus: Observable<String> = referralBonusRelay.observeOn(scheduler)

    init {
        // `distinctUntilChanged` drops a customer emission that equals the previous one, so the
        // credit values are not pushed again.
        disposables += authentication.customerLive
            .distinctUntilChanged()
            .map { it.credit }
            .subscribe {
                // Credit 0 hides the row and credit 250 shows it; the formatted value is still
                // published in both cases.
                skipCreditsVisibleRelay.accept(it!! > 0)
                skipCreditsValueRelay.accept(currencyFormatter.formatCentsToDollars(it))
            }

        // Populate "Order Subtotal" and "Offer Name" entry
        disposables += orderManager.cart.subscribe { cart ->
            cartSubtotalTextRelay.accept(currencyFormatter.formatCentsToDollars(cart.subtotal))

            // Zero discounts are dropped, and the remaining amounts are negated for display, e.g.
            // a 300 discount becomes the formatted -300. Rows are sorted by offer name, and if two
            // offers share a name, `toMap` keeps the later one.
            val mapped = cart.offers
                .filter { it.discountAmount > 0 }
                .map { formatter.getOfferName(it) to currencyFormatter.formatCentsToDollars(it.discountAmount * -1) }
                .sortedBy { (key, _) -> key }
                .toMap()

            offerValuesRelay.accept(mapped)
        }

        // Populate "Full Delivery Fee" entry
        currentPartnerProvider.currentPartner?.let { currentPartner ->
            if (!currentPartner.isGroceries) {
                // Follows the cart's restaurant. An emission without a base fee leaves the
                // previous value in the relay.
                disposables += orderManager.cartRestaurant
                    .map { it.getBaseDeliveryFee().map { deliveryFee -> deliveryFee.fee } }
                    .subscribe { fee ->
                        fee.orNull()?.let {
                            baseDeliveryFeeRelay.accept(currencyFormatter.formatCentsToDollars(it))
                        }
                    }
            } else {
                // Grocery partners take the first configured fee once; with no fees, or no current
                // partner at all, the relay stays empty and `baseDeliveryFee` is "".
                currentPartner.deliveryFees.firstOrNull()?.let {
                    baseDeliveryFeeRelay.accept(currencyFormatter.formatCentsToDollars(it.fee))
                }
            }
        }

        // Populate "Actual Delivery Fee" entry
        when (currentPartnerProvider.currentPartner?.isGroceries) {
            // Only a non-grocery partner reaches this branch; a null partner falls through to the
            // grocery-style branch below.
            false -> {
                // `combineLatest` waits until both the cart and the restaurant have emitted, then
                // recomputes whenever either one changes.
                disposables += Observables.combineLatest(
                    orderManager.cart,
                    orderManager.cartRestaurant,
                )
                    .map { (cart, restaurant) ->
                        if (cart.deliveryFee == 0L && cart.type == OrderType.DELIVERY && restaurant.isOrderMinimumMet(cart.type, cart.subtotal)) {
                            "Free"
                        } else {
                            // A zero fee on a non-delivery order, or one below the order minimum,
                            // is shown as a formatted amount rather than "Free".
                            currencyFormatter.formatCentsToDollars(cart.deliveryFee)
                        }
                    }
                    .subscribe { actualDeliveryFeeRelay.accept(it) }
            }
            else -> {
                // "Free" needs the subtotal to reach at least the minimum spend, e.g. a 1500
                // subtotal against a 1500 minimum shows "Free".
                disposables += orderManager.cart
                    .map { cart ->
                        if (cart.deliveryFee == 0L &&
                            cart.type == OrderType.DELIVERY &&
                            cart.subtotal >= (currentPartnerProvider.currentPartner?.deliveryFees?.firstOrNull()?.minSpend ?: 0L)
                        ) {
                            "Free"
                        } else {
                            // When the partner has no fee entries, the minimum spend is 0, so any
                            // zero-fee delivery shows "Free".
                            currencyFormatter.formatCentsToDollars(cart.deliveryFee)
                        }
                    }
                    .subscribe { actualDeliveryFeeRelay.accept(it) }
            }
        }

        // Populate "Refer a Friend bonus" entry
        disposables += orderManager.cart
            .map { cart ->
                cart.referAFriend?.let { referAFriend ->
                    val validReferralVoucher =
                        cart.validVouchers().firstOrNull { voucher -> voucher.isReferral }

                    // A referral voucher counts only if it is among the cart's valid vouchers and
                    // its own `isValid` is true; otherwise the bonus is an empty string.
                    if (validReferralVoucher != null && validReferralVoucher.isValid) {
                        currencyFormatter.formatCentsToDollars(referAFriend.savings)
                    } else {
                        ""
                    }
                } ?: ""
            }
            .subscribe { referralBonusRelay.accept(it) }
    }

    // Read after the subscriptions above so a synchronously emitted fee is picked up
    override val baseDeliveryFee: String = baseDeliveryFeeRelay.value ?: ""
}
