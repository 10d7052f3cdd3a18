/*
 * Declares the contract between the checkout rewards view and its logic. The view subscribes to
 * Observable streams for the section state, the per-option states, navigation events and
 * visibility, and pushes taps into Consumer inputs. Each of the four redeemable options and the
 * none option pairs a click consumer with a state stream.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.RewardsVisibilityState

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutRewardsViewModel : AnalyticsViewModel() {
    abstract val componentState: Observable<CheckoutRewardsComponentState>
    abstract val option1ButtonClicked: Consumer<Unit>
    abstract val option2ButtonClicked: Consumer<Unit>
    abstract val option3ButtonClicked: Consumer<Unit>
    abstract val option4ButtonClicked: Consumer<Unit>
    abstract val optionNoneClicked: Consumer<Unit>
    abstract val redeemableOption1State: Observable<CheckoutRedeemableOptionState>
    abstract val redeemableOption2State: Observable<CheckoutRedeemableOptionState>
    abstract val redeemableOption3State: Observable<CheckoutRedeemableOptionState>
    abstract val redeemableOption4State: Observable<CheckoutRedeemableOptionState>
    abstract val redeemableOptionNoneState: Observable<CheckoutRedeemableOptionState>
    abstract val viewRewardsInfoClicked: Consumer<Unit>
    abstract val navigateTo: Observable<CheckoutRewardsViewNavigation>
    abstract val visibilityState: Observable<RewardsVisibilityState>
    /**
     * This is the only input given as a method rather than a Consumer, and implementations decide
     * how the flag changes the emitted states.
     */
    abstract fun updateSkippayStatus(enabled: Boolean)
}
