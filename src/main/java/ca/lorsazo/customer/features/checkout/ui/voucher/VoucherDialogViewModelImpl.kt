/*
 * A view model for a voucher-code dialog, built on Rx relays. Typed text is debounced and
 * validated into a state stream and an optional error message. OK, or the keyboard's done action,
 * pairs the current cart with the trimmed text and applies the voucher over the network. The
 * result then updates the cart, closes the dialog or shows an error. For most restriction types, a
 * voucher that comes back invalid is removed again through a separate delete stream. Every
 * subscription is collected in disposables.
 */
package ca.lorsazo.customer.features.checkout.ui.voucher

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.Validator
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.model.VoucherRestrictions
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.flattenRight
import ca.lorsazo.customer.reactive.mapRight
import ca.lorsazo.customer.services.network.LegacyNetwork

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

class VoucherDialogViewModelImpl(
    validator: Validator,
    network: LegacyNetwork,
    orderManager: OrderManager,
    val resources: Resources,
    formatter: Formatter,
    scheduler: Scheduler
) : VoucherDialogViewModel() {

    /**
     * Being a BehaviorRelay, this relay gives withLatestFrom the last typed text when OK is
     * pressed. Until any text has arrived, OK clicks produce no apply request and no analytics
     * capture.
     */
    private val textRelay: BehaviorRelay<String> = BehaviorRelay.create<String>()
    private val errorTextRelay: BehaviorRelay<Option<String>> = BehaviorRelay.create<Option<String>>()
    /**
     * A PublishRelay, so subscribers that arrive late miss validation results emitted before they
     * subscribed.
     */
    private val stateRelay = PublishRelay.create<Either<String, String>>()
    private val dismissDialogRelay: PublishRelay<Unit> = PublishRelay.create()
    private val cancelClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val okClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val deleteRelay: PublishRelay<Pair<String, Cart>> = PublishRelay.create()
    private val doneClickedRelay: PublishRelay<ImeAction> = PublishRelay.create()
    /**
     * Starts as false, so observers see the progress bar hidden as soon as they subscribe.
     */
    private val showProgressBarRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val state: Observable<Either<String, String>> = stateRelay
    override val text: Relay<String> = textRelay
    override val errorText: Observable<Option<String>> = errorTextRelay

    /**
     * The same relay as text, so input from the view feeds textRelay directly.
     */
    override val textChanged: Consumer<String> = text
    override val dismissDialog: Observable<Unit> = dismissDialogRelay
    override val cancelClicked: Consumer<Unit> = cancelClickedRelay
    override val okClicked: Consumer<Unit> = okClickedRelay
    override val doneClicked: Consumer<ImeAction> = doneClickedRelay
    override val showProgressBar: Observable<Boolean> = showProgressBarRelay

    init {

        // Debouncing on the injected scheduler means quick typing of "ABC" leads to one validation
        // of "ABC", 300 ms after the last keystroke.
        textRelay
            .debounce(300, TimeUnit.MILLISECONDS, scheduler)
            .flatMap {
                validator.validateVoucherCode(it)
            }
            .share()
            .also {
                // The shared stream feeds both subscribers, so each debounced text is validated
                // only once.
                it.subscribe(stateRelay).addTo(disposables)
                // swap plus toOption turns Left("message") into Some("message") and any Right into
                // None, which clears the error shown.
                it
                    .map { either -> either.swap().toOption() }
                    .observeOn(scheduler)
                    .subscribe(errorTextRelay)
                    .addTo(disposables)
            }

        /* Imperative Actions */
        cancelClickedRelay
            .subscribe { dismissDialogRelay.accept(Unit) }
            .addTo(disposables)

        // Keyboard submit goes through okClickedRelay, so it runs the same apply flow and
        // analytics capture as tapping OK.
        doneClickedRelay
            .subscribe { okClickedRelay.accept(Unit) }
            .addTo(disposables)


        // switchMap drops a pending delete when a newer one arrives. Only what flattenRight passes
        // on reaches the cart update.
        deleteRelay
            .switchMap {
                network.deleteVoucher(it.first, it.second.restaurantId, it.second.id)
                    .flattenRight()
            }
            .observeOn(scheduler)
            .subscribe { updatedCart ->
                orderManager.updateCurrentCart(updatedCart)
            }
            .addTo(disposables)

        // Each click is paired with the last text, trimmed, so " SAVE10 " is sent as "SAVE10".
        // switchMap keeps only the latest apply request's response.
        okClickedRelay
            .map { orderManager.currentCart }
            .flatten()
            .withLatestFrom(textRelay.map { it.trim() }) { cart, code ->
                Pair(cart, code)
            }
            .switchMap { pair ->
                val cart = pair.first
                val code = pair.second

                // Shown before the request starts. It is hidden again at the end of the
                // subscriber, once a response has been handled.
                showProgressBarRelay.accept(true)

                network.applyVoucher(code, cart.restaurantId, cart.id)
                    .mapRight {
                        // The sent code travels with the response, so the updated cart's vouchers
                        // can be matched against it.
                        Pair(code, it)
                    }
            }
            .observeOn(scheduler)
            .withLatestFrom(orderManager.orderType.map { formatter.formatOrderType(it) })
            .subscribe { pairValues ->
                val networkResponse = pairValues.first
                // The latest order type, already formatted, only used in the order-type error
                // message.
                val orderType = pairValues.second

                when (networkResponse) {
                    is Either.Right -> {
                        val codeResponse = networkResponse.b.first
                    val updatedCart = networkResponse.b.second
                    // null means the returned cart lists no voucher with the code that was sent.
                    val appliedVoucher = updatedCart.vouchers.find { voucher -> (voucher.code == codeResponse) }

                    if (appliedVoucher != null) {
                        orderManager.updateCurrentCart(updatedCart)

                        if (appliedVoucher.isValid) {
                            dismissDialogRelay.accept(Unit)
                        } else {
                            // Failures for subtotal or order type leave the voucher in the cart
                            // and only show the message. Every other failed restriction also
                            // queues a delete.
                            if (appliedVoucher.failedRestrictionType != VoucherRestrictions.OrderSubtotalRestriction
                                && appliedVoucher.failedRestrictionType != VoucherRestrictions.OrderTypeRestriction
                            ) {
                                deleteRelay.accept(Pair(codeResponse, updatedCart))
                            }
                            errorTextRelay.accept(getErrorMessage(appliedVoucher.failedRestrictionType, orderType))
                        }
                    }
                    else {
                        // If the cart lacks the sent voucher, the default message is shown and a
                        // delete for that code is still requested.
                        errorTextRelay.accept(getErrorMessage(VoucherRestrictions.DEFAULT, orderType))
                        deleteRelay.accept(Pair(codeResponse, updatedCart))
                    }
                }
                    is Either.Left -> {
                        // A failed apply call only shows the default message. The cart and the
                        // delete stream are left untouched.
                        errorTextRelay.accept(getErrorMessage(VoucherRestrictions.DEFAULT, orderType))
                    }
                }

                showProgressBarRelay.accept(false)

            }.addTo(disposables)

        // Each OK or done is recorded with the latest untrimmed text. This runs independently of
        // the apply flow above.
        okClickedRelay.withLatestFrom(textRelay).capture { (_, code) ->
            GoogleTagManager.Capture.CheckoutVoucherRedeemedClicked(code)
        }
    }

    /**
     * Maps a restriction to its localized string and wraps the result with toOption for
     * errorTextRelay.
     */
    private fun getErrorMessage(restrictions: VoucherRestrictions, orderType: String): Option<String> {
        return when (restrictions) {
            VoucherRestrictions.CouponsUsedRestriction -> {
                resources.getString(R.string.fvd_voucher_error_uses_restriction)
            }
            VoucherRestrictions.DateRangeRestriction -> {
                resources.getString(R.string.fvd_date_range_restriction)
            }
            VoucherRestrictions.FirstTimeCustomerRestriction -> {
                resources.getString(R.string.fvd_first_time_customer_restriction)
            }
            VoucherRestrictions.OrderSubtotalRestriction -> {
                resources.getString(R.string.fvd_order_subtotal_restriction)
            }
            VoucherRestrictions.OrderTypeRestriction -> {
                // Only this message takes an argument: the formatted order type from the apply
                // flow.
                resources.getString(R.string.fvd_order_type_restriction, orderType)
            }
            VoucherRestrictions.StackableRestriction -> {
                resources.getString(R.string.fvd_stackable_restriction)
            }
            VoucherRestrictions.RestaurantRestriction -> {
                resources.getString(R.string.fvd_restaurant_restriction)
            }
            VoucherRestrictions.RestaurantGroupRestriction -> {
                resources.getString(R.string.fvd_restaurant_group_restriction)
            }
            VoucherRestrictions.ActiveHoursRestriction -> {
                resources.getString(R.string.fvd_active_hours_restriction)
            }
            VoucherRestrictions.DeliveryZoneRestriction -> {
                resources.getString(R.string.fvd_delivery_zone_restriction)
            }
            VoucherRestrictions.PaymentRestriction -> {
                resources.getString(R.string.fvd_payment_restriction)
            }
            VoucherRestrictions.CouponNotEnabled -> {
                resources.getString(R.string.fvd_coupon_not_enabled_restriction)
            }
            VoucherRestrictions.CustomerUsedRestriction -> {
                resources.getString(R.string.fvd_customer_used_restriction)
            }
            VoucherRestrictions.AlcoholDelivery -> {
                resources.getString(R.string.fvd_alcohol_delivery_restriction)
            }
            VoucherRestrictions.RemovedVoucher -> {
                resources.getString(R.string.fvd_removed_voucher_restriction)
            }
            // The generic message, also used when the cart lacks the sent voucher and when the
            // apply call fails.
            VoucherRestrictions.DEFAULT -> resources.getString(R.string.fvd_voucher_error)
        }.toOption()
    }
}
