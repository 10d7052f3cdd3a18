/*
 * Supplies the current customer id, or null when none is available.
 */
package ca.lorsazo.customer.skippay.api.data.provider

interface ISkipPayUserDataProvider {
    fun getCustomerId(): String?
}
