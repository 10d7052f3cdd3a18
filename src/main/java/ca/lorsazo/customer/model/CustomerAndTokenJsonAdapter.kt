/*
 * Moshi @FromJson method that builds CustomerAndToken using delegate adapters for Customer and
 * String. Each key index from options is handled in the lambda given to reader.using; any other
 * index is passed to skipCurrent. Unlike the address variant, both fields are required.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import unnamed.skipCurrent
import unnamed.using

@Suppress("unused")
object CustomerAndTokenJsonAdapter {
    private val options: JsonReader.Options = JsonReader.Options.of("customer", "token")

    @FromJson
    fun fromJson(
        reader: JsonReader,
        customerAdapter: JsonAdapter<Customer>,
        stringAdapter: JsonAdapter<String>
    ): CustomerAndToken? {
        var customer: Customer? = null
        var token: String? = null
        reader.using(options) { i ->
            when (i) {
                0 -> customer = customerAdapter.fromJson(reader)
                // A JSON null here leaves token null, which the check below reports as missing.
                1 -> token = stringAdapter.fromJson(reader)
                else -> reader.skipCurrent()
            }
        }
        // Both checks run after reading, so a duplicate key keeps its last value.
        return CustomerAndToken(customer
            ?: throw JsonDataException("Required property 'customer' missing at ${reader.path}"),
            token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}")
        )
    }
}
