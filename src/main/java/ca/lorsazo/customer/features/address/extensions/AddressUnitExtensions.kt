/*
 * Adds and splits off a unit marked with "#" in address strings, using commas to find the first
 * address part.
 */
package ca.lorsazo.customer.features.address.extensions

const val UNIT_SEPARATOR = "#"
const val ADDRESS_PART_SEPARATOR = ","

/**
 * Example: "12 Main St, City" with unit "4" gives "12 Main St #4, City".
 */
fun String.injectUnitInFullAddress(unit: String): String {
    return this.split(ADDRESS_PART_SEPARATOR)
        .mapIndexed { index, part -> if (index == 0) "$part $UNIT_SEPARATOR$unit" else part }
        .joinToString(ADDRESS_PART_SEPARATOR)
}

/**
 * "12 Main St #4" gives ("12 Main St ", "4"), keeping the trailing space; without "#" the second
 * value is null.
 */
fun String.parseAddress(): Pair<String, String?> = split(UNIT_SEPARATOR).let { it[0] to it.getOrNull(1) }
