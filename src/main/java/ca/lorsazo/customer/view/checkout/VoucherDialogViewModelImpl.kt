/*
 * Backs a voucher-entry dialog by turning typed text, button presses and network replies into UI
 * streams. Text goes through a 300 ms debounce to the validator, and that single Either result
 * feeds both the state stream and the error text. Ok or the keyboard's done action pairs the
 * current cart with the trimmed text, calls the network to apply the voucher, and shows progress
 * until a result comes back. The returned cart is searched for the voucher, which then either
 * closes the dialog or yields an error, sometimes after queuing a delete. Cancel only dismisses,
 * and each subscription is added to disposables.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption
import arrow.instances.list.foldable.find
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.flattenRight
import ca.lorsazo.customer.extras.extensions.mapRight
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.VoucherRestrictions
import ca.lorsazo.customer.model.VoucherRestrictions.*
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.Validator
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

class VoucherDialogViewModelImpl(
        validator: Validator,
        network: LegacyNetwork,
        orderManager: OrderManager,
        val resources: Resources,
        scheduler: Scheduler) : VoucherDialogViewModel() {

    override val state: Observable<Either<String, String>>
    override val text: Relay<String>
    override val errorText: Observable<Option<String>>
    override val textChanged: Consumer<String>
    override val dismissDialog: Observable<Unit>
    override val cancelClicked: Consumer<Unit>
    override val okClicked: Consumer<Unit>
    override val doneClicked: Consumer<ImeAction>
    override val showProgressBar: Observable<Boolean>

    /**
     * A BehaviorRelay keeps the last text, which withLatestFrom needs when Ok is pressed; both
     * text and textChanged point at this same relay.
     */
    private val textRelay = BehaviorRelay.create<String>()
    private val errorTextRelay = BehaviorRelay.create<Option<String>>()
    private val stateRelay = PublishRelay.create<Either<String, String>>()
    private val dismissDialogRelay = PublishRelay.create<Unit>()
    private val cancelClickedRelay = PublishRelay.create<Unit>()
    private val okClickedRelay = PublishRelay.create<Unit>()
    private val deleteRelay = PublishRelay.create<Pair<String, Cart>>()
    private val doneClickedRelay = PublishRelay.create<ImeAction>()
    /**
     * Starting at false keeps the progress bar hidden for anyone who subscribes before the first
     * Ok.
     */
    private val showProgressBarRelay = BehaviorRelay.createDefault(false)

    init {
        state = stateRelay
        text = textRelay
        textChanged = text
        dismissDialog = dismissDialogRelay
        cancelClicked = cancelClickedRelay
        okClicked = okClickedRelay
        doneClicked = doneClickedRelay
        errorText = errorTextRelay
        this.showProgressBar = showProgressBarRelay

        // Validation runs only after 300 ms without a new keystroke, so typing "AB" and then "ABC"
        // within that window validates only "ABC".
        val debounce = textRelay.debounce(300, TimeUnit.MILLISECONDS, scheduler)
        // share() lets both subscribers below reuse one validator call per debounced text instead
        // of starting one each.
        val validateTextConnectable = debounce
            .flatMap { text -> validator.validateVoucherCode(text) }
            .share()
        disposables += validateTextConnectable
            .subscribe(stateRelay)

        // swap plus toOption turns Left("bad code") into Some("bad code") and any Right into None,
        // which clears the error.
        disposables += validateTextConnectable
            .map { it.swap().toOption() }
            .observeOn(scheduler)
            .subscribe(errorTextRelay)

        disposables += cancelClickedRelay.subscribe(dismissDialogRelay)

        // Every IME action, whatever its type, is forwarded as an Ok press.
        disposables += doneClickedRelay.subscribe { okClickedRelay.accept(Unit) }

        // switchMap drops a pending delete when a newer one arrives, and the cart it yields
        // replaces the current cart.
        disposables += deleteRelay
            .switchMap {
                network
                    .deleteVoucher(it.first, it.second.restaurantId, it.second.id)
                    .flattenRight()
            }
            .observeOn(scheduler)
            .subscribe { orderManager.updateCurrentCart(it) }

        // withLatestFrom drops Ok presses that come before any text has been emitted, and the code
        // is trimmed before it is sent.
        disposables += okClickedRelay
            .map { orderManager.getCurrentCart() }.flatten()
            .withLatestFrom(textRelay.map { it.trim() })
            .switchMap { pair ->
                showProgressBarRelay.accept(true)

                // The code is paired with the returned cart so the subscriber can find that
                // voucher in it; a new Ok press cancels an earlier request that is still running.
                network
                    .applyVoucher(pair.second, pair.first.restaurantId, pair.first.id)
                    .mapRight { pair.second to it }
            }
            .observeOn(scheduler)
            .subscribe { result ->
                result.fold({
                    // A failed network call shows the generic error and leaves the cart as it was.
                    errorTextRelay.accept(getErrorMessage(VoucherRestrictions.DEFAULT))
                }, { (code, cart) ->
                    cart.vouchers.find { it.code.equals(code, ignoreCase = true) }.fold({
                        // The match ignores case, and if no voucher in the returned cart has the
                        // code, the generic error is shown.
                        errorTextRelay.accept(getErrorMessage(VoucherRestrictions.DEFAULT))
                    }, { voucher ->
                        orderManager.updateCurrentCart(cart)

                        // The cart is updated before this check, so a voucher that fails a
                        // restriction is still stored in the cart for now.
                        if (voucher.isValid()) {
                            dismissDialogRelay.accept(Unit)
                        } else {
                            // Vouchers failing any other restriction are removed from the cart again
                            if (
                                voucher.failedRestrictionType != VoucherRestrictions.OrderSubtotalRestriction
                                && voucher.failedRestrictionType != VoucherRestrictions.OrderTypeRestriction)
                                    // The delete uses the same trimmed code and the ids of the
                                    // cart that was just returned.
                                    deleteRelay.accept(code to cart)

                            errorTextRelay.accept(getErrorMessage(voucher.failedRestrictionType))
                        }
                    })
                })

                // Reached after every branch above, so the progress bar is hidden whether the
                // voucher was applied or failed.
                showProgressBarRelay.accept(false)
            }


        // The analytics event carries the untrimmed text as it was when Ok was pressed.
        okClickedRelay.withLatestFrom(textRelay).capture { (_, code) ->
            GoogleTagManager.Capture.CheckoutVoucherRedeemedClicked(code)
        }
    }

    /**
     * Maps each restriction to its message, with both restaurant restrictions sharing one string,
     * and wraps the result as an Option.
     */
    private fun getErrorMessage(restrictions: VoucherRestrictions): Option<String> = when (restrictions) {
        CouponsUsedRestriction -> resources.getString(R.string.fvd_voucher_error_uses_restriction)
        DateRangeRestriction -> resources.getString(R.string.fvd_date_range_restriction)
        FirstTimeCustomerRestriction -> resources.getString(R.string.fvd_first_time_customer_restriction)
        OrderSubtotalRestriction -> resources.getString(R.string.fvd_order_subtotal_restriction)
        OrderTypeRestriction -> resources.getString(R.string.fvd_order_type_restriction)
        StackableRestriction -> resources.getString(R.string.fvd_stackable_restriction)
        RestaurantRestriction,
        RestaurantGroupRestriction -> resources.getString(R.string.fvd_restaurant_group_restriction)
        ActiveHoursRestriction -> resources.getString(R.string.fvd_active_hours_restriction)
        DeliveryZoneRestriction -> resources.getString(R.string.fvd_delivery_zone_restriction)
        VoucherRestrictions.DEFAULT -> resources.getString(R.string.fvd_voucher_error)
    }.toOption()
}
