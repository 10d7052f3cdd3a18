/*
 * Suspending source of a device identifier string.
 */
package ca.lorsazo.customer.menu.groceries.concrete.provider

interface IGarsatiaDeviceIdProvider {
    suspend fun getGarsatiaDeviceId(): String
}
