/*
 * Turns every Unit signal into the Rewards tab value and ignores the input.
 */
package ca.lorsazo.customer.features.home.ui.home

internal object RewardsTabRelay : Function1<Unit, HomeTab.Rewards> {
    override fun invoke(it: Unit): HomeTab.Rewards {
        return HomeTab.Rewards
    }
}
