/*
 * Declares the rewards side of checkout, where setters push skippay status and available points,
 * and Observables stream availability and points back. handlePaymentError returns a Single<Unit>
 * that signals only success or failure.
 */
package ca.lorsazo.customer.features.checkout.data

import arrow.core.Option

import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsCheckoutFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPoints

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

interface CheckoutRewardsService {

    val rewardsCheckoutAvailability: Observable<RewardsCheckoutAvailability>

    fun updateSkippayStatus(isRewardsEnabled: Boolean)

    fun setRewardsPointsAvailable(totalRewardsPts: Option<RewardsPoints>)

    /**
     * Option lets the stream carry an absent points value without a null.
     */
    val rewardsPointsAvailable: Observable<Option<RewardsPoints>>

    val rewardsCheckoutFormatter: Option<RewardsCheckoutFormatter>
    fun handlePaymentError(): Single<Unit>
}
