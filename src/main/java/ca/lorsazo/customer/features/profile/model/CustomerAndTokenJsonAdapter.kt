/*
 * Turns the wire form CustomerAndTokenJson into CustomerAndToken for any Moshi instance this
 * object is added to, copying both fields across unchanged.
 */
package ca.lorsazo.customer.features.profile.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

public object CustomerAndTokenJsonAdapter {
    @FromJson
    public fun fromJson(json: CustomerAndTokenJson): CustomerAndToken = CustomerAndToken(
        customer = json.customer,
        token = json.token,
    )

    @ToJson
    public fun toJson(`value`: CustomerAndToken): CustomerAndTokenJson {
        throw NotImplementedError()
    }

    /**
     * Its own adapter class reads it and rejects a missing or null field.
     */
    @JsonClass(generateAdapter = true)
    public data class CustomerAndTokenJson(
        public val customer: Customer,
        public val token: String,
    )
}
