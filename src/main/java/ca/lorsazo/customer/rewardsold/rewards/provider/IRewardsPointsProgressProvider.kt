/*
 * Pairs an RxJava Consumer that accepts Int point values with an Observable that emits
 * ProfileRewardsPointsProgressState values.
 */
package ca.lorsazo.customer.rewardsold.rewards.provider

import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface IRewardsPointsProgressProvider {
    val rewardsPoints: Consumer<Int>

    val pointsProgress: Observable<ProfileRewardsPointsProgressState>
}
