/*
 * Receives any pair of values and does nothing with it.
 */
package ca.lorsazo.customer.features.authentication.data

object LocaleUpdateIgnorer : (Pair<Any?, Any?>) -> Unit {
    override fun invoke(it: Pair<Any?, Any?>) {
        // no-op
    }
}
