/*
 * Plain value holder for an address with a country and an optional unit.
 */
package ca.lorsazo.customer.features.address.model

data class AddressEntry(
    val address: String,
    val city: String,
    val province: String,
    val country: String,
    val unit: String?,
)
