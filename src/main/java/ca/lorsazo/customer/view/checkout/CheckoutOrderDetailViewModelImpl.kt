/*
 * Builds the checkout order-detail list from the cart and the restaurant pushed into it, and
 * tracks whether that detail is expanded. The restaurant consumer feeds a behavior relay.
 * listItems combines the latest cart from orderManager with the latest restaurant and drops empty
 * carts. It turns the rest into one restaurant header stub followed by one compact stub per line
 * item, delivered on the injected scheduler. Header clicks flip a boolean that starts at false,
 * through a subscription made once at construction and held in disposables.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.OrderItem
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.ui.adapters.CheckoutOrderDetailListItem
import ca.lorsazo.customer.ui.adapters.OrderItemCompactViewStub
import ca.lorsazo.customer.ui.adapters.RestaurantViewStub

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class CheckoutOrderDetailViewModelImpl(
    val formatter: Formatter,
    val orderManager: OrderManager,
    val scheduler: Scheduler
) : CheckoutOrderDetailViewModel() {
    override val restaurant: Consumer<RestaurantWithMenu> get() = restaurantRelay
    override val headerClicks: Consumer<Unit> get() = headerClicksRelay
    /**
     * The getter builds a new chain on each access. Nothing is emitted until both a cart and a
     * restaurant have arrived.
     */
    override val listItems: Observable<List<CheckoutOrderDetailListItem>> get() = run {
        Observables.combineLatest(
            orderManager.getCart(),
            restaurantRelay
        )
            .filter { (cart, _) -> cart.lineItems.isNotEmpty() }
            .map { (cart, menu) -> createListItems(menu, cart) }
            .observeOn(scheduler)
    }
    override val isExpanded: Observable<Boolean> get() = isExpandedRelay

    /**
     * Declared before the init block so the relays exist when it subscribes; moving init above
     * these would subscribe to uninitialized fields.
     */
    private val headerClicksRelay = PublishRelay.create<Unit>()
    private val isExpandedRelay = BehaviorRelay.create<Boolean>()
    private val restaurantRelay = BehaviorRelay.create<RestaurantWithMenu>()

    init {
        // scan emits its seed first, so isExpanded starts at false; the first click gives true and
        // the second gives false again.
        disposables += headerClicksRelay
            .scan(false) { wasExpanded, _ -> !wasExpanded }
            .subscribe(isExpandedRelay)
    }

    private fun createListItems(
        restaurant: RestaurantWithMenu,
        cart: Cart
    ): List<CheckoutOrderDetailListItem> = mutableListOf<CheckoutOrderDetailListItem>().apply {
        add(restaurant.toViewStub())
        addAll(cart.lineItems
            .map { it.toViewStub() }
            .apply {
                // Only the final item stub gets a divider; the non-empty guarantee comes from the
                // filter in listItems.
                last().showDivider = true
            }
        )
    }

    private fun RestaurantWithMenu.toViewStub() = RestaurantViewStub(restaurantName = name)

    /**
     * Quantity is zero-padded to two digits, so 3 becomes "03" and 12 stays "12". Null or blank
     * instructions become None, and other text is wrapped in double quotes.
     */
    private fun OrderItem.toViewStub() = OrderItemCompactViewStub(
        quantity = "%02d".format(quantity),
        name = name,
        lineItems = formatter.formatLineItems(options.map { it.optionItem }),
        price = formatter.formatCentsToDollars(subtotal.toLong()),
        specialInstructions = specialInstructions.toOption().filter { it.isNotBlank() }.map { "\"$it\"" },
        discount = formattedDiscount()
    )

    /**
     * Gives None for a zero or negative totalDiscounts; a positive one is formatted from cents.
     */
    private fun OrderItem.formattedDiscount(): Option<String> {
        return when (totalDiscounts > 0) {
            true -> formatter.formatCentsToDollars(totalDiscounts.toLong()).toOption()
            false -> None
        }
    }
}
