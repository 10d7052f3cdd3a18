/*
 * Converts between TokenizationData and TokenizationDataJson, copying type and token unchanged
 * both ways. Once this object is added to a Moshi builder, the annotated methods let
 * TokenizationData be serialised via TokenizationDataJson's adapter.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.TokenizationData
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object TokenizationDataJsonAdapter {

    @FromJson
    fun fromJson(json: TokenizationDataJson) = TokenizationData(
        type = json.type,
        token = json.token,
    )

    @ToJson
    fun toJson(value: TokenizationData) = TokenizationDataJson(
        type = value.type,
        token = value.token,
    )

    @JsonClass(generateAdapter = true)
    data class TokenizationDataJson(
        val type: String,
        val token: String,
    )
}
