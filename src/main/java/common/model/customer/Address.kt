package common.model.customer

/**
 * Customer's address information
 *
 * @property id identifier of the address
 * @property address1 Most common representation of the address, required
 * @property city city/municipality
 * @property province province of the address
 * @property postalCode postal code of the address
 * @property latitude latitude of the address
 * @property longitude longitude of the address
 * @property specialInstructions optional special instructions
 */
data class Address(
    val id: String,
    val address: String?,
    val address1: String,
    val city: String,
    val province: String,
    val postalCode: String,
    val latitude: Double?,
    val longitude: Double?,
    val specialInstructions: String?
)
