/*
 * Function object that returns its Boolean argument unchanged, for places expecting a Boolean
 * mapper.
 */
package ca.lorsazo.customer.features.order.ui.tracker

internal object BooleanIdentity: Function1<Boolean, Boolean> {
    override operator fun invoke(boolean: Boolean) = boolean
}
