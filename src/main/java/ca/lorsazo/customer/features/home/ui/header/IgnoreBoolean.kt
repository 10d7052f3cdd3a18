/*
 * Consumes a nullable Boolean and does nothing; null is accepted silently.
 */
package ca.lorsazo.customer.features.home.ui.header

object IgnoreBoolean : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {}
}
