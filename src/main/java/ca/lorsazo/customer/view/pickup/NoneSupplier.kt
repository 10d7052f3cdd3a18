/*
 * Supplies arrow's None, the empty Option, each time it is invoked.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.None

internal object NoneSupplier : () -> None {
    override fun invoke(): None = None
}
