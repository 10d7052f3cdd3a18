/*
 * Plain value holder for an address entry; the unit may be null.
 */
package ca.lorsazo.customer.address.api.model

data class AddressEntry(
    val address: String,
    val city: String,
    val province: String,
    val country: String,
    val unit: String?
)
