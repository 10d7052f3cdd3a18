/*
 * Adapts a Reaktive-based challenges service to RxJava 2 and keeps banner state in relays.
 * Fetching challenge info pushes the featured challenge into the banner relay. showChallengeBanner
 * combines that relay with the stored dismissed names and the login stream. Dismissing stores the
 * current banner challenge's name and re-emits the full list, while closing for the session only
 * sets a flag that filters later emissions. The viewed flag starts false and is only ever set to
 * true.
 */
package ca.lorsazo.customer.features.challenges.data

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.remote.config.RemoteConfigService

import com.jakewharton.rxrelay2.BehaviorRelay

import common.model.rewards.RewardsChallenge
import common.model.rewards.RewardsChallenges
import common.services.rewards.RewardsChallengesError
import common.services.rewards.RewardsChallengesService

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

import com.badoo.reaktive.rxjavainterop.asRxJava2Single
import com.badoo.reaktive.single.map

import types.Either

class AndroidRewardsChallengesServiceImpl(
    val rewardsChallengesService: RewardsChallengesService,
    val challengePreferences: IChallengePreferences,
    val preferences: IAuthenticationPreferences,
    val remoteConfig: RemoteConfigService,
    val scheduler: Scheduler
) : AndroidRewardsChallengesService {
    /**
     * Starts false, so each new subscriber to challengesViewed gets a value at once.
     */
    private val challengesViewedRelay = BehaviorRelay.createDefault<Boolean>(false)
    /**
     * Has no initial value, so getChallengeForBanner and showChallengeBanner emit nothing until a
     * fetch yields a featured challenge.
     */
    private val challengeForBannerRelay = BehaviorRelay.create<RewardsChallenge>()
    /**
     * Seeded from preferences at construction and re-emitted from them on each dismissal.
     */
    private val dismissedListRelay =
        BehaviorRelay.createDefault<List<String>>(challengePreferences.getDismissedChallengeBanners())

    /**
     * Emits true while the customer id is defined.
     */
    private var isUserLoggedIn: Observable<Boolean> =
        preferences.customerIdLive.map { it.isDefined() }

    private fun fetchChallengeInfo(): Single<ChallengesState> {
        return rewardsChallengesService.getAvailableChallenges()
            .map {
                when (it) {
                    is Either.Left -> {
                        ChallengesState.Error
                    }
                    is Either.Right -> {
                        val challenges = it.value
                        // A null featured challenge leaves the relay's previous banner challenge
                        // in place.
                        challenges.featuredChallenge?.run {
                            challengeForBannerRelay.accept(this)
                        }
                        ChallengesState.Success(
                            challenges.unreadChallengesCount
                        )
                    }
                }
            }.asRxJava2Single()
    }

    override fun challengeBannerDismissed() {
        // Does nothing if no banner challenge has arrived yet or its name is null.
        challengeForBannerRelay.value?.challengeName?.let {
            challengePreferences.addChallengeToDismissedList(it)
            dismissedListRelay.accept(challengePreferences.getDismissedChallengeBanners())
        }
    }

    override fun challengesViewed(): Observable<Boolean> =
        challengesViewedRelay.observeOn(scheduler)

    /**
     * Plain field, not a stream: setting it blocks only later emissions, and subscribers keep the
     * last value they already received.
     */
    private var challengeBannerClosedThisSession = false

    override fun closeChallengeBannerForSession() {
        challengeBannerClosedThisSession = true
    }

    override fun getChallengeForBanner(): Observable<RewardsChallenge> =
        challengeForBannerRelay.observeOn(scheduler)

    override fun getChallengeInformation(): Single<ChallengesState> {
        return fetchChallengeInfo()
    }

    override fun getChallenges(): Observable<Either<*, *>> {
        return rewardsChallengesService.getChallenges().asRxJava2Single<Either<*, *>>().toObservable()
    }

    override fun getChallengesSingle(): Single<Either<RewardsChallengesError, RewardsChallenges>> {
        return rewardsChallengesService.getChallenges().asRxJava2Single()
    }

    override fun removeChallengesNotifications() {
        challengesViewedRelay.accept(true)
    }

    override fun showChallengeBanner(): Observable<Boolean> {
        return Observables.combineLatest(
            challengeForBannerRelay,
            dismissedListRelay,
            isUserLoggedIn
        ).filter { !challengeBannerClosedThisSession }
            .map { (challenge, dismissedList, isLoadedIn) ->
                val isDismissed = dismissedList.contains(challenge.challengeName)
                // For example, a dismissed challenge gives false even when logged in, and a
                // challenge that was not dismissed still gives false when logged out.
                !isDismissed && isLoadedIn
            }
    }
}
