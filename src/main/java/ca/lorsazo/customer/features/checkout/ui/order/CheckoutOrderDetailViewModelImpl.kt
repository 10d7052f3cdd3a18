/*
 * Turns the current cart and a pushed restaurant into rows for the checkout order summary, and
 * tracks whether that summary is expanded. Rows are rebuilt whenever the order manager's cart or
 * the latest restaurant changes, but only after a restaurant has arrived and while the cart has
 * line items. Each line item is checked against the cart's free-item offers to set its free flag
 * and its remaining price. Header clicks flip the expanded flag, which starts collapsed.
 */
package ca.lorsazo.customer.features.checkout.ui.order

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.cart.model.CalculatedRestaurantOffers
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.CartRfoOffers
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.uikit.R

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class CheckoutOrderDetailViewModelImpl(
    private val formatter: Formatter,
    private val checkoutFormatter: ICheckoutFormatter,
    private val currencyFormatter: ICurrencyFormatter,
    private val orderManager: OrderManager,
    private val scheduler: Scheduler
) : CheckoutOrderDetailViewModel() {

    private val headerClicksRelay = PublishRelay.create<Unit>()
    /**
     * Holds the latest expanded flag for late subscribers, and receives the seed false as soon as
     * the init block subscribes.
     */
    private val isExpandedRelay = BehaviorRelay.create<Boolean>()
    /**
     * Replays the latest restaurant, so no rows are emitted until one has been pushed through the
     * restaurant consumer.
     */
    private val restaurantRelay = BehaviorRelay.create<RestaurantWithMenu>()

    init {
        // Each header click toggles the expanded state, starting collapsed
        disposables += headerClicksRelay.scan(false, { previous, _ -> previous.not() })
            .subscribe(isExpandedRelay)
    }

    override val headerClicks: Consumer<Unit> = headerClicksRelay

    /**
     * Empty carts are dropped, so the view keeps its previous rows rather than getting a
     * header-only list; results are delivered on the injected scheduler.
     */
    override val listItems: Observable<List<CheckoutOrderDetailListItem>> =
        Observables.combineLatest(orderManager.cart, restaurantRelay)
            .filter { (cart, _) -> cart.lineItems.isNotEmpty() }
            .map { (cart, restaurant) -> createListItems(restaurant, cart) }
            .observeOn(scheduler)

    override val restaurant: Consumer<RestaurantWithMenu> = restaurantRelay

    override val isExpanded: Observable<Boolean> = isExpandedRelay

    private fun createListItems(
        restaurant: RestaurantWithMenu,
        cart: Cart
    ): List<CheckoutOrderDetailListItem> = mutableListOf<CheckoutOrderDetailListItem>().apply {
        add(toViewStub(restaurant))
        // Only the final item row gets a divider.
        addAll(
            cart.lineItems.map { toViewStub(it, cart) }
                .apply { lastOrNull()?.showDivider = true }
        )
    }

    /**
     * Quantity is padded to two digits, so 3 becomes "03" and 12 stays "12"; null or empty special
     * instructions give None, and any other text is wrapped in double quotes. The free flag and
     * the remaining price use the same offer lookup, so they always agree.
     */
    private fun toViewStub(orderItem: OrderItem, cart: Cart) = OrderItemCompactViewStub(
        quantity = "%02d".format(orderItem.quantity),
        name = orderItem.name,
        lineItems = formatter.formatLineItems(orderItem.options.orEmpty()
            .map { checkoutFormatter.buildItemOptionDisplayName(it) }),
        price = currencyFormatter.formatCentsToDollars(orderItem.subtotal),
        specialInstructions = orderItem.specialInstructions.toOption()
            .filter(String::isNotEmpty)
            .map { "\"$it\"" },
        discount = formattedDiscount(orderItem),
        isFreeItem = isFreeItem(orderItem, cart.restaurantOffers.toOption()),
        titleColor = R.attr.content_default,
        remainingPrice = currencyFormatter.formatCentsToDollars(
            getRemainingPrice(
                orderItem = orderItem,
                restaurantOffers = cart.restaurantOffers.toOption()
            )
        )
    )

    // Items covered by a free-item offer use the total, others the subtotal
    private fun getRemainingPrice(
        orderItem: OrderItem,
        restaurantOffers: Option<CalculatedRestaurantOffers>
    ): Long =
        if (getAssociatedOffer(orderItem, restaurantOffers).isDefined()) orderItem.total else orderItem.subtotal

    /**
     * Returns the first free-item offer that targets this line item, or None when the cart has no
     * calculated restaurant offers.
     */
    private fun getAssociatedOffer(
        orderItem: OrderItem,
        restaurantOffers: Option<CalculatedRestaurantOffers>
    ): Option<CartRfoOffers> =
        when (restaurantOffers) {
            None -> None
            is Some -> restaurantOffers.t.freeItems
                .find { itemMatchesOffer(it, orderItem) }.toOption()
        }

    private fun isFreeItem(
        orderItem: OrderItem,
        restaurantOffers: Option<CalculatedRestaurantOffers>
    ): Boolean = getAssociatedOffer(orderItem, restaurantOffers).isDefined()

    /**
     * An offer counts only when it is applied, not rejected, and its target line item id equals
     * this item's id; a null target id is replaced before the comparison.
     */
    private fun itemMatchesOffer(offer: CartRfoOffers, orderItem: OrderItem): Boolean =
        orderItem.id == offer.appliedToLineItemId ?: "" && offer.isApplied && offer.isRejected.not()

    /**
     * A zero or negative total gives None, so no discount label is shown; positive cent amounts
     * are formatted as currency.
     */
    private fun formattedDiscount(orderItem: OrderItem): Option<String> =
        if (orderItem.totalDiscounts <= 0) None
        else currencyFormatter.formatCentsToDollars(orderItem.totalDiscounts).toOption()

    private fun toViewStub(restaurant: RestaurantWithMenu) =
        RestaurantViewStub(restaurant.name)
}
