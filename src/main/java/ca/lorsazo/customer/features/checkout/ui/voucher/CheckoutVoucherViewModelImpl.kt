/*
 * Turns checkout voucher clicks, the current cart and the selected payment params into observable
 * UI state for the voucher section. Add clicks go straight out as a dialog event. Delete clicks
 * are paired with the latest cart and sent to the network; the result either replaces the current
 * cart or becomes an error dialog event. Each cart emission rebuilds the voucher rows, while
 * payment params plus cart decide whether adding is disabled and which label shows. Every output
 * is a relay observed on the given scheduler, and every subscription is added to disposables.
 */
package ca.lorsazo.customer.features.checkout.ui.voucher

import android.view.View

import arrow.core.Either
import arrow.core.None
import arrow.core.Some

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager
import ca.lorsazo.customer.features.checkout.model.Voucher
import ca.lorsazo.customer.features.checkout.model.VoucherRestrictions
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.payment.model.paymentparams.CashOrderPaymentParams
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.uikit.R

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class CheckoutVoucherViewModelImpl(
    val resources: Resources,
    val formatter: ICurrencyFormatter,
    val orderManager: OrderManager,
    val paymentManager: CheckoutPaymentManager,
    val network: LegacyNetwork,
    val scheduler: Scheduler
) : CheckoutVoucherViewModel() {

    private val addVoucherClickedRelay = PublishRelay.create<Unit>()
    private val deleteVoucherClickedRelay = PublishRelay.create<String>()
    /**
     * Starts at the default colour so the view has a value before any payment params arrive.
     */
    private val viewColorRelay = BehaviorRelay.createDefault<Int>(R.attr.content_default)
    /**
     * These three have no default and stay silent until the first payment params emission, then
     * replay the latest value to new subscribers.
     */
    private val addVoucherTextRelay = BehaviorRelay.create<String>()
    private val addVoucherDisabledRelay = BehaviorRelay.create<Boolean>()
    private val addVoucherIconVisibleRelay = BehaviorRelay.create<Boolean>()
    /**
     * Starts empty so the list renders before the first cart arrives.
     */
    private val vouchersRelay = BehaviorRelay.createDefault<List<VoucherViewStub>>(emptyList())
    /**
     * Publish relays carry one-shot events that are not replayed to late subscribers.
     */
    private val showAddVoucherDialogRelay = PublishRelay.create<Unit>()
    private val showDeleteVoucherErrorDialogRelay = PublishRelay.create<NetworkError>()

    /**
     * Inputs are exposed only as Consumers, so the view can push clicks but cannot observe them.
     */
    override val addVoucherClicked: Consumer<Unit> =
        addVoucherClickedRelay

    override val deleteVoucherClicked: Consumer<String> =
        deleteVoucherClickedRelay

    override val viewColor: Observable<Int> =
        viewColorRelay.observeOn(scheduler)

    override val addVoucherText: Observable<String> =
        addVoucherTextRelay.observeOn(scheduler)

    override val addVoucherDisabled: Observable<Boolean> =
        addVoucherDisabledRelay.observeOn(scheduler)

    override val addVoucherIconVisible: Observable<Boolean> =
        addVoucherIconVisibleRelay.observeOn(scheduler)

    override val vouchers: Observable<List<VoucherViewStub>> =
        vouchersRelay.observeOn(scheduler)

    override val showAddVoucherDialog: Observable<Unit> =
        showAddVoucherDialogRelay.observeOn(scheduler)

    override val showDeleteVoucherErrorDialog: Observable<NetworkError> =
        showDeleteVoucherErrorDialogRelay.observeOn(scheduler)

    init {
        // Every add click becomes a dialog event; the disabled state is not checked here.
        disposables += addVoucherClickedRelay.subscribe(showAddVoucherDialogRelay)

        // withLatestFrom drops delete clicks that arrive before any cart has been emitted.
        // switchMap discards the result of a pending delete when a newer click comes in.
        disposables += deleteVoucherClickedRelay
            .withLatestFrom(orderManager.cart)
            .switchMap(DeleteVoucherMapper())
            .subscribe(DeleteVoucherResultHandler())

        disposables += orderManager.cart
            .subscribe(CartVouchersUpdater())

        // Computes the pair (isCash, hasBrazeOffer), with None counting as not cash. It recomputes
        // only when payment params emit, so a cart change alone does not refresh it.
        // replay(1).autoConnect(1) subscribes upstream once, when the first subscriber below
        // attaches. Both consumers then share that source, and the connection is added to
        // disposables.
        val paymentsAndCartType = paymentManager
            .selectedOrderParams()
            .withLatestFrom(orderManager.cart)
            .map { (paymentParams, cart) ->
                val isCash = when (paymentParams) {
                    is None -> false
                    is Some -> paymentParams.t is CashOrderPaymentParams
                }
                val hasBrazeOffer = cart.hasChaChingOffer()
                return@map isCash to hasBrazeOffer
            }
            .replay(1)
            .autoConnect(1) { disposables += it }

        // Adding is disabled when either flag is true. For example, (true, false) gives true.
        disposables += paymentsAndCartType
            .map { it.first || it.second }
            .subscribe(AddVoucherStateUpdater())

        disposables += paymentsAndCartType
            .map {
                // Cash is checked first, so (true, true) shows the cash message rather than the
                // offer message.
                when {
                    it.first -> com.lorretor.lorsazo_android.R.string.vcv_voucher_not_valid_cash
                    it.second -> com.lorretor.lorsazo_android.R.string.vcv_voucher_not_valid_braze_offer
                    else -> com.lorretor.lorsazo_android.R.string.vcv_add_promo_voucher
                }
            }.map {
                resources.getString(it)
            }.subscribe(addVoucherTextRelay)

        addVoucherClickedRelay.trigger(GoogleTagManager.Engagement.CheckoutAddVoucherClicked)
    }

    private fun formatForUI(
        voucher: Voucher,
        discount: Long,
        description: String = ""
    ): VoucherViewStub {

        // A null or zero remaining amount means the voucher needs no more spend.
        val hasRemainingSpend = voucher.remainingAmountRequired != null && voucher.remainingAmountRequired!! > 0
        val descriptionVisibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        val clickEnabled = !voucher.isReferral
        val formattedDiscount = formatter.formatCentsToNegativeDollars(discount)
        // The delete icon is hidden only for a non-referral voucher that still needs spend.
        // Referral vouchers always show it.
        val garbageVisibility = if (!voucher.isReferral && hasRemainingSpend) View.GONE else View.VISIBLE
        val discountViewColor = when {
            // Only a referral voucher with zero discount uses the default colour; every other row
            // uses the positive colour.
            discount == 0L && voucher.isReferral -> R.attr.content_default
            else -> R.attr.support_positive
        }
        val voucherTitle = when {
            voucher.isReferral -> resources.getString(com.lorretor.lorsazo_android.R.string.checkout_referral_bonus)
            else -> voucher.code
        }
        // The title is muted while spend is still required and positive once it is met.
        val titleViewTextColor = if (hasRemainingSpend) R.attr.content_default else R.attr.support_positive

        return VoucherViewStub(
            clickEnabled,
            voucherTitle,
            description,
            descriptionVisibility,
            titleViewTextColor,
            formattedDiscount,
            discountViewColor,
            garbageVisibility,
            voucher
        )
    }

    /**
     * A Right carries the updated cart, which replaces the current cart. A Left carries the error,
     * which is emitted as an error dialog event.
     */
    private inner class DeleteVoucherResultHandler : Consumer<Either<NetworkError, Cart>> {
        override fun accept(result: Either<NetworkError, Cart>) {
            when (result) {
                is Either.Right -> {
                    val cart = result.b
                    orderManager.updateCurrentCart(cart)
                }
                is Either.Left -> {
                    val error = result.a
                    showDeleteVoucherErrorDialogRelay.accept(error)
                }
            }
        }
    }

    /**
     * The pair holds the voucher string from the delete click and the latest cart, which supplies
     * the restaurant and cart ids for the request.
     */
    private inner class DeleteVoucherMapper : Function<Pair<String, Cart>, ObservableSource<Either<NetworkError, Cart>>> {
        override fun apply(t: Pair<String, Cart>): ObservableSource<Either<NetworkError, Cart>> {
            val voucher = t.first
            val cart = t.second
            return network.deleteVoucher(
                voucher,
                cart.restaurantId,
                cart.id
            )
        }
    }

    /**
     * Given true, the add control is disabled, its icon is hidden and the section turns subdued.
     * Given false, all three are reversed.
     */
    private inner class AddVoucherStateUpdater : Consumer<Boolean> {
        override fun accept(disable: Boolean) {
            addVoucherDisabledRelay.accept(disable)
            addVoucherIconVisibleRelay.accept(!disable)
            viewColorRelay.accept(
                when (disable) {
                    true -> R.attr.content_subdued
                    else -> R.attr.content_default
                }
            )
        }
    }

    private inner class CartVouchersUpdater : Consumer<Cart> {
        override fun accept(cart: Cart) {

            val vouchers = mutableListOf<VoucherViewStub>()

            // The referral voucher is shown when it is valid or only fails the
            // order sub-total restriction.
            val referal = cart
                .vouchers
                .find {
                    // find keeps only the first matching referral voucher, so the list has at most
                    // one referral row.
                    it.isReferral && (it.isValid
                            || it.failedRestrictionType == VoucherRestrictions.OrderSubtotalRestriction)
                }

            val referralVoucherVM = referal?.let {

                // The text is filled in only for an invalid referral, which here can only mean it
                // failed the sub-total rule. A missing remaining amount or savings is formatted as
                // 0 cents.
                val description = if (!it.isValid) {
                    // When the referral voucher is not valid (i.e. the order's sub-total is
                    // less than the referral voucher's minimum spend), then display the following error:
                    resources.getString(com.lorretor.lorsazo_android.R.string.ca_referral_voucher_invalid).format(
                        formatter.formatCentsToSmartDollars(it.remainingAmountRequired ?: 0L),
                        formatter.formatCentsToSmartDollars(cart.referAFriend?.savings ?: 0L)
                    )
                } else {
                    ""
                }

                formatForUI(
                    description = description,
                    voucher = it,
                    discount = it.savings
                )
            }

            val unAppliedVouchers = cart
                .vouchers
                .filter {
                    // Invalid non-referral vouchers are left out of the list entirely.
                    !it.isReferral && it.isValid
                }
                .map {
                    formatForUI(
                        discount = it.savings,
                        voucher = it
                    )
                }

            // Valid non-referral vouchers are listed first, followed by the referral voucher.
            vouchers.addAll(unAppliedVouchers)

            referralVoucherVM?.also {
                vouchers += it
            }

            // Each cart replaces the whole list; a cart with no qualifying vouchers yields an
            // empty list.
            vouchersRelay.accept(vouchers)
        }
    }
}
