/*
 * Declares the RxJava contract for challenge data and banner state. One-shot fetches return
 * Single, ongoing values return Observable, and the banner and notification calls return nothing.
 */
package ca.lorsazo.customer.features.challenges.data

import common.model.rewards.RewardsChallenge
import common.model.rewards.RewardsChallenges
import common.services.rewards.RewardsChallengesError

import io.reactivex.Observable
import io.reactivex.Single

import types.Either

interface AndroidRewardsChallengesService {
    fun getChallengesSingle(): Single<Either<RewardsChallengesError, RewardsChallenges>>
    fun getChallengeInformation(): Single<ChallengesState>
    /**
     * The sides of this Either have erased types, so callers must check or cast them.
     */
    fun getChallenges(): Observable<Either<*, *>>
    fun getChallengeForBanner(): Observable<RewardsChallenge>
    fun showChallengeBanner(): Observable<Boolean>
    fun challengeBannerDismissed()
    fun removeChallengesNotifications()
    fun challengesViewed(): Observable<Boolean>
    fun closeChallengeBannerForSession()
}
