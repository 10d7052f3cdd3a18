package ca.lorsazo.customer.address.api.extensions

const val UNIT_SEPARATOR = "#"
const val ADDRESS_PART_SEPARATOR = ","

/**
 * Example: "123 Main St, Toronto" with unit "4" gives "123 Main St #4, Toronto".
 */
fun injectUnitInFullAddress(address: String, unit: String) = address.split(ADDRESS_PART_SEPARATOR)
    .mapIndexed { index, text ->
        if (index == 0) {
            // Inject the unit in the first element of the full address, before the comma
            "$text $UNIT_SEPARATOR$unit"
        } else {
            text
        }
    }
    .joinToString(ADDRESS_PART_SEPARATOR)

/**
 * Returns the address before the # separator and the unit after the separator, or null when there is no unit
 */
fun parseAddress(addressAndUnit: String): Pair<String, String?> {
    val addressComponents = addressAndUnit.split(UNIT_SEPARATOR)
    // Only the first # splits, so text after a second # is dropped. Without a #, the whole string
    // is the address.
    return addressComponents[0] to addressComponents.getOrNull(1)
}
