/*
 * Turns voucher clicks, cart updates and payment selections into view state for the checkout
 * voucher section. Inputs arrive through relays, and outputs are held in behavior relays and
 * delivered on the injected scheduler. A delete click is paired with the latest cart and sent to
 * the network. The result either replaces the current cart or is emitted as an error for a dialog.
 * Each cart emission rebuilds the voucher list, with at most one referral voucher first. A
 * combined flag for cash payment or hasBrazeOffer() disables the add control and picks its text.
 */
package ca.lorsazo.customer.view.checkout

import android.view.View
import arrow.core.Either
import arrow.core.getOrElse
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.Voucher
import ca.lorsazo.customer.model.VoucherRestrictions
import ca.lorsazo.customer.model.parameters.CashOrderPaymentParams
import ca.lorsazo.customer.services.CheckoutPaymentManager
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Every subscription is made in init at construction time and collected in disposables.
 */
class CheckoutVoucherViewModelImpl(
    val resources: Resources,
    val formatter: Formatter,
    val orderManager: OrderManager,
    val paymentManager: CheckoutPaymentManager,
    val network: LegacyNetwork,
    val scheduler: Scheduler
) : CheckoutVoucherViewModel() {

    private val addVoucherClickedRelay = PublishRelay.create<Unit>()
    private val deleteVoucherClickedRelay = PublishRelay.create<String>()
    /**
     * Starts at black so the view has a colour before the first payment selection is processed.
     */
    private val viewColorRelay = BehaviorRelay.createDefault(R.color.primaryBlack)
    private val addVoucherTextRelay = BehaviorRelay.create<String>()
    private val addVoucherDisabledRelay = BehaviorRelay.create<Boolean>()
    private val addVoucherIconVisibleRelay = BehaviorRelay.create<Boolean>()
    /**
     * Starts empty, so subscribers get an empty list until the cart first emits.
     */
    private val vouchersRelay: BehaviorRelay<List<VoucherViewStub>> = BehaviorRelay.createDefault(emptyList())
    /**
     * Publish relays do not replay, so a late subscriber does not reopen an old dialog.
     */
    private val showAddVoucherDialogRelay = PublishRelay.create<Unit>()
    private val showDeleteVoucherErrorDialogRelay = PublishRelay.create<NetworkError>()

    override val addVoucherClicked: Consumer<Unit> = addVoucherClickedRelay

    override val deleteVoucherClicked: Consumer<String> = deleteVoucherClickedRelay

    /**
     * Each output uses observeOn, so values accepted on any thread reach the view on the given
     * scheduler.
     */
    override val viewColor: Observable<Int> = viewColorRelay.observeOn(scheduler)

    override val addVoucherText: Observable<String> = addVoucherTextRelay.observeOn(scheduler)

    override val addVoucherDisabled: Observable<Boolean> = addVoucherDisabledRelay.observeOn(scheduler)

    override val addVoucherIconVisible: Observable<Boolean> = addVoucherIconVisibleRelay.observeOn(scheduler)

    override val vouchers: Observable<List<VoucherViewStub>> = vouchersRelay.observeOn(scheduler)

    override val showAddVoucherDialog: Observable<Unit> = showAddVoucherDialogRelay.observeOn(scheduler)

    override val showDeleteVoucherErrorDialog: Observable<NetworkError> = showDeleteVoucherErrorDialogRelay.observeOn(scheduler)

    init {
        // The click is forwarded unchanged to open the add-voucher dialog.
        disposables += addVoucherClickedRelay.subscribe(showAddVoucherDialogRelay)
        // withLatestFrom drops delete clicks made before the cart has emitted. switchMap drops the
        // result of an earlier delete request when a newer click arrives.
        disposables += deleteVoucherClickedRelay
            .withLatestFrom(orderManager.getCart())
            .switchMap { (code, cart) -> network.deleteVoucher(code, cart.restaurantId, cart.id) }
            .subscribe {
                // A Right holds the cart returned by the delete call and becomes the current cart.
                // A Left holds the network error for the error dialog.
                when (it) {
                    is Either.Right -> orderManager.updateCurrentCart(it.b)
                    is Either.Left -> showDeleteVoucherErrorDialogRelay.accept(it.a)
                }
            }

        disposables += orderManager.getCart()
            .subscribe {
                // Picks the first referral voucher that is valid or fails only the order-subtotal
                // restriction. Other referral vouchers are not shown. For example, an invalid
                // referral voucher with 500 cents remaining gets a subtitle built from 500 cents
                // and the cart's referral savings, using 0 when either is absent.
                val referralVoucher = it.vouchers.firstOption { referralVoucher ->
                    referralVoucher.isReferral() && (referralVoucher.isValid ||
                        referralVoucher.failedRestrictionType == VoucherRestrictions.OrderSubtotalRestriction)
                }.map { voucher ->
                    // Display a referral voucher message based on the validity of the referral voucher
                    val firstMilestoneMessage = when (voucher.isValid) {
                        // Referral voucher is eligible for display, but not valid, therefore display the dollar amount the user needs to
                        // spend
                        false -> resources.getString(R.string.ca_referral_voucher_invalid).format(
                            formatter.formatCentsToSmartDollars(voucher.remainingAmountRequired.getOrElse { 0L }),
                            formatter.formatCentsToSmartDollars(it.referAFriend.map { it.savings }.getOrElse { 0L })
                        )
                        // Referral voucher is valid, the "First milestone" subtitle is not necessary display
                        true -> ""
                    }

                    // The referral entry goes first, followed by valid non-referral vouchers in
                    // cart order.
                    listOf(formatForUI(voucher, voucher.savings, firstMilestoneMessage))
                }.getOrElse { listOf() } +
                    // Valid non-referral vouchers; the referral voucher is displayed separately above
                    it.vouchers.filter { voucher ->
                        !voucher.isReferral() && voucher.isValid
                    }.map { voucher ->
                        formatForUI(voucher, voucher.savings)
                    }

                // The value accepted is the whole combined list, not only the referral voucher.
                vouchersRelay.accept(referralVoucher)
            }

        // replay(1).autoConnect() shares one upstream subscription between the two subscribers
        // below, and the second one receives the latest pair. The connection ends when disposables
        // are cleared. Payment selections made before the first cart emission are dropped by
        // withLatestFrom.
        val paymentIsCashOrderObservable = paymentManager.selectedOrderParams()
            .withLatestFrom(orderManager.getCart()).map { (params, cart) ->
                Pair(params.exists { it is CashOrderPaymentParams }, cart.hasBrazeOffer())
            }
            .replay(1)
            .autoConnect(1) { disposables += it }

        // The control is disabled if either flag is true. For example, a card payment (false) with
        // an offer (true) gives disabled, no icon and grey colour.
        disposables += paymentIsCashOrderObservable.map { it.first || it.second }
            .subscribe {
                addVoucherDisabledRelay.accept(it)
                addVoucherIconVisibleRelay.accept(!it)
                viewColorRelay.accept(if (it) R.color.greyText else R.color.primaryBlack)
            }

        disposables += paymentIsCashOrderObservable
            .map {
                // When both flags are true, the cash message wins because it is checked first.
                when {
                    it.first -> R.string.vcv_voucher_not_valid_cash
                    it.second -> R.string.vcv_voucher_not_valid_braze_offer
                    else -> R.string.vcv_add_promo_voucher
                }
            }
            .map(resources::getString)
            .subscribe(addVoucherTextRelay)

        addVoucherClickedRelay.trigger(GoogleTagManager.Engagement.CheckoutAddVoucherClicked)
    }

    private fun formatForUI(
        voucher: Voucher,
        discount: Long,
        subtitle: String = ""
    ): VoucherViewStub {
        // A missing remaining amount counts as false, and so does a remaining amount of 0.
        val hasRemainingAmountRequired = voucher.remainingAmountRequired.map { it > 0L }.getOrElse { false }
        return VoucherViewStub(
            isAllCaps = !voucher.isReferral(),
            code = when (voucher.isReferral()) {
                true -> resources.getString(R.string.ca_referral_bonus)
                false -> voucher.code
            },
            description = subtitle,
            descriptionVisibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE,
            codeTextColor = when (hasRemainingAmountRequired) {
                true -> R.color.primaryBlack
                false -> R.color.primaryRed
            },
            discount = formatter.formatCentsToNegativeDollars(discount),
            discountTextColor = when {
                // Only a referral voucher with a zero discount shows its discount in black.
                discount == 0L && voucher.isReferral() -> R.color.primaryBlack
                else -> R.color.primaryRed
            },
            discountVisibility = if (!voucher.isReferral() && hasRemainingAmountRequired) View.GONE else View.VISIBLE,
            reference = voucher
        )
    }
}
