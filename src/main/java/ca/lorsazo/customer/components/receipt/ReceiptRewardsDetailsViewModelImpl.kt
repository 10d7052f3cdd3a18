/*
 * Turns each incoming OrderRewardsDetails into display values for a receipt's rewards section. A
 * value given to the input consumer goes to four chains set up in init. Each chain maps it to one
 * output: whether the section is visible, the formatted earned total, the formatted redeemed
 * total, or the per-item earned rows. The outputs are held in behavior relays and delivered on the
 * injected scheduler.
 */
package ca.lorsazo.customer.components.receipt

import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.order.model.OrderRewardsDetails

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class ReceiptRewardsDetailsViewModelImpl(
    val formatter: INumberFormatter,
    val resources: Resources,
    val scheduler: Scheduler
) : ReceiptRewardsDetailsViewModel() {

    /**
     * A publish relay keeps nothing, so each accepted value only reaches the four chains
     * subscribed in init.
     */
    private val orderRewardsDetailsRelay = PublishRelay.create<OrderRewardsDetails>()
    /**
     * Behavior relays replay their latest value, so a late subscriber still gets the current
     * state.
     */
    private val detailsVisibilityRelay = BehaviorRelay.create<Boolean>()
    private val pointsEarnedTotalRelay = BehaviorRelay.create<String>()
    private val pointsRedeemedRelay = BehaviorRelay.create<String>()
    private val pointsEarnedDetailsRelay = BehaviorRelay.create<List<Pair<String, String>>>()


    /**
     * The getter returns the relay itself, so a caller's accept pushes details straight into the
     * chains.
     */
    override val orderRewardsDetails: Consumer<OrderRewardsDetails>
        get() = orderRewardsDetailsRelay

    /**
     * The relays are fed on the caller's thread; observeOn moves delivery to the injected
     * scheduler.
     */
    override val detailsVisibility: Observable<Boolean> =
        detailsVisibilityRelay.observeOn(scheduler)

    override val pointsRedeemed: Observable<String> =
        pointsRedeemedRelay.observeOn(scheduler)

    override val pointsEarnedTotal: Observable<String> =
        pointsEarnedTotalRelay.observeOn(scheduler)

    override val pointsEarnedDetails: Observable<List<Pair<String, String>>> =
        pointsEarnedDetailsRelay.observeOn(scheduler)

    init {
        // Shown when either count is positive: earned 0 and redeemed 5 gives true, while both 0
        // gives false.
        disposables += orderRewardsDetailsRelay
            .map { it.pointsEarnedTotal > 0 || it.pointsRedeemed > 0 }
            .subscribe(detailsVisibilityRelay)

        disposables += orderRewardsDetailsRelay
            .map { formatter.formatInteger(it.pointsEarnedTotal) }
            .subscribe(pointsEarnedTotalRelay)

        disposables += orderRewardsDetailsRelay
            .map { formatter.formatInteger(it.pointsRedeemed) }
            .subscribe(pointsRedeemedRelay)

        // Each earned entry becomes a (description, formatted delta) pair, in the original order;
        // an empty list gives an empty list.
        disposables += orderRewardsDetailsRelay
            .map { rewardsDetails ->
                rewardsDetails.pointsEarned.map { earned ->
                    earned.description to formatter.formatInteger(earned.delta, true)
                }
            }
            .subscribe(pointsEarnedDetailsRelay)
    }
}
