/*
 * Function object that accepts a Boolean, discards it and returns Unit.
 */
package ca.lorsazo.customer.features.order.ui.tracker

internal object BooleanIgnorer: Function1<Boolean, Unit> {
    override operator fun invoke(isEnabled: Boolean) = Unit
}
