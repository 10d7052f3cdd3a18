/*
 * Moshi adapter that turns a JSON object holding comma-separated address strings into AddressEntry
 * values. Each string is split into four trimmed parts. A string becomes an entry only when all
 * four parts exist. parseAddress then splits the first part into address and states. Entries whose
 * country is not Canada or United States, ignoring case, are dropped.
 */
package ca.lorsazo.customer.address.data.model

import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple4
import arrow.core.toOption
import ca.lorsazo.customer.address.api.extensions.parseAddress
import ca.lorsazo.customer.address.api.model.AddressEntry
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import arrow.instances.option.applicative.tupled

object AddressEntryJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class AddressesJson(val addresses: List<String>)

    @FromJson
    fun fromJson(json: AddressesJson): List<AddressEntry> {
        return json.addresses.flatMap { rawAddressEntry ->
            fun String?.trimOption() = this.toOption().map(String::trim)

            // Commas inside a part shift every later field. For example, "12 Main St, Toronto"
            // gives two parts, so postCode and country are None and the string yields no entry.
            val parts = rawAddressEntry.split(",")
            val line1 = parts.getOrNull(0).trimOption()
            val city = parts.getOrNull(1).trimOption()
            val postCode = parts.getOrNull(2).trimOption()
            val country = parts.getOrNull(3).trimOption()

            fun Tuple4<String, String, String, String>.toAddressEntry(): AddressEntry {
                val (address, states) = parseAddress(a)
                return AddressEntry(address.trim(), b, c, d, states)
            }

            val addressEntry = tupled(line1, city, postCode, country)
                .map(Tuple4<String, String, String, String>::toAddressEntry)
                .filter {
                    it.country.uppercase() in listOf("CANADA", "UNITED STATES")
                }

            // Each string gives zero or one element, so flatMap drops rejected strings without
            // leaving gaps.
            when (addressEntry) {
                is None -> listOf()
                is Some -> listOf(addressEntry.t)
            }
        }
    }

    @ToJson fun toJson(value: List<AddressEntry>): AddressesJson = TODO()
}
