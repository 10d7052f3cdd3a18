/*
 * Supplies the customer id the use cases need; a null result makes them fail with
 * MissingRequiredData.
 */
package ca.lorsazo.customer.skippay.concrete.data.provider

internal interface ISkipPayUserDataProvider {
    fun getCustomerId(): String?
}
