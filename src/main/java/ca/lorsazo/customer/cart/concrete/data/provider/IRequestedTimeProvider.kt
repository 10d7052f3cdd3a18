/*
 * Exposes a nullable requested time, and setRequestedTime accepts null as well.
 */
package ca.lorsazo.customer.cart.concrete.data.provider

interface IRequestedTimeProvider {
    val selectedRequestedTime: Long?
    fun setRequestedTime(time: Long?)
}
