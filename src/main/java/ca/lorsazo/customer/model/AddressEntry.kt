/*
 * Holds an address line with its city, province and country.
 */
package ca.lorsazo.customer.model

data class AddressEntry(
    val address: String,
    val city: String,
    val province: String,
    val country: String
)
