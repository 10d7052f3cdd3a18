/*
 * Zero-argument provider of the ASAP object; RequestedTimeMapper uses it as its empty-case
 * default.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.features.order.model.ASAP

internal object RequestedTimeAsap : () -> ASAP {
    override fun invoke(): ASAP = ASAP
}
