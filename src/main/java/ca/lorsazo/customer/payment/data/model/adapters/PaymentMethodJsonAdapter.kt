/*
 * Maps between PaymentMethodData and the JSON-shaped PaymentMethodJson, copying all four fields
 * unchanged in both directions. When this object is added to a Moshi builder, its annotated
 * methods let PaymentMethodData be read and written through the PaymentMethodJson adapter.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.CardInfo
import ca.lorsazo.customer.payment.api.model.PaymentMethodData
import ca.lorsazo.customer.payment.api.model.TokenizationData
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PaymentMethodJsonAdapter {

    @FromJson
    fun fromJson(json: PaymentMethodJson) = PaymentMethodData(
        type = json.type,
        description = json.description,
        info = json.info,
        tokenizationData = json.tokenizationData,
    )

    @ToJson
    fun toJson(value: PaymentMethodData) = PaymentMethodJson(
        type = value.type,
        description = value.description,
        info = value.info,
        tokenizationData = value.tokenizationData,
    )

    /**
     * Every field is non-null, so each key must be present and non-null in the JSON being read.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentMethodJson(
        val type: String,
        val description: String,
        val info: CardInfo,
        val tokenizationData: TokenizationData,
    )
}
