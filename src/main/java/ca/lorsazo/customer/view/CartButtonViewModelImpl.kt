/*
 * Turns the order manager's cart state and cart messages into display state for a cart button, and
 * turns button clicks into a restaurant lookup. The incoming state is sorted into loading, error
 * and success streams. These feed relays for component visibility, progress, quantity and price
 * text. Progress in turn hides the quantity, price and bag icon. Clicks pair with the latest cart
 * and end in either a navigation event or a no-connection dialog, and every output stream is
 * observed on the injected scheduler.
 */
package ca.lorsazo.customer.view

import arrow.core.None
import arrow.core.Some
import arrow.core.getOrElse
import arrow.instances.list.foldable.nonEmpty

import ca.lorsazo.customer.extras.extensions.autoReplay
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.CartMessage
import ca.lorsazo.customer.services.CartState
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.analytics.GoogleTagManager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

/**
 * Every subscription made in init is added to disposables, so its lifetime follows that container.
 */
class CartButtonViewModelImpl(
    val resources: Resources,
    val formatter: Formatter,
    val orderManager: OrderManager,
    val restaurantService: RestaurantService,
    val scheduler: Scheduler
) : CartButtonViewModel() {

    private val buttonClickedRelay = PublishRelay.create<Unit>()
    private val navigateToCartRelay = PublishRelay.create<RestaurantSummary>()
    private val showDialogRelay = PublishRelay.create<Pair<String, String>>()
    private val showingCartMessageRelay = BehaviorRelay.createDefault(false)
    private val quantityTextRelay = BehaviorRelay.createDefault("0")
    private val quantityVisibleRelay = BehaviorRelay.createDefault(true)
    private val priceTextRelay = BehaviorRelay.createDefault("0.0")
    private val priceVisibleRelay = BehaviorRelay.createDefault(true)
    private val progressVisibleRelay = BehaviorRelay.createDefault(false)
    private val bagIconVisibleRelay = BehaviorRelay.createDefault(true)
    /**
     * Seeds visibility from the cart already held: true only when one exists with at least one
     * line item, otherwise false.
     */
    private val componentIsVisibleRelay = BehaviorRelay.createDefault(orderManager.getCurrentCart().map { it.lineItems.nonEmpty() }.getOrElse { false })
    private val showCartMessageRelay = PublishRelay.create<CartMessageViewItem>()

    /**
     * Inputs are exposed as Consumer, so the view can push clicks and message-showing flags but
     * cannot read them back.
     */
    override val buttonClicked = buttonClickedRelay as Consumer<Unit>
    override val showingCartMessage = showingCartMessageRelay as Consumer<Boolean>
    override val navigateToCart = navigateToCartRelay.observeOn(scheduler)
    override val showDialog = showDialogRelay.observeOn(scheduler)
    override val showCartMessage = showCartMessageRelay.observeOn(scheduler)
    override val quantityText = quantityTextRelay.observeOn(scheduler)
    override val quantityVisible = quantityVisibleRelay.observeOn(scheduler)
    override val priceText = priceTextRelay.observeOn(scheduler)
    override val priceVisible = priceVisibleRelay.observeOn(scheduler)
    override val progressVisible = progressVisibleRelay.observeOn(scheduler)
    override val bagIconVisible = bagIconVisibleRelay.observeOn(scheduler)
    override val isComponentVisible = componentIsVisibleRelay.observeOn(scheduler)
    /**
     * The relay is created with a default value, so the false fallback only covers a missing
     * value.
     */
    override val isComponentVisibleLastValue: Boolean
        get() = componentIsVisibleRelay.value ?: false

    init {
        val cartNotSet = orderManager.getCartState().ofType(CartState.Loading::class.java)
        val cartError = orderManager.getCartState().ofType(CartState.Error::class.java)
        // Keeps a successful cart only when it has line items, so an empty cart arrives as an
        // empty option.
        val cartSet = orderManager.getCartState().ofType(CartState.Success::class.java).map { it.value.filter { i -> i.lineItems.nonEmpty() } }
        val cartSetRelay = cartSet.autoReplay()

        // The component is shown while loading, hidden on error, and on success shown only if a
        // non-empty cart survived the filter.
        disposables += Observable.merge(
            cartNotSet.map { true },
            cartError.map { false },
            cartSetRelay.map { it.isDefined() }
        ).subscribe(componentIsVisibleRelay)

        // The spinner shows only during Loading; any Success or Error hides it.
        disposables += Observable.merge(
            cartNotSet.map { true },
            cartSet.map { false },
            cartError.map { false }
        )
            .observeOn(scheduler)
            .subscribe(progressVisibleRelay)

        disposables += cartSetRelay.flatten()
            .observeOn(scheduler)
            .subscribe {
                // Counts distinct line items, not their quantities: a cart with 3 lines shows "3"
                // whatever each line's quantity.
                quantityTextRelay.accept(it.lineItems.size.toString())
                // The subtotal is in cents and goes through the formatter, unlike the "0.0"
                // default.
                priceTextRelay.accept(formatter.formatCentsToDollars(it.subtotal))
            }

        disposables += progressVisibleRelay
            .observeOn(scheduler)
            .subscribe {
                // Quantity, price and bag icon are shown exactly when the progress indicator is
                // hidden.
                quantityVisibleRelay.accept(!it)
                priceVisibleRelay.accept(!it)
                bagIconVisibleRelay.accept(!it)
            }

        // Each message waits until no other message is showing, but at most 5 seconds.
        disposables += orderManager.getCartMessage()
            .delay(100, TimeUnit.MILLISECONDS, scheduler)
            .concatMapSingle { message ->
                showingCartMessageRelay
                    .filter { !it }
                    .map { message }
                    .timeout(5, TimeUnit.SECONDS, scheduler, Observable.just(message))
                    .first(message)
            }
            .map(::getMessageViewItem)
            .subscribe(showCartMessageRelay)

        // withLatestFrom drops clicks made before the cart stream has emitted. switchMapSingle
        // abandons a pending lookup when a newer click arrives.
        disposables += buttonClickedRelay
            .withLatestFrom(orderManager.getCart(), BiFunction<Unit, Cart, Cart> { _, cart -> cart} )
            .switchMapSingle { restaurantService.getRestaurant(it.restaurantId, orderManager.selectedOrderType, orderManager.selectedRequestedTime) }
            .subscribe {
                // An empty lookup result opens the no-connection dialog, and a found restaurant is
                // passed on for navigation.
                when (it) {
                    is None -> showDialogRelay.accept(Pair(resources.getString(com.zopim.android.sdk.R.string.no_connection_error_title), resources.getString(com.zopim.android.sdk.R.string.no_connection_error_message)))
                    is Some -> navigateToCartRelay.accept(it.t)
                }
            }

        buttonClickedRelay.trigger(GoogleTagManager.Engagement.ViewOrderClicked)
    }

    /**
     * Builds the icon, text and background for each message kind. Green backgrounds mark a reward
     * already earned, and blue ones mark an amount still needed. Cent amounts are formatted and
     * then replace the string's placeholders. ReferralAway fills %1$s with the missing amount and
     * %2$s with the bonus, while the offer message replaces a plain %s.
     */
    private fun getMessageViewItem(message: CartMessage): CartMessageViewItem =
        when(message) {
            is CartMessage.ReferralApplied -> CartMessageViewItem(R.drawable.ic_skip_s, resources.getString(R.string.ra_referral_valid).replace("%1\$s", formatter.formatCentsToDollars(message.bonus)), R.drawable.bg_cart_message_green)
            is CartMessage.ReferralAway -> CartMessageViewItem(R.drawable.ic_skip_s, resources.getString(R.string.ra_referral_invalid).replace("%1\$s", formatter.formatCentsToDollars(message.amount)).replace("%2\$s", formatter.formatCentsToDollars(message.bonus)), R.drawable.bg_cart_message_blue)
            is CartMessage.DeliveryIsFree -> CartMessageViewItem(R.drawable.ic_checkout_car, resources.getString(R.string.ra_delivery_valid), R.drawable.bg_cart_message_green)
            is CartMessage.FreeDeliveryAway -> CartMessageViewItem(R.drawable.ic_checkout_car, resources.getString(R.string.ra_delivery_invalid).replace("%1\$s", formatter.formatCentsToDollars(message.amount)), R.drawable.bg_cart_message_blue)
            is CartMessage.OfferDiscountApplied -> CartMessageViewItem(R.drawable.ic_offers, resources.getString(R.string.ra_offer_applied).replace("%s", formatter.formatCentsToDollars(message.amount)), R.drawable.bg_cart_message_green)
        }

    companion object

}
