/*
 * Reads and sets the requested time as a Long; both directions accept null.
 */
package ca.lorsazo.customer.cart.api.domain.provider

interface IRequestedTimeProvider {
    fun getSelectedRequestedTime(): Long?
    fun setRequestedTime(time: Long?)
}
