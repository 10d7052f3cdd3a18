/*
 * Turns a rewards-challenges response into two lists of tile rows, one for new challenges and one
 * for active ones. It also derives visibility flags and an empty-state description from that
 * response, and turns tile clicks into info-modal parameters. A response is processed only after
 * viewCreatedRelay has also emitted. The response is then split into new and active lists, which
 * are mapped through the formatter into row models held in behavior relays. Every output stream is
 * observed on the injected scheduler, and clicks on either kind of tile feed the same modal
 * stream.
 */
package ca.lorsazo.customer.features.challenges.ui.rewards

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import ca.lorsazo.customer.features.challenges.ui.ChallengeInfoModalParams
import ca.lorsazo.customer.features.challenges.ui.NewChallengesItemRow
import ca.lorsazo.customer.features.challenges.ui.NewChallengesItemRow.NewChallenge
import ca.lorsazo.customer.features.challenges.ui.adapters.ActiveChallengesItemRow
import ca.lorsazo.customer.features.challenges.ui.adapters.ActiveChallengesItemRow.ActiveChallenge
import ca.lorsazo.customer.features.rewards.network.IRewardsRemoteConfigProvider

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import common.model.rewards.RewardsChallenge
import common.model.rewards.RewardsChallenges
import common.services.rewards.RewardsChallengesError

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import io.reactivex.rxkotlin.plusAssign

import types.Either

/**
 * The scheduler is applied only to the exposed outputs. The inputs are the relays themselves,
 * typed as Consumer, so values pushed in are handled on the caller's thread.
 */
class RewardsChallengesViewModelImpl(
    val rewardsChallengesFormatter: RewardsChallengesFormatter,
    val resources: Resources,
    val scheduler: Scheduler,
    private val rewardsRemoteConfigProvider: IRewardsRemoteConfigProvider
) : RewardsChallengesViewModel() {

    /**
     * Starting with an empty list means a new subscriber gets a value at once, so the tile
     * visibility starts out false and the new-challenges empty state starts out true.
     */
    private val activeChallengesItemRelay = BehaviorRelay.createDefault<List<ActiveChallengesItemRow>>(emptyList())
    private val newChallengesItemsRelay = BehaviorRelay.createDefault<List<NewChallengesItemRow>>(emptyList())
    private val challengesNotAvailableVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts with the base-points text. It is replaced only on NoResults while base-points removal
     * is enabled, and nothing here ever switches it back.
     */
    private val challengesUnavailableDescriptionRelay = BehaviorRelay.createDefault(resources.getString(R.string.challenges_empty_content_description_with_base_points))
    /**
     * A publish relay does not replay, so a modal request reaches only the subscribers present
     * when it is emitted.
     */
    private val showNewChallengeInfoModalRelay = PublishRelay.create<ChallengeInfoModalParams>()
    private val newChallengeClickedRelay = PublishRelay.create<NewChallenge>()
    private val activeChallengeClickedRelay = PublishRelay.create<ActiveChallenge>()
    /**
     * Has no default and keeps the last response, so combineLatest can pair a response that
     * arrived before the view with a later view-created emission.
     */
    private val rewardsChallengesResponseRelay = BehaviorRelay.create<Either<RewardsChallengesError, RewardsChallenges>>()

    init {
        // Intermediate streams that carry raw challenges from the response handler to the mapping
        // subscriptions below.
        val active = PublishRelay.create<List<RewardsChallenge>>()
        val new = PublishRelay.create<List<RewardsChallenge>>()

        // Nothing is emitted until both sources have produced a value. Each later emission from
        // either source re-handles the latest response, so the tile lists are published again.
        disposables += Observables.combineLatest(rewardsChallengesResponseRelay, viewCreatedRelay)
            .subscribe {
                when (val either = it.first) {
                    is Either.Left -> {
                        when (either.value) {
                            RewardsChallengesError.NetworkError -> {
                                // Network errors leave the current state unchanged.
                            }
                            // Only the empty state is shown here. Tile lists published by an
                            // earlier successful response stay as they were.
                            RewardsChallengesError.NoResults -> {
                                challengesNotAvailableVisibilityRelay.accept(true)
                                if (rewardsRemoteConfigProvider.isBasePointsRemovalEnabled()) {
                                    challengesUnavailableDescriptionRelay.accept(
                                        resources.getString(R.string.challenges_empty_content_description)
                                    )
                                }
                            }
                        }
                    }
                    is Either.Right -> {
                        // The empty state is hidden before the lists are pushed, and new
                        // challenges are pushed before active ones.
                        challengesNotAvailableVisibilityRelay.accept(false)
                        new.accept(either.value.new)
                        active.accept(either.value.active)
                    }
                }
            }

        disposables += new.map { list ->
            list.map {
                createNewChallengeTile(it)
            }
        }.subscribe(newChallengesItemsRelay)

        disposables += active.map { list ->
            list.map {
                createActiveChallenge(it)
            }
        }.subscribe(activeChallengesItemRelay)

        // A new challenge has no progress yet, so completed orders is passed as 0, and the status
        // text is recomputed at click time.
        disposables += newChallengeClickedRelay
            .subscribe { newChallengesItemRow ->
                showNewChallengeInfoModalRelay.accept(
                    ChallengeInfoModalParams(
                        newChallengesItemRow.challenge.rewardsDelta,
                        newChallengesItemRow.challenge.iconUrl,
                        newChallengesItemRow.description,
                        0,
                        newChallengesItemRow.challenge.customerLiveOrderCount,
                        newChallengesItemRow.challenge.challengeOrderCount,
                        newChallengesItemRow.challenge.termsAndConditions,
                        getTimeStatus(newChallengesItemRow.challenge)
                    )
                )
            }

        // Reuses the counts and status text stored on the row when it was built, so the status
        // text can be older than the moment of the click.
        disposables += activeChallengeClickedRelay
            .subscribe { challenge ->
                showNewChallengeInfoModalRelay.accept(
                    ChallengeInfoModalParams(
                        challenge.challenge.rewardsDelta,
                        challenge.challenge.iconUrl,
                        challenge.challenge.description,
                        challenge.completedOrders,
                        challenge.challenge.customerLiveOrderCount,
                        challenge.totalOrders,
                        challenge.challenge.termsAndConditions,
                        challenge.challengeStatusText
                    )
                )
            }

        activeChallengeClickedRelay.trigger(GoogleTagManager.Engagement.RewardsActiveChallengeClicked)
        newChallengeClickedRelay.trigger(GoogleTagManager.Engagement.RewardsNewChallengeClicked)
    }

    override val newChallengesItems: Observable<List<NewChallengesItemRow>> = newChallengesItemsRelay.observeOn(scheduler)
    override val activeChallengesItems: Observable<List<ActiveChallengesItemRow>> = activeChallengesItemRelay.observeOn(scheduler)
    override val challengesNotAvailableVisibility: Observable<Boolean> = challengesNotAvailableVisibilityRelay.observeOn(scheduler)
    override val challengesNotAvailableDescription: Observable<String> = challengesUnavailableDescriptionRelay.observeOn(scheduler)
    /**
     * Derived from the same relay as the list, so it is false until a non-empty active list
     * arrives.
     */
    override val activeChallengeTilesVisibility: Observable<Boolean> = activeChallengesItemRelay.map {
        it.isNotEmpty()
    }.observeOn(scheduler)
    override val newChallengesTilesVisibility: Observable<Boolean> = newChallengesItemsRelay.map { it.isNotEmpty() }.observeOn(scheduler)
    /**
     * The inverse of tile visibility. For example, an empty new list gives false for the tiles and
     * true for the empty state.
     */
    override val newChallengesEmptyStateVisibility = newChallengesTilesVisibility.map { newTilesAreNotVisible -> newTilesAreNotVisible.not() }.observeOn(scheduler)

    override val showNewChallengeInfoModal: Observable<ChallengeInfoModalParams> = showNewChallengeInfoModalRelay.observeOn(scheduler)

    override val rewardsChallengesResponse: Consumer<Either<RewardsChallengesError, RewardsChallenges>> = rewardsChallengesResponseRelay
    override val newChallengeClicked: Consumer<NewChallenge> = newChallengeClickedRelay
    override val activeChallengeClicked: Consumer<ActiveChallenge> = activeChallengeClickedRelay

    /**
     * Completion is true only when the two counts are exactly equal. For example, 5 of 5 gives
     * true and 2 of 5 gives false.
     */
    private fun createActiveChallenge(
        item: RewardsChallenge
    ): ActiveChallenge {
        return ActiveChallenge(
            challenge = item,
            isChallengeComplete = item.customerOrderCount == item.challengeOrderCount,
            totalOrders = item.challengeOrderCount,
            completedOrders = item.customerOrderCount,
            challengeStatusText = getTimeStatus(item),
            completedOrdersText = rewardsChallengesFormatter.formatChallengesCompleted(
                totalChallenges = item.challengeOrderCount,
                completedChallenges = item.customerOrderCount),
            pointsText = rewardsChallengesFormatter.formatEarnPointsForActiveTile(points = item.rewardsDelta),
            challengeIconUrl = item.iconUrl
        )
    }

    /**
     * Every new tile gets the same progress, drawable and alpha. Only the read status changes the
     * notification dot and the border.
     */
    private fun createNewChallengeTile(challenge: RewardsChallenge): NewChallenge {
        return NewChallenge(
            challenge = challenge,
            showNotificationDot = rewardsChallengesFormatter.isUnread(
                readStatus = challenge.readStatus
            ),
            readStatusBorder = rewardsChallengesFormatter.getStatusBackground(
                readStatus = challenge.readStatus
            ),
            challengeIconUrl = challenge.iconUrl,
            title = rewardsChallengesFormatter.formatTitle(
                points = challenge.rewardsDelta
            ),
            description = challenge.description,
            timeInfo = getTimeStatus(
                challenge = challenge
            ),
            progress = 0,
            progressBackground = R.drawable.challenge_progress_active,
            alpha = 1.0f
        )
    }

    /**
     * Counts calendar dates rather than elapsed hours, so 23:00 to 01:00 on the next day gives 1.
     * The result is negative when to falls on an earlier date than from.
     */
    internal fun getRemainingDays(from: ZonedDateTime, to: ZonedDateTime): Int {
        val startDate = from.toLocalDate()
        val endDate = to.toLocalDate()
        return ChronoUnit.DAYS.between(startDate, endDate).toInt()
    }

    /**
     * Both instants are placed in the system default zone, so the day count follows the device's
     * local dates. For example, an end date three local dates ahead produces formatPendingDays(3).
     */
    internal fun getTimeStatus(challenge: common.model.rewards.RewardsChallenge): String {
        return getRemainingDays(
            Instant.now().atZone(ZoneId.systemDefault()),
            Instant.ofEpochMilli(challenge.challengeEndDate).atZone(ZoneId.systemDefault())
        ).let {
            when {
                // The end date is already past, so the label is empty. return@let exits only the
                // let lambda, and its value becomes the result.
                it < 0 -> {
                    return@let ""
                }
                it == 0 -> {
                    resources.getString(R.string.rewards_challenge_today)
                }
                else -> rewardsChallengesFormatter.formatPendingDays(it)
            }
        }
    }
}
