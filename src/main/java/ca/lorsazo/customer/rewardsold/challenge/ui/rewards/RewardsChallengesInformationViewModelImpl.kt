/*
 * Builds the content of a challenge information modal from a single parameters object and
 * publishes it as reactive streams. At construction, the subscription in init receives the seeded
 * parameters at once. It then derives the order counts and calls both builders, which push their
 * results into behavior relays. The exposed observables deliver those latest values on the
 * injected scheduler. Dismiss clicks travel separately: they go in through a publish relay and
 * come out as dismissDialog. onCleared disposes the init subscription.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.rewards

import arrow.core.Some
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeInfo
import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeProgressNumber
import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeStatus
import ca.lorsazo.customer.rewardsold.challenge.ui.ChallengeInfoModalParams
import ca.lorsazo.customer.rewardsold.rewards.model.ChallengeOrderStatus
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class RewardsChallengesInformationViewModelImpl(
    val params: ChallengeInfoModalParams,
    val rewardsChallengesFormatter: RewardsChallengesFormatter,
    val resources: Resources,
    val scheduler: Scheduler
) : RewardsChallengesInformationViewModel() {

    /**
     * Seeded with the constructor params, so the init subscription fires synchronously during
     * construction, and later subscribers to challengeInfoParams still receive the value.
     */
    private val challengeInfoParamsRelay: BehaviorRelay<ChallengeInfoModalParams> =
        BehaviorRelay.createDefault(params)
    /**
     * Has no default; it gets a value only once the init subscription has run
     * createChallengeInfoItem.
     */
    private val challengeInfoItemRelay: BehaviorRelay<ChallengeInfo> = BehaviorRelay.create()
    private val challengeProgressNumberRelay: BehaviorRelay<List<ChallengeProgressNumber>> = BehaviorRelay.create()
    private val dismissClickedRelay: PublishRelay<Unit> = PublishRelay.create()

    private val disposables = CompositeDisposable()

    init {
        disposables.add(
            challengeInfoParamsRelay
                .subscribe { challengeInfoParams ->
                    val totalOrders = challengeInfoParams.totalOrders
                    val completedOrders = challengeInfoParams.completedOrders
                    val pendingOrders = challengeInfoParams.pendingOrders
                    createChallengeInfoItem(challengeInfoParams, totalOrders, completedOrders)
                    // The third count is derived, e.g. total 5, completed 2, pending 1 gives 5 - 2
                    // - 1 = 2 orders not yet started.
                    createOrderRingsForChallengeInfo(completedOrders, pendingOrders, totalOrders - completedOrders - pendingOrders)
                }
        )
    }

    /**
     * Because the relays are behavior relays, each of these streams replays its latest value to a
     * subscriber that attaches after construction.
     */
    override val challengeInfoParams: Observable<ChallengeInfoModalParams> = challengeInfoParamsRelay.observeOn(scheduler)

    override val challengeInfoItem: Observable<ChallengeInfo> = challengeInfoItemRelay.observeOn(scheduler)

    override val challengeProgressNumber: Observable<List<ChallengeProgressNumber>> = challengeProgressNumberRelay.observeOn(scheduler)

    override val dismissDialog: Observable<Unit> = dismissClickedRelay.observeOn(scheduler)

    /**
     * Values pushed here are re-emitted on the scheduler by dismissDialog.
     */
    override val buttonClicked: Consumer<Unit> = dismissClickedRelay

    private fun createChallengeInfoItem(item: ChallengeInfoModalParams, totalOrders: Int, completedOrders: Int) {
        val status: ChallengeStatus
        val title = rewardsChallengesFormatter.formatEarnPointsForChallengeInfoTitle(item.pointsEarning)
        var totalOrdersToCompleteChallenge = totalOrders
        var orders = completedOrders
        // Status is COMPLETED only when completed equals the total, e.g. 3 of 3; any other pair,
        // including 4 of 3, counts as ONGOING.
        status = if (orders == totalOrdersToCompleteChallenge) {
            ChallengeStatus.COMPLETED
        } else {
            ChallengeStatus.ONGOING
        }
        // overriding the total and current when no orders are completed yet
        if (orders == 0) {
            totalOrdersToCompleteChallenge = 100
            orders = 0
        }

        // A completed challenge gets the dismiss label with the secondary interactive colour
        // attribute; an ongoing one gets the got-it label with the primary attribute.
        val dismissButtonString = if (status == ChallengeStatus.COMPLETED) {
            TextPart.TextResource(
                R.string.rewards_challenge_info_dismiss,
                Some(ca.lorsazo.customer.uikit.R.attr.content_interactive_secondary)
            )
        } else {
            TextPart.TextResource(
                R.string.rewards_challenge_info_got_it,
                Some(ca.lorsazo.customer.uikit.R.attr.content_interactive_primary)
            )
        }
        val earnPercentage = String.format(
            resources.getString(R.string.rewards_challenge_green_panel_info),
            rewardsChallengesFormatter.formatNumber(item.pointsEarning)
        )
        // The two booleans are derived from the one status, so exactly one of the completed and
        // ongoing flags is true.
        val challengeInfo = ChallengeInfo(
            title,
            item.challengeIconUrl,
            item.shortDescription,
            orders,
            totalOrdersToCompleteChallenge,
            item.pendingOrders,
            listOf(dismissButtonString),
            item.termsAndConditions,
            (status == ChallengeStatus.COMPLETED),
            item.timeStatus,
            (status == ChallengeStatus.ONGOING),
            earnPercentage
        )
        challengeInfoItemRelay.accept(challengeInfo)
    }

    /**
     * Numbers rings consecutively from 1 in the order completed, pending, not started. It then
     * concatenates them in reverse group order. Example: completed 2, pending 1, not started 2
     * emits rings 4, 5 (NOT_STARTED), then 3 (PENDING), then 1, 2 (COMPLETE). A count of zero
     * leaves its group empty.
     */
    private fun createOrderRingsForChallengeInfo(completedOrders: Int, pendingOrders: Int, incompleteOrders: Int) {
        val completedRings = ArrayList<ChallengeProgressNumber>(completedOrders)
        for (i in 1..completedOrders) {
            completedRings.add(
                ChallengeProgressNumber(ChallengeOrderStatus.COMPLETE, (i).toString(), R.drawable.challenge_info_order_complete_circle)
            )
        }

        val pendingRings = ArrayList<ChallengeProgressNumber>(pendingOrders)
        for (i in 1..pendingOrders) {
            pendingRings.add(
                ChallengeProgressNumber(
                    ChallengeOrderStatus.PENDING,
                    (i + completedOrders).toString(), R.drawable.challenge_info_order_incomplete_circle
                )
            )
        }
        pendingRings.addAll(completedRings)

        val incompleteRings = ArrayList<ChallengeProgressNumber>(incompleteOrders)
        for (i in 1..incompleteOrders) {
            incompleteRings.add(
                ChallengeProgressNumber(
                    ChallengeOrderStatus.NOT_STARTED,
                    (i + completedOrders + pendingOrders).toString(), R.drawable.challenge_info_order_incomplete_circle
                )
            )
        }
        incompleteRings.addAll(pendingRings)

        challengeProgressNumberRelay.accept(incompleteRings)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
