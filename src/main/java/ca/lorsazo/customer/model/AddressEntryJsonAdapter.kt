/*
 * Turns a JSON object holding an addresses string list into AddressEntry values. Moshi first reads
 * the wrapper with its generated adapter, then fromJson turns each string into at most one entry.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import arrow.instances.option.applicative.tupled
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object AddressEntryJsonAdapter {

    // Each entry is a comma-separated line; entries with fewer than four fields or
    // outside Canada and the United States are dropped.
    @FromJson
    fun fromJson(json: AddressesJson): List<AddressEntry> = json
        .addresses
        .flatMap { address ->
            val fields = address.split(",")
            // tupled yields a value only when all four fields exist, and any fields after the
            // fourth are ignored. The country check uppercases the value before comparing.
            tupled(
                fields.getOrNull(0).toOption().map { it.trim() },
                fields.getOrNull(1).toOption().map { it.trim() },
                fields.getOrNull(2).toOption().map { it.trim() },
                fields.getOrNull(3).toOption().map { it.trim() }
            ).map { (field1, field2, field3, field4) ->
                AddressEntry(field1, field2, field3, field4)
            }
                .filter { it.country.uppercase() in listOf("CANADA", "UNITED STATES") }
                .fold({ emptyList<AddressEntry>() }, { listOf(it) })
        }

    @JsonClass(generateAdapter = true)
    data class AddressesJson(
        val addresses: List<String>
    )
}
