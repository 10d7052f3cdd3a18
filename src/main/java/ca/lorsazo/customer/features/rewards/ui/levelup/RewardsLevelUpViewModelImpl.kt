/*
 * Builds the level-up screen's state once from the supplied data and exposes it as streams, while
 * acknowledging the level-up notification in the background. A behavior relay holds the state; the
 * animation, check marks and earning-rate text are each mapped from it, deduplicated and delivered
 * on the given scheduler. Continue clicks pass from the consumer into a publish relay and back out
 * as a stream. Acknowledgement starts during construction.
 */
package ca.lorsazo.customer.features.rewards.ui.levelup

import arrow.core.orNull
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.features.permissions.notifications.data.CustomerNotificationError
import ca.lorsazo.customer.features.permissions.notifications.data.CustomerNotificationService
import ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsLevelUpAcceptableTier
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class RewardsLevelUpViewModelImpl(
    private val data: RewardsLevelUpData,
    private val formatter: IRewardsFormatter,
    private val resources: Resources,
    private val customerNotificationService: CustomerNotificationService,
    scheduler: Scheduler
) : RewardsLevelUpViewModel() {
    /**
     * A BehaviorRelay replays its latest value, so views that subscribe after init still receive
     * the state.
     */
    private val stateRelay: BehaviorRelay<RewardsLevelUpState> = BehaviorRelay.create()
    private val continueClicksRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Each value pushed here starts a new acknowledge request, and switchMapSingle drops any
     * request still in flight.
     */
    private val tryAcknowledgeNotificationRelay: PublishRelay<Unit> = PublishRelay.create()

    override val continueClick: Consumer<Unit> = continueClicksRelay
    override val animation = stateRelay.map { it.animation }
        .distinctUntilChanged()
        .observeOn(scheduler)
    override val checkMarks = stateRelay.map { it.checkMarks }
        .distinctUntilChanged()
        .observeOn(scheduler)
    override val newEarningRateInfo = stateRelay.map {
        formatter.formatEarningRateForLevelUp(it.pointsPerDollar)
    }
        .distinctUntilChanged()
        .observeOn(scheduler)
    override val continueClicks = continueClicksRelay.observeOn(scheduler)

    init {
        // startWith makes the first attempt run at once; only a RequestFailed error passes the
        // filter, so success or any other error ends the retries.
        stateRelay.accept(createState(data))

        // Acknowledges the notification, retrying after a delay while the request fails
        disposables += tryAcknowledgeNotificationRelay
            .startWith(Unit)
            .switchMapSingle { customerNotificationService.acknowledge(data.notificationId) }
            .filter { it.swap().orNull() is CustomerNotificationError.RequestFailed }
            .delay(RETRY_DELAY_IN_SECONDS, TimeUnit.SECONDS, scheduler)
            .subscribe { tryAcknowledgeNotificationRelay.accept(Unit) }
    }

    /**
     * The when is exhaustive over the enum, so a new tier needs its own branch.
     */
    private fun chooseAnimation(newTier: RewardsLevelUpAcceptableTier): Int {
        return when (newTier) {
            RewardsLevelUpAcceptableTier.TIER_2 -> R.raw.anim_level_up_tier2
        }
    }

    /**
     * Builds one filled check mark per order from 1 to minimumOrders, e.g. 3 gives "1", "2", "3";
     * zero gives an empty list.
     */
    private fun createState(data: RewardsLevelUpData): RewardsLevelUpState {
        return RewardsLevelUpState(
            animation = chooseAnimation(data.newTier),
            pointsPerDollar = data.pointsPerDollar,
            checkMarks = (1..data.minimumOrders).map { orderNumber ->
                OrderProgressCheckMark(
                    orderNumber.toString(),
                    true,
                    ca.lorsazo.customer.uikit.R.attr.content_light,
                    R.drawable.bg_circle_thick_border_level_up,
                    resources.dipToPx(4),
                    resources.dipToPx(4)
                )
            }
        )
    }

    companion object {
        /**
         * The retry delay in seconds, timed on the injected scheduler.
         */
        const val RETRY_DELAY_IN_SECONDS = 10L
    }
}
