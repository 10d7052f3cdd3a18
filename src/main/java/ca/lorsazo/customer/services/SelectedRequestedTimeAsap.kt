/*
 * Zero-argument provider that returns the same ASAP object that RequestedTimeAsap returns.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.features.order.model.ASAP

internal object SelectedRequestedTimeAsap : () -> ASAP {
    override fun invoke(): ASAP = ASAP
}
