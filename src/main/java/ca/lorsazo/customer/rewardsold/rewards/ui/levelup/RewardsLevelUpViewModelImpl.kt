/*
 * Builds the level-up screen's state once from the given data and exposes pieces of it as streams
 * observed on the injected scheduler. A behavior relay holds that single state, and each output
 * maps it and drops repeats. On creation the view model also acknowledges the notification,
 * retrying through a publish relay that the retry chain feeds back into.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.levelup

import arrow.core.orNull
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.notification.CustomerNotificationError
import ca.lorsazo.customer.notification.CustomerNotificationService
import ca.lorsazo.customer.rewardsold.progress.OrderProgressCheckMark
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsLevelUpAcceptableTier
import ca.lorsazo.customer.uikit.R as UiKitR
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

internal class RewardsLevelUpViewModelImpl(
    private val data: RewardsLevelUpData,
    private val formatter: IRewardsFormatter,
    private val resources: Resources,
    private val customerNotificationService: CustomerNotificationService,
    scheduler: Scheduler)
    : RewardsLevelUpViewModel()
{
    companion object
    {
        // Wait between failed acknowledgement attempts, timed on the injected scheduler.
        const val RETRY_DELAY_IN_SECONDS = 10L
    }
    /**
     * A behavior relay replays the latest state to late subscribers, so outputs subscribed after
     * init still receive the state set there.
     */
    private val stateRelay: BehaviorRelay<RewardsLevelUpState> = BehaviorRelay.create()
    private val continueClicksRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Fed only by the retry chain: startWith fires the first attempt, and only a RequestFailed
     * error re-emits here after the delay. A success, or any other error, ends the loop, and
     * switchMapSingle drops an attempt still in flight when a new one starts.
     */
    private val tryAcknowledgeNotificationRelay: PublishRelay<Unit> = PublishRelay.create()

    init
    {
        // The state is set once and never replaced, so every output below emits a single value per
        // subscriber.
        stateRelay.accept(createState(data))

        // Retries acknowledging the notification after a delay while the request keeps failing
        disposables +=
            tryAcknowledgeNotificationRelay
                .startWith(Unit)
                .switchMapSingle { customerNotificationService.acknowledge(data.notificationId) }
                .filter { it.swap().orNull()?.let { error -> error is CustomerNotificationError.RequestFailed } ?: false }
                .delay(RETRY_DELAY_IN_SECONDS, TimeUnit.SECONDS, scheduler)
                .subscribe { tryAcknowledgeNotificationRelay.accept(Unit) }
    }

    /**
     * Clicks pushed in here come back out through continueClicks.
     */
    override val continueClick: Consumer<Unit> = continueClicksRelay
    override val animation: Observable<Int> = stateRelay.map { it.animation }.distinctUntilChanged().observeOn(scheduler)
    override val checkMarks: Observable<List<OrderProgressCheckMark>> = stateRelay.map { it.checkMarks }.distinctUntilChanged().observeOn(scheduler)
    /**
     * The formatter runs again for each subscriber, because the mapping happens per subscription.
     */
    override val newEarningRateInfo: Observable<List<TextPart>> = stateRelay.map { formatter.formatEarningRateForLevelUp(it.pointsPerDollar) }.distinctUntilChanged().observeOn(scheduler)
    override val continueClicks: Observable<Unit> = continueClicksRelay.observeOn(scheduler)

    /**
     * The when expression is exhaustive over the enum, so adding a tier fails to compile until it
     * gets an animation here.
     */
    private fun chooseAnimation(newTier: RewardsLevelUpAcceptableTier): Int =
        when (newTier)
        {
            RewardsLevelUpAcceptableTier.TIER_2 -> R.raw.anim_level_up_tier2
        }

    /**
     * Example: minimumOrders 3 gives check marks "1", "2" and "3". A value of zero or less gives
     * an empty list.
     */
    private fun createState(data: RewardsLevelUpData): RewardsLevelUpState =
        RewardsLevelUpState(
            animation = chooseAnimation(data.newTier),
            pointsPerDollar = data.pointsPerDollar,
            checkMarks =
            (1..data.minimumOrders)
                .map {
                    // Every mark is drawn as achieved, with 4 dp on each side converted to pixels
                    // through resources.
                    OrderProgressCheckMark(
                        ordinal = it.toString(),
                        achieved = true,
                        textColor = UiKitR.attr.content_light,
                        background = R.drawable.bg_circle_thick_border_level_up,
                        marginStart = resources.dipToPx(4),
                        marginEnd = resources.dipToPx(4))
                })
}
