/*
 * Works out whether rewards can be used at checkout for the current order and publishes that state
 * through a relay that callers can observe or read at once. Cart contents, payment totals, the
 * selected payment method, the skippay flag, the available points and the overall rewards
 * availability are combined, and each change rebuilds the checkout state. Points reach their relay
 * from loaded rewards history, from the loaded profile and from explicit
 * `setRewardsPointsAvailable` calls. Every subscription goes into the injected
 * `CompositeDisposable`, so whoever disposes it ends them. Payment errors are handled by reloading
 * rewards and clearing the redeem choice.
 */
package ca.lorsazo.customer.features.checkout.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.features.checkout.IBlockRewardsAtCheckoutRemoteConfigProvider
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.payment.model.paymentparams.CashOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.toSingle
import ca.lorsazo.customer.rewardsold.rewards.data.IRewardsTierService
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsHistoryState
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsProfileState
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsCheckoutFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.NotAvailableReason
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutParams
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPoints
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class CheckoutRewardsServiceImpl(
    private val disposables: CompositeDisposable,
    private val orderManager: OrderManager,
    private val detailsService: CheckoutDetailsService,
    private val paymentManager: CheckoutPaymentManager,
    private val rewardsService: RewardsService,
    private val commonRewardsServices: IRewardsTierService,
    private val blockRewardsAtCheckoutRemoteConfigProvider: IBlockRewardsAtCheckoutRemoteConfigProvider,
    val scheduler: Scheduler
) : CheckoutRewardsService {

    /**
     * Starts as NotAvailable with reason NOT_VISIBLE, so `rewardsCheckoutFormatter` returns None
     * until the combined stream first emits.
     */
    private val rewardsCheckoutAvailabilityRelay: BehaviorRelay<RewardsCheckoutAvailability> =
        BehaviorRelay.createDefault(RewardsCheckoutAvailability.NotAvailable(reason = NotAvailableReason.NOT_VISIBLE))
    /**
     * Starts at None and is fed by three paths: history success, profile success and
     * `setRewardsPointsAvailable`. The last value written wins.
     */
    private val rewardsPointsAvailableRelay: BehaviorRelay<Option<RewardsPoints>> =
        BehaviorRelay.createDefault(None)
    /**
     * Defaults to false, so the combined stream can emit even if `updateSkippayStatus` is never
     * called.
     */
    private val skippayAvailableRelay: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(false)

    /**
     * Must stay below the relay declarations, because Kotlin runs property initializers and init
     * blocks in textual order. The subscriptions made here use the relays right away.
     */
    init {
        updateRewardsAtCheckoutSubscription()
        updateRewardsPointsAvailableSubscriptions()
    }

    private fun updateRewardsAtCheckoutSubscription() {
        val cartChanges = orderManager.cart
        // Read once at construction, so later remote config changes do not affect this instance.
        val shouldBlockRewardsForCannabis = blockRewardsAtCheckoutRemoteConfigProvider.shouldBlockRewardsAtCheckoutForCannabis()
        // Only the confirmed point count feeds the calculation. `distinctUntilChanged` stops an
        // unchanged count from triggering another `loadRewardsAtCheckout`.
        val rewardsAmountChanges = rewardsPointsAvailableRelay.flatten()
            .map { it.confirmed }
            .distinctUntilChanged()
        val skippayAvailableChanges = skippayAvailableRelay.distinctUntilChanged()
        val totalToPayChanges = detailsService.paymentDetails()
            .map { it.totalToPayWithoutRewards }
            .distinctUntilChanged()
        val isCashOrderChanges = paymentManager.selectedOrderParams()
            .map(::isCashOrder)
            .distinctUntilChanged()
        val isOrderWithAlcohol = cartChanges.map { it.alcoholDelivery }.distinctUntilChanged()
        val isOrderWithCannabis = cartChanges.map { it.containsCannabis }.distinctUntilChanged()

        // For example, a `totalToPayWithoutRewards` of 0L gives true, which is passed on as
        // `isFullyPaidWithSkipCreditsOrder`.
        val isTotalToPayZeroChanges = detailsService.paymentDetails()
            .map { tip -> tip.totalToPayWithoutRewards == 0L }
            .distinctUntilChanged()

        val rewardsAvailabilityChanges = rewardsService.rewardsAvailability.distinctUntilChanged()


        // `combineLatest` emits nothing until all eight sources have emitted once, and after that
        // it recomputes on any change. The cannabis flag is ANDed with the remote config value, so
        // a cannabis cart with blocking turned off is sent as not a cannabis order. A NotAvailable
        // rewards state passes its reason straight through without calling
        // `loadRewardsAtCheckout`.
        Observable.combineLatest(
            rewardsAmountChanges,
            skippayAvailableChanges,
            totalToPayChanges,
            isCashOrderChanges,
            isOrderWithAlcohol,
            isOrderWithCannabis,
            isTotalToPayZeroChanges,
            rewardsAvailabilityChanges
        ) { amount, skippayAvailable, totalToPay, isCashOrder, isOrderWithAlcohol, isOrderWithCannabis, isTotalToPayZero, rewardsAvailability ->
            when (rewardsAvailability) {
                is RewardsAvailability.Available -> commonRewardsServices.loadRewardsAtCheckout(
                    RewardsCheckoutParams(
                        availablePoints = amount,
                        totalOrder = totalToPay,
                        isSkippay = skippayAvailable,
                        isCashOrder = isCashOrder,
                        isAlcoholOrder = isOrderWithAlcohol,
                        isCannabisOrder = isOrderWithCannabis && shouldBlockRewardsForCannabis,
                        isFullyPaidWithSkipCreditsOrder = isTotalToPayZero
                    )
                )
                is RewardsAvailability.NotAvailable -> RewardsCheckoutAvailability.NotAvailable(
                    rewardsAvailability.reason
                )
            }
        }
            .subscribe(rewardsCheckoutAvailabilityRelay::accept)
            .let { disposables.add(it) }
    }

    /**
     * None, meaning no payment method has been chosen, counts as not cash.
     */
    private fun isCashOrder(orderParams: Option<OrderPaymentParams>): Boolean {
        return orderParams.map { it is CashOrderPaymentParams }.getOrElse { false }
    }

    override val rewardsCheckoutAvailability: Observable<RewardsCheckoutAvailability>
        get() = rewardsCheckoutAvailabilityRelay

    /**
     * Reads the relay's current value synchronously. Available and Disabled both carry a
     * formatter, and NotAvailable has none.
     */
    override val rewardsCheckoutFormatter: Option<RewardsCheckoutFormatter>
        get() = when (val currentRewardsAvailability = rewardsCheckoutAvailabilityRelay.value) {
            is RewardsCheckoutAvailability.Available -> Some(currentRewardsAvailability.formatter)
            is RewardsCheckoutAvailability.Disabled -> Some(currentRewardsAvailability.formatter)
            is RewardsCheckoutAvailability.NotAvailable -> None
            // `BehaviorRelay.value` is nullable from Kotlin's view, so this branch is needed even
            // though the relay starts with a default value.
            null -> None
        }

    override val rewardsPointsAvailable: Observable<Option<RewardsPoints>> get() = rewardsPointsAvailableRelay

    /**
     * Reads `skipRewardsPointsToRedeem` once, when this method is called. Only a value above 0
     * leads to a reload of config and profile, a 100 ms wait on the injected scheduler, and then a
     * reset of the redeem option to None. For 0, nothing is reloaded or reset here.
     */
    override fun handlePaymentError(): Single<Unit> =
        Observable.just(paymentManager.skipRewardsPointsToRedeem)
            .filter { it > 0 }
            .switchMapSingle {
                rewardsService.loadRewardsConfigAndProfile()
            }
            .delay(PAYMENT_ERROR_DELAY, TimeUnit.MILLISECONDS, scheduler)
            .doOnNext { paymentManager.setSkipRewards(RewardsRedeemOption.None) }
            .toSingle(Unit)

    /**
     * `withLatestFrom` pairs the points only with a value that `isRewardsVisible` has already
     * emitted. `Observable.just` emits as soon as it is subscribed, so if visibility has no value
     * yet, these points are dropped.
     */
    override fun setRewardsPointsAvailable(points: Option<RewardsPoints>) {
        Observable.just(points)
            .withLatestFrom(rewardsService.isRewardsVisible) { points, isVisible -> Pair(points, isVisible) }
            .flatMapSingle { (points, isVisible) ->
                if (points.isEmpty() && isVisible) {
                    // No points while rewards are visible: mark the rewards config as not available
                    rewardsService.setRewardsConfigAsNotAvailable().map { points }
                } else {
                    // Points are passed on unchanged when present or when rewards are hidden, so
                    // None can still reach the relay.
                    Single.just(points)
                }
            }
            .subscribe(rewardsPointsAvailableRelay::accept)
            .let { disposables.add(it) }
    }

    /**
     * History balance and profile points both write to the same relay, so whichever state loads
     * last sets the value. `toOption` turns null profile points into None.
     */
    private fun updateRewardsPointsAvailableSubscriptions() {
        // If history state is loaded
        val historyRewardsAvailablePoints = rewardsService.rewardsHistoryState
            .filterMap({ it is RewardsHistoryState.Success }, { it as RewardsHistoryState.Success })
            .map { it.history.balance }

        // If profile state is loaded
        val profileRewardsAvailablePoints = rewardsService.profileState
            .filterMap({ it is RewardsProfileState.Success }, { it as RewardsProfileState.Success })
            .map { it.profile.points.toOption() }

        historyRewardsAvailablePoints.mergeWith(profileRewardsAvailablePoints)
            .subscribe(rewardsPointsAvailableRelay::accept)
            .let { disposables.add(it) }
    }

    /**
     * Feeds the combined stream, where `distinctUntilChanged` ignores a repeat of the same value.
     */
    override fun updateSkippayStatus(isEnabled: Boolean) {
        skippayAvailableRelay.accept(isEnabled)
    }

    companion object {
        /**
         * Milliseconds, used with `TimeUnit.MILLISECONDS` in `handlePaymentError`.
         */
        private const val PAYMENT_ERROR_DELAY = 100L
    }
}
