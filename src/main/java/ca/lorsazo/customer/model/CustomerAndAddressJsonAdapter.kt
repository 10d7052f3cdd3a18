/*
 * Moshi @FromJson method that builds CustomerAndAddress, receiving delegate adapters for Customer
 * and Address as parameters. Keys are matched through options, and the lambda passed to
 * reader.using dispatches on each index. Any other index goes to skipCurrent. Only "customer" is
 * required.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import unnamed.skipCurrent
import unnamed.using

@Suppress("unused")
object CustomerAndAddressJsonAdapter {
    private val options: JsonReader.Options = JsonReader.Options.of("customer", "address")

    @FromJson
    fun fromJson(
        reader: JsonReader,
        customerAdapter: JsonAdapter<Customer>,
        addressAdapter: JsonAdapter<Address>
    ): CustomerAndAddress? {
        var customer: Customer? = null
        var address: Address? = null
        reader.using(options) { i ->
            when (i) {
                // If the JSON value is null and the adapter returns null, the check below reports
                // the key as missing.
                0 -> customer = customerAdapter.fromJson(reader)
                // A null result is kept, since address is optional.
                1 -> address = addressAdapter.fromJson(reader)
                else -> reader.skipCurrent()
            }
        }
        return CustomerAndAddress(customer
            ?: throw JsonDataException("Required property 'customer' missing at ${reader.path}"),
            address
        )
    }
}
