/*
 * Does nothing when invoked; an empty no-argument callback with no side effects.
 */
package ca.lorsazo.customer.rewards.ui

internal object RewardsScreenNoop4 : () -> Unit {
    override fun invoke() {
    }
}
