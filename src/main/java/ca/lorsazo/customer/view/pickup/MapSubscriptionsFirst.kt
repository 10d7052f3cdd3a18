/*
 * Selects the first of the two Boolean values in a pair.
 */
package ca.lorsazo.customer.view.pickup

internal object MapSubscriptionsFirst : (Pair<Boolean, Boolean>) -> Boolean {
    override fun invoke(subs: Pair<Boolean, Boolean>): Boolean {
        return subs.first
    }
}
