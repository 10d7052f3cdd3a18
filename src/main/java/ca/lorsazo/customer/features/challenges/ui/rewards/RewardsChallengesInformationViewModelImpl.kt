/*
 * Turns one ChallengeInfoModalParams into the state of the challenge info modal. The params seed a
 * BehaviorRelay, and the init block subscribes to it, so construction synchronously builds a
 * ChallengeInfo and a list of numbered order rings and pushes each into its own BehaviorRelay. The
 * public Observables re-emit those relays on the given scheduler, and because BehaviorRelays
 * replay their latest value, a view that subscribes later still gets the state. Button clicks go
 * into a PublishRelay that also serves as the dismiss output.
 */
package ca.lorsazo.customer.features.challenges.ui.rewards

import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import ca.lorsazo.customer.features.challenges.model.ChallengeInfo
import ca.lorsazo.customer.features.challenges.model.ChallengeProgressNumber
import ca.lorsazo.customer.features.challenges.model.ChallengeStatus
import ca.lorsazo.customer.features.challenges.ui.ChallengeInfoModalParams
import ca.lorsazo.customer.features.rewards.model.ChallengeOrderStatus
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

class RewardsChallengesInformationViewModelImpl(
    val params: ChallengeInfoModalParams,
    val rewardsChallengesFormatter: RewardsChallengesFormatter,
    val resources: Resources,
    val scheduler: Scheduler
) : RewardsChallengesInformationViewModel() {

    /**
     * Declared above init because Kotlin runs property initializers and init blocks in source
     * order, and the init subscription needs all four relays.
     */
    private val challengeInfoParamsRelay =
        BehaviorRelay
            .createDefault(params)
    private val challengeInfoItemRelay = BehaviorRelay.create<ChallengeInfo>()
    private val challengeProgressNumberRelay = BehaviorRelay.create<List<ChallengeProgressNumber>>()
    private val dismissClickedRelay = PublishRelay.create<Unit>()

    init {

        disposables +=
            challengeInfoParamsRelay.subscribe { params ->

                val totalOrders = params.totalOrders
                val completedOrders = params.completedOrders
                val pendingOrders = params.pendingOrders

                createChallengeInfoItem(params, totalOrders, completedOrders)
                // Rings not yet started are whatever remains after completed and pending orders;
                // for example, total 5, completed 2 and pending 1 gives 2. A negative remainder
                // yields no rings, because the range is empty.
                createOrderRingsForChallengeInfo(
                    completedOrders,
                    pendingOrders,
                    totalOrders - (completedOrders + pendingOrders)
                )
            }
    }

    override val challengeInfoParams = challengeInfoParamsRelay.observeOn(scheduler)
    override val challengeInfoItem = challengeInfoItemRelay.observeOn(scheduler)
    override val challengeProgressNumber = challengeProgressNumberRelay.observeOn(scheduler)
    override val dismissDialog = dismissClickedRelay.observeOn(scheduler)
    /**
     * This is the same relay as dismissDialog, so each value accepted here is emitted there; as a
     * PublishRelay it does not replay clicks to later subscribers.
     */
    override val buttonClicked = dismissClickedRelay

    private fun createChallengeInfoItem(
        item: ChallengeInfoModalParams,
        totalOrders: Int,
        completedOrders: Int,
    ) {

        val list: List<TextPart> = rewardsChallengesFormatter.formatEarnPointsForChallengeInfoTitle(item.pointsEarning)

        // A challenge counts as complete only on an exact match, so 0 of 0 is completed, and a
        // completed count above the total stays ongoing.
        val status = if (completedOrders == totalOrders) ChallengeStatus.COMPLETED else ChallengeStatus.ONGOING

        // Without any completed order the progress is shown as 0 out of 100
        val (target, current) =
            if (completedOrders == 0) {
                100 to 0
            } else {
                // For example, total 5 and completed 2 gives progress 2 of 5.
                totalOrders to completedOrders
            }

        // Completed challenges get the dismiss label with the secondary colour attribute; ongoing
        // ones get the got-it label with the primary attribute.
        val okButton: TextPart.TextResource = if (status == ChallengeStatus.COMPLETED) {
            val style = ca.lorsazo.customer.uikit.R.attr.content_interactive_secondary
            val option: Option<Int> = Some(style)
            TextPart.TextResource(
                resourceId = R.string.rewards_challenge_info_dismiss,
                attrId = option
            )
        } else {
            val style = ca.lorsazo.customer.uikit.R.attr.content_interactive_primary
            val option: Option<Int> = Some(style)
            TextPart.TextResource(
                resourceId = R.string.rewards_challenge_info_got_it,
                attrId = option
            )
        }

        val rawInfoMessage = resources.getString(R.string.rewards_challenge_green_panel_info)
        // The resource string is used as a format pattern and filled with the formatted points
        // value.
        val formattedInfoMessage = rawInfoMessage.format(
            rewardsChallengesFormatter.formatNumber(item.pointsEarning)
        )

        // The two visibility flags are always opposite, since status only takes the two values set
        // above.
        challengeInfoItemRelay.accept(
            ChallengeInfo(
                title = list,
                iconUrl = item.challengeIconUrl,
                shortDescription = item.shortDescription,
                progress = current,
                progressMax = target,
                pendingOrders = item.pendingOrders,
                buttonText = listOf(okButton),
                termsAndConditions = item.termsAndConditions,
                greenInfoPanelAndDismissButtonVisibility = status == ChallengeStatus.COMPLETED,
                timeStatus = item.timeStatus,
                timeStatusTextViewAndGotItButtonVisibility = status == ChallengeStatus.ONGOING,
                pointsText = formattedInfoMessage
            )
        )
    }

    private fun createOrderRingsForChallengeInfo(
        completedOrders: Int,
        pendingOrders: Int,
        incompleteOrders: Int,
    ) {

        // Completed rings are numbered from 1; with zero completed orders the range is empty.
        val challengeComplete =
            (1..completedOrders).map { orderNumber ->
                ChallengeProgressNumber(
                    orderStatus = ChallengeOrderStatus.COMPLETE,
                    orderNumberText = orderNumber.toString(),
                    background = R.drawable.challenge_info_order_complete_circle
                )
            }

        // Pending rings continue the numbering after the completed ones, but are placed before
        // them in the list.
        val pendingCompleted =

            (0 until pendingOrders).map { section ->
                ChallengeProgressNumber(
                    orderStatus = ChallengeOrderStatus.PENDING,
                    orderNumberText = (completedOrders + section + 1).toString(),
                    background = R.drawable.challenge_info_order_incomplete_circle
                )
            } + challengeComplete

        // The final order is not started, then pending, then completed; for example, completed 2,
        // pending 1 and incomplete 2 gives the texts 4, 5, 3, 1, 2.
        val notStarted =
            (0 until incompleteOrders).map { section ->
                ChallengeProgressNumber(
                    orderStatus = ChallengeOrderStatus.NOT_STARTED,
                    orderNumberText = (completedOrders + pendingOrders + section + 1).toString(),
                    background = R.drawable.challenge_info_order_incomplete_circle
                )
            } + pendingCompleted

        challengeProgressNumberRelay.accept(notStarted)
    }
}
