/*
 * Drives the cart button's UI state from the order manager's cart stream and sends button clicks
 * on to the cart screen. The first init block splits cartState into loading, error and success
 * streams and feeds them into BehaviorRelays for visibility, progress, item count and subtotal.
 * Each relay is exposed as an Observable delivered on the injected scheduler. Cart messages are
 * queued one at a time: each waits until the view reports through showingCartMessage that nothing
 * is on screen, and getMessageViewItem then turns it into a view item. Each click is paired with
 * the latest cart, that cart's restaurant is looked up, and the result is either a navigation
 * target or an error dialog.
 */
package ca.lorsazo.customer.features.cart.ui.buttons

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.ui.cart.model.CartMessageViewItem
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.CartMessage
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * The scheduler serves both as the observeOn target for every output and as the clock for the cart
 * message delay and timeout, so a test scheduler controls both.
 */
class CartButtonViewModelImpl(
    val resources: Resources,
    val formatter: Formatter,
    val currencyFormatter: ICurrencyFormatter,
    val orderManager: OrderManager,
    val restaurantService: RestaurantService,
    val scheduler: Scheduler
) :
    CartButtonViewModel() {

    companion object {
        private const val CART_DELAY = 100L
        /**
         * Upper limit on waiting for the view to report that no message is on screen; after 5
         * seconds the queued message is emitted anyway.
         */
        private const val CART_MESSAGE_TIMEOUT_IN_SECONDS = 5L
        const val CART_MESSAGE_DEFAULT_TIME_ON_SCREEN = 2000L
        /**
         * Display time given only to the alcohol stacking message view item.
         */
        private const val ALCOHOL_STACKING_TIME_ON_SCREEN = 5000L
    }

    private val buttonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val navigateToCartRelay: PublishRelay<RestaurantSummary> = PublishRelay.create()
    private val showDialogRelay: PublishRelay<Pair<String, String>> = PublishRelay.create()
    /**
     * Set by the view: true while a cart message is on screen. Because it starts at false, the
     * first queued message passes straight through.
     */
    internal val showingCartMessageRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Placeholder values shown until a non-empty successful cart arrives.
     */
    private val quantityTextRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("0")
    private val quantityVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    private val priceTextRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("0.0")
    private val priceVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    private val progressVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val bagIconVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    /**
     * Has no default here because its starting value depends on orderManager.currentCart, which is
     * read in the init block.
     */
    private val componentIsVisibleRelay: BehaviorRelay<Boolean>
    private val showCartMessageRelay: PublishRelay<CartMessageViewItem> = PublishRelay.create()

    init {
        // No current cart gives false; a cart gives true only if it has at least one line item.
        val value = orderManager.currentCart.fold({ false }, { it.lineItems.isNotEmpty() })
        componentIsVisibleRelay = BehaviorRelay.createDefault(value)

        // A variety of cart states
        val loading: Observable<CartState.Loading> = orderManager.cartState.ofType(CartState.Loading::class.java)
        val error: Observable<CartState.Error> = orderManager.cartState.ofType(CartState.Error::class.java)
        val success: Observable<CartState.Success> = orderManager.cartState.ofType(CartState.Success::class.java)
        // An empty cart becomes None here, so a successful but empty cart hides the component,
        // while a loading state shows it.
        val cart: Observable<Option<Cart>> = success.map { it.value.filter { it.lineItems.isNotEmpty() } }.autoReplay()

        // Visibility
        Observable
            .merge(
                loading.map { true },
                error.map { false },
                cart.map { it.isDefined() }
            )
            .subscribe(componentIsVisibleRelay)
            .addTo(disposables)

        // Progress
        Observable
            .merge(
                loading.map { true },
                success.map { false },
                error.map { false }
            )
            .observeOn(scheduler)
            .subscribe(progressVisibleRelay)
            .addTo(disposables)

        // Content
        cart
            .flatten()
            .observeOn(scheduler)
            .subscribe {
                // Counts line items, not units: two lines with three units each show "2".
                quantityTextRelay.accept(it.lineItems.size.toString())
                // The subtotal is in cents and is converted for display by currencyFormatter.
                priceTextRelay.accept(currencyFormatter.formatCentsToDollars(it.subtotal))
            }
            .addTo(disposables)

        // While progress is visible, the count, price and bag icon are hidden, so only the
        // indicator shows. They come back once a success or error state clears progress.
        progressVisibleRelay
            .observeOn(scheduler)
            .subscribe {
                quantityVisibleRelay.accept(it.not())
                priceVisibleRelay.accept(it.not())
                bagIconVisibleRelay.accept(it.not())
            }
            .addTo(disposables)

        // Consecutive equal messages are dropped, and each message is delayed 100 ms.
        // concatMapSingle keeps the messages in order and handles one at a time: each message
        // waits for showingCartMessageRelay to be false, and since that relay replays its current
        // value, a false already held passes immediately. If false does not arrive within 5
        // seconds, the timeout fallback emits the same message, so no message is lost.
        orderManager.cartMessage
            .distinctUntilChanged()
            .delay(CART_DELAY, TimeUnit.MILLISECONDS, scheduler)
            .concatMapSingle { cartMessage ->
                showingCartMessageRelay
                    .filter { !it } // non showing messages
                    .map { cartMessage } // cart message
                    .timeout(CART_MESSAGE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, scheduler, Observable.just(cartMessage)) // Fail safe wrap up
                    .first(cartMessage) // 1 cart message
            }
            .map { getMessageViewItem(it) }
            .subscribe(showCartMessageRelay)
            .addTo(disposables)

        // Navigation
        buttonClickedRelay
            .withLatestFrom(orderManager.cart, BiFunction<Unit, Cart, Cart> { _, cart -> cart })
            .switchMapSingle { cart ->
                restaurantService.getRestaurant(cart.restaurantId, orderManager.selectedOrderType, orderManager.selectedRequestedTime)
            }
            .subscribe { summary ->
                when (summary) {
                    is Some -> (summary.t as? RestaurantSummary)?.let { navigateToCartRelay.accept(it) }
                    is None -> showDialogRelay.accept(resources.getString(R.string.default_alert_no_internet_error_title) to resources.getString(R.string.default_alert_no_internet_error_message))
                }
            }
            .addTo(disposables)
    }

    /**
     * withLatestFrom drops clicks made before orderManager.cart has emitted. switchMapSingle
     * cancels a pending restaurant lookup when a new click arrives. A Some whose content is not a
     * RestaurantSummary emits nothing, and None shows the no-internet dialog.
     */
    override val buttonClicked: Consumer<Unit> = buttonClickedRelay

    /**
     * The view pushes true while a message is displayed and false once it is gone. A true that is
     * never cleared holds each later message for the full five-second timeout.
     */
    override val showingCartMessage: Consumer<Boolean> = showingCartMessageRelay

    override val navigateToCart: Observable<RestaurantSummary> = navigateToCartRelay.observeOn(scheduler)

    override val showDialog: Observable<Pair<String, String>> = showDialogRelay.observeOn(scheduler)

    override val showCartMessage: Observable<CartMessageViewItem> = showCartMessageRelay.observeOn(scheduler)

    override val quantityText: Observable<String> = quantityTextRelay.observeOn(scheduler)

    override val quantityVisible: Observable<Boolean> = quantityVisibleRelay.observeOn(scheduler)

    override val priceText: Observable<String> = priceTextRelay.observeOn(scheduler)

    override val priceVisible: Observable<Boolean> = priceVisibleRelay.observeOn(scheduler)

    override val progressVisible: Observable<Boolean> = progressVisibleRelay.observeOn(scheduler)

    override val bagIconVisible: Observable<Boolean> = bagIconVisibleRelay.observeOn(scheduler)

    override val isComponentVisible: Observable<Boolean> = componentIsVisibleRelay.observeOn(scheduler)

    /**
     * Reads the relay directly, without the scheduler hop. The relay is created with a value, so
     * the false fallback applies only if that value is null.
     */
    override fun isComponentVisibleLastValue(): Boolean {
        return componentIsVisibleRelay.value ?: false
    }

    init {
        // Passes the view-order engagement event to trigger on the click relay. Kotlin runs
        // property initializers and init blocks in declaration order, so this block runs after the
        // outputs above are set.
        buttonClickedRelay.trigger(
            GoogleTagManager.Engagement.ViewOrderClicked
        )
    }

    /**
     * Builds the icon, text and background for each message. Amounts are in cents, are formatted
     * by currencyFormatter, and are placed into the text by a plain String.replace of the literal
     * placeholder, so a string without that placeholder comes back unchanged. For example,
     * ReferralAway fills %1$s with the amount and %2$s with the bonus.
     */
    internal fun getMessageViewItem(cartMessage: CartMessage): CartMessageViewItem {
        // when is used as an expression with no else branch, so a new CartMessage subtype fails to
        // compile until it is given a branch here. Applied or free outcomes get the positive
        // background; amounts still to reach and alcohol stacking get the info background.
        return when (cartMessage) {
            is CartMessage.DeliveryIsFree -> CartMessageViewItem(
                ca.lorsazo.customer.cart.concrete.R.drawable.icon_message_car.toOption(),
                resources.getString(com.lorretor.lorsazo_android.R.string.ra_delivery_valid),
                ca.lorsazo.customer.cart.concrete.R.drawable.bg_cart_message_positive
            )
            is CartMessage.FreeDeliveryAway -> CartMessageViewItem(
                ca.lorsazo.customer.cart.concrete.R.drawable.icon_message_car.toOption(),
                resources.getString(com.lorretor.lorsazo_android.R.string.ra_delivery_invalid).replace("%1\$s", currencyFormatter.formatCentsToDollars(cartMessage.amount)),
                ca.lorsazo.customer.cart.concrete.R.drawable.bg_cart_message_info
            )
            is CartMessage.ReferralApplied -> CartMessageViewItem(
                com.lorretor.lorsazo_android.R.drawable.ic_skip_s.toOption(),
                resources.getString(com.lorretor.lorsazo_android.R.string.ra_referral_valid).replace("%1\$s", currencyFormatter.formatCentsToDollars(cartMessage.bonus)),
                ca.lorsazo.customer.cart.concrete.R.drawable.bg_cart_message_positive
            )
            is CartMessage.ReferralAway -> CartMessageViewItem(
                com.lorretor.lorsazo_android.R.drawable.ic_skip_s.toOption(),
                resources.getString(com.lorretor.lorsazo_android.R.string.ra_referral_invalid).replace("%1\$s", currencyFormatter.formatCentsToDollars(cartMessage.amount))
                    .replace("%2\$s", currencyFormatter.formatCentsToDollars(cartMessage.bonus)),
                ca.lorsazo.customer.cart.concrete.R.drawable.bg_cart_message_info
            )
            is CartMessage.OfferDiscountApplied -> CartMessageViewItem(
                R.drawable.ic_offers.toOption(),
                resources.getString(com.lorretor.lorsazo_android.R.string.ra_offer_applied).replace("%s", currencyFormatter.formatCentsToDollars(cartMessage.amount)),
                ca.lorsazo.customer.cart.concrete.R.drawable.bg_cart_message_positive
            )
            is CartMessage.AlcoholStacking -> CartMessageViewItem(
                None,
                resources.getString(com.lorretor.lorsazo_android.R.string.alcohol_stacking),
                ca.lorsazo.customer.cart.concrete.R.drawable.bg_cart_message_info,
                ALCOHOL_STACKING_TIME_ON_SCREEN
            )
            // FreeItem has no fields, so it is matched by equality rather than by an is check.
            CartMessage.FreeItem -> CartMessageViewItem(
                R.drawable.ic_offers.toOption(),
                resources.getString(com.lorretor.lorsazo_android.R.string.free_item_cart_message),
                ca.lorsazo.customer.cart.concrete.R.drawable.bg_cart_message_positive
            )
        }
    }
}
