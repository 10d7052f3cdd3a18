/*
 * Customer details for an order; the address may be null.
 */
package common.model

data class OrderInformation(
    val customerId: String,
    val customerLocation: Coordinates,
    val confirmedResponsibility: Boolean,
    val customerAddress: String?
)
