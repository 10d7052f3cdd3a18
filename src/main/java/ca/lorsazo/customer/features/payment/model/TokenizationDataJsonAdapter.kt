package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Moshi adapter methods that map TokenizationData to and from the nested TokenizationDataJson,
 * which the other adapter reads and writes as JSON.
 */
object TokenizationDataJsonAdapter {
    @FromJson
    fun fromJson(json: TokenizationDataJson) =
        TokenizationData(json.type, json.token)

    @ToJson
    fun toJson(value: TokenizationData) =
        TokenizationDataJson(value.type, value.token)

    @JsonClass(generateAdapter = true)
    data class TokenizationDataJson(
        val type: String,
        val token: String
    )
}
