/*
 * True only when the Option is None; any Some gives false.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.None
import arrow.core.Option

internal object OptionIsNone : (Option<Any?>) -> Boolean {
    override fun invoke(option: Option<Any?>) = option is None
}
