/*
 * Reports tracking as enabled, returning true on every call.
 */
package ca.lorsazo.customer.services

internal object TrackingEnabledProvider: () -> Boolean {

    override fun invoke() = true

}
