/*
 * Turns a challenges response into tile rows for new and active challenges, visibility flags and
 * an empty-state description, and turns tile clicks into info-modal parameters. A response is only
 * processed once viewCreated has also emitted, because combineLatest waits for both sources; after
 * that, each new response or view-created emission reprocesses the latest response. Results are
 * pushed into BehaviorRelays and exposed through observeOn(scheduler), so a subscriber gets the
 * current value on that scheduler. Clicks also notify the analytics delegate, and every
 * subscription lives in one CompositeDisposable that onCleared disposes.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.rewards

import arrow.core.Either
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.ChallengesError
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.challenge.model.CategorizedChallenges
import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeScreenOrigin
import ca.lorsazo.customer.rewardsold.challenge.model.RewardsChallenge
import ca.lorsazo.customer.rewardsold.challenge.ui.ChallengeInfoModalParams
import ca.lorsazo.customer.rewardsold.challenge.ui.NewChallengesItemRow
import ca.lorsazo.customer.rewardsold.challenge.ui.adapters.ActiveChallengesItemRow
import ca.lorsazo.customer.rewardsold.rewards.network.IRewardsRemoteConfigProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import common.model.rewards.ChallengeReadStatus as ReadStatus
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class RewardsChallengesViewModelImpl(
    private val rewardsChallengesFormatter: RewardsChallengesFormatter,
    private val analyticsDelegate: IChallengeAnalyticsDelegate,
    val resources: Resources,
    val scheduler: Scheduler,
    private val rewardsRemoteConfigProvider: IRewardsRemoteConfigProvider
) : RewardsChallengesViewModel() {

    /**
     * Starts as an empty list, so activeChallengeTilesVisibility emits false until rows arrive.
     */
    private val activeChallengesItemRelay = BehaviorRelay.createDefault<List<ActiveChallengesItemRow>>(emptyList())
    private val newChallengesItemsRelay = BehaviorRelay.createDefault<List<NewChallengesItemRow>>(emptyList())
    /**
     * Starts false, so the empty message stays hidden until a NoResults error arrives.
     */
    private val challengesNotAvailableVisibilityRelay = BehaviorRelay.createDefault<Boolean>(false)
    /**
     * Holds the base-points wording until a NoResults error arrives while the remote flag is on.
     */
    private val challengesUnavailableDescriptionRelay = BehaviorRelay.createDefault<String>(
            resources.getString(R.string.challenges_empty_content_description_with_base_points)
    )
    /**
     * A PublishRelay, so a subscriber that arrives late does not receive, and re-show, a modal for
     * an earlier click.
     */
    private val showNewChallengeInfoModalRelay = PublishRelay.create<ChallengeInfoModalParams>()

    private val newChallengeClickedRelay = PublishRelay.create<NewChallengesItemRow.NewChallenge>()
    override val newChallengeClicked = newChallengeClickedRelay

    private val activeChallengeClickedRelay = PublishRelay.create<ActiveChallengesItemRow.ActiveChallenge>()
    override val activeChallengeClicked = activeChallengeClickedRelay

    /**
     * Has no default value, so the combineLatest in init emits nothing until a real response
     * arrives; it keeps the latest response for replay when the view is created again.
     */
    private val rewardsChallengesResponseRelay =
        BehaviorRelay.create<Either<ChallengesError, CategorizedChallenges>>()
    override val rewardsChallengesResponse = rewardsChallengesResponseRelay

    private val viewCreatedRelay = PublishRelay.create<Unit>()
    override val viewCreated = viewCreatedRelay

    override val newChallengesItems = newChallengesItemsRelay.observeOn(scheduler)
    override val activeChallengesItems = activeChallengesItemRelay.observeOn(scheduler)
    override val challengesNotAvailableVisibility = challengesNotAvailableVisibilityRelay.observeOn(scheduler)
    override val challengesNotAvailableDescription = challengesUnavailableDescriptionRelay.observeOn(scheduler)
    /**
     * Maps each list to a flag; for example, two rows give true and an empty list gives false.
     */
    override val activeChallengeTilesVisibility = activeChallengesItemRelay.map { it.isNotEmpty() }.observeOn(scheduler)
    override val newChallengesTilesVisibility = newChallengesItemsRelay.map { it.isNotEmpty() }.observeOn(scheduler)
    /**
     * Inverse of the tile flag; because of the empty default list, the empty state starts out
     * visible.
     */
    override val newChallengesEmptyStateVisibility =
        newChallengesTilesVisibility
            .map { !it }
            .observeOn(scheduler)
    override val showNewChallengeInfoModal = showNewChallengeInfoModalRelay.observeOn(scheduler)

    private val disposables = CompositeDisposable()

    init {

        // Screen tracking fires on every view-created emission, whether or not a response has
        // arrived.
        disposables += viewCreatedRelay.subscribe {
            analyticsDelegate.trackScreen(ChallengeScreenOrigin.REWARDS_CHALLENGES)
        }

        // Local relays that carry the challenge lists from the response handler to the
        // row-building pipelines below.
        val newChallengesMappingRelay = PublishRelay.create<List<RewardsChallenge>>()
        val activeChallengesMappingRelay = PublishRelay.create<List<RewardsChallenge>>()

        // The Unit from viewCreated is dropped; it only gates and re-triggers processing of the
        // latest response.
        disposables += Observable.combineLatest(
            rewardsChallengesResponseRelay,
            viewCreatedRelay,
            BiFunction<Either<ChallengesError, CategorizedChallenges>, Unit, Either<ChallengesError, CategorizedChallenges>> { response, _ -> response }
        )
            .subscribe {
                // mapLeft and map are used only for their side effects; just one of them runs,
                // depending on which side the Either holds.
                it.mapLeft { error ->
                    when (error) {
                        // A network error changes no relay, so any earlier tiles and flags stay on
                        // screen.
                        ChallengesError.NetworkError -> Unit
                        // Shows the empty message but leaves the tile lists as they were.
                        ChallengesError.NoResults -> {
                            challengesNotAvailableVisibilityRelay.accept(true)
                            if (rewardsRemoteConfigProvider.isBasePointsRemovalEnabled) {
                                challengesUnavailableDescriptionRelay.accept(resources.getString(R.string.challenges_empty_content_description))
                            }
                        }
                    }
                }
                // On success the empty message is hidden before the lists are pushed on.
                it.map { response ->
                    challengesNotAvailableVisibilityRelay.accept(false)
                    newChallengesMappingRelay.accept(response.new)
                    activeChallengesMappingRelay.accept(response.active)
                }
            }

        // Builds one row per challenge; an empty list gives no rows, which turns the new-challenge
        // tiles off and the empty state on.
        disposables += newChallengesMappingRelay
            .map { it.map { challenge -> createNewChallengeTile(challenge) } }
            .subscribe(newChallengesItemsRelay)

        disposables += activeChallengesMappingRelay
            .map { it.map { challenge -> createActiveChallenge(challenge) } }
            .subscribe(activeChallengesItemRelay)

        // Completed orders are fixed at 0 for a new challenge, and the time status is recomputed
        // at click time.
        disposables += newChallengeClickedRelay.subscribe {
            showNewChallengeInfoModalRelay.accept(
                ChallengeInfoModalParams(
                    pointsEarning = it.challenge.rewardsDelta,
                    challengeIconUrl = it.challenge.iconUrl,
                    shortDescription = it.description,
                    completedOrders = 0,
                    pendingOrders = it.challenge.customerLiveOrderCount,
                    totalOrders = it.challenge.challengeOrderCount,
                    termsAndConditions = it.challenge.termsAndConditions,
                    timeStatus = getTimeStatus(it.challenge)
                )
            )
        }

        // Reuses values computed when the active tile was built, including its time status text,
        // rather than recomputing them.
        disposables += activeChallengeClickedRelay.subscribe {
            showNewChallengeInfoModalRelay.accept(
                ChallengeInfoModalParams(
                    pointsEarning = it.challenge.rewardsDelta,
                    challengeIconUrl = it.challenge.iconUrl,
                    shortDescription = it.challenge.description,
                    completedOrders = it.completedOrders,
                    pendingOrders = it.challenge.customerLiveOrderCount,
                    totalOrders = it.totalOrders,
                    termsAndConditions = it.challenge.termsAndConditions,
                    timeStatus = it.challengeStatusText
                )
            )
        }

        // Analytics get their own subscriptions on the same click relays, apart from the modal
        // logic.
        disposables += newChallengeClickedRelay.subscribe { analyticsDelegate.onNewChallengeClicked() }
        disposables += activeChallengeClickedRelay.subscribe { analyticsDelegate.onActiveChallengeClicked() }
    }


    /**
     * isChallengeComplete needs exact equality: 3 of 3 orders gives true, while 2 of 3, or a count
     * of 4 against 3, gives false.
     */
    private fun createActiveChallenge(challenge: RewardsChallenge): ActiveChallengesItemRow.ActiveChallenge {
        return ActiveChallengesItemRow.ActiveChallenge(
            challenge = challenge,
            isChallengeComplete = challenge.customerOrderCount == challenge.challengeOrderCount,
            totalOrders = challenge.challengeOrderCount,
            completedOrders = challenge.customerOrderCount,
            challengeStatusText = getTimeStatus(challenge),
            completedOrdersText = rewardsChallengesFormatter.formatChallengesCompleted(
                challenge.challengeOrderCount,
                challenge.customerOrderCount
            ),
            pointsText = rewardsChallengesFormatter.formatEarnPointsForActiveTile(challenge.rewardsDelta),
            challengeIconUrl = challenge.iconUrl
        )
    }

    /**
     * The read status is converted by constant name into the common enum; valueOf throws
     * IllegalArgumentException if that enum has no constant with the same name.
     */
    private fun createNewChallengeTile(challenge: RewardsChallenge): NewChallengesItemRow.NewChallenge {
        return NewChallengesItemRow.NewChallenge(
            challenge = challenge,
            showNotificationDot = rewardsChallengesFormatter.isUnread(ReadStatus.valueOf(challenge.readStatus.name)),
            readStatusBorder = rewardsChallengesFormatter.getStatusBackground(ReadStatus.valueOf(challenge.readStatus.name)),
            challengeIconUrl = challenge.iconUrl,
            title = rewardsChallengesFormatter.formatTitle(challenge.rewardsDelta),
            description = challenge.description,
            timeInfo = getTimeStatus(challenge),
            progress = 0,
            progressBackground = R.drawable.challenge_progress_active,
            alpha = 1.0f
        )
    }

    /**
     * Both instants are placed in the device's default zone before comparing calendar dates. A
     * negative day count gives an empty string, zero gives the "today" text, and any positive
     * count is passed to the formatter.
     */
    private fun getTimeStatus(challenge: RewardsChallenge): String {
        val currentTime = Instant.now().atZone(ZoneId.systemDefault())
        val endDate = Instant.ofEpochMilli(challenge.challengeEndDate).atZone(ZoneId.systemDefault())
        val remainingDays = getRemainingDays(currentTime, endDate)
        return when {
            remainingDays < 0 -> ""
            remainingDays == 0 -> resources.getString(R.string.rewards_challenge_today)
            else -> rewardsChallengesFormatter.formatPendingDays(remainingDays)
        }
    }

    /**
     * Counts calendar-date boundaries, not 24-hour spans: 23:00 on one day to 01:00 the next gives
     * 1, and an end date earlier than from gives a negative result.
     */
    fun getRemainingDays(
        from: ZonedDateTime,
        to: ZonedDateTime
    ): Int {
        return ChronoUnit.DAYS.between(from.toLocalDate(), to.toLocalDate()).toInt()
    }

    /**
     * Stops every subscription made in init; the relays keep their last values but are no longer
     * updated.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
