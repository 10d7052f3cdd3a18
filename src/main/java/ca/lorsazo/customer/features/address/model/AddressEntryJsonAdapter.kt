/*
 * Turns a JSON list of comma-separated address strings into AddressEntry values, dropping strings
 * with fewer than four parts and entries outside Canada or the United States; Moshi hands fromJson
 * an AddressesJson already read by its own adapter.
 */
package ca.lorsazo.customer.features.address.model

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.features.address.extensions.parseAddress
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import arrow.instances.option.applicative.tupled

object AddressEntryJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class AddressesJson(val addresses: List<String>)

    @FromJson
    fun fromJson(json: AddressesJson): List<AddressEntry> {

        return json.addresses.flatMap {
            // Only the first four comma pieces are used, each trimmed; tupled gives Some only when
            // all four exist, so "1 Main St, Toronto, ON" becomes None and is dropped, while a
            // fifth piece is ignored.
            val splitAddress = it.split(",")
            val tuple = tupled(
                splitAddress.getOrNull(0).toOption().map { it.trim() },
                splitAddress.getOrNull(1).toOption().map { it.trim() },
                splitAddress.getOrNull(2).toOption().map { it.trim() },
                splitAddress.getOrNull(3).toOption().map { it.trim() }
            ).map {
                val parsedAddress = it.a.parseAddress()
                AddressEntry(parsedAddress.first.trim(), it.b, it.c, it.d, parsedAddress.second)
            }

            val tupleFiltered = tuple.flatMap {
                // The country check ignores case, so "canada" passes.
                if (listOf("CANADA", "UNITED STATES").contains(it.country.uppercase())) Some(it) else None
            }

            // Each string yields zero or one entry, and flatMap joins them into one list.
            when (tupleFiltered) {
                None -> emptyList()
                is Some -> listOf(tupleFiltered.t)
            }
        }
    }

    @ToJson
    fun toJson(value: List<AddressEntry>): AddressesJson {
        TODO()
    }
}
