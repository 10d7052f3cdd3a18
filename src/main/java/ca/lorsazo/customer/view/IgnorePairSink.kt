/*
 * Accepts a pair of Booleans and does nothing with it.
 */
package ca.lorsazo.customer.view

object IgnorePairSink : (Pair<Boolean, Boolean>) -> Unit {
    override fun invoke(pair: Pair<Boolean, Boolean>) {
    }

}
