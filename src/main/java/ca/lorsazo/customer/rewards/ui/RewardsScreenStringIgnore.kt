/*
 * Receives a String and ignores it, returning without reading or changing anything.
 */
package ca.lorsazo.customer.rewards.ui

internal object RewardsScreenStringIgnore : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
