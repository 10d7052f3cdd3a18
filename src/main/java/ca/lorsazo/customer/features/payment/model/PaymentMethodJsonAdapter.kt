/*
 * Converts between PaymentMethodData and the JSON-shaped PaymentMethodJson by copying the same
 * four fields one to one in each direction. When this object is added to a Moshi builder, the
 * @FromJson method receives a PaymentMethodJson already parsed by that type's own adapter. The
 * @ToJson method returns one for that adapter to write.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.payment.api.model.CardInfo

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PaymentMethodJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class PaymentMethodJson(
        val type: String,
        val description: String,
        val info: CardInfo,
        val tokenizationData: TokenizationData
    )

    @FromJson
    fun fromJson(json: PaymentMethodJson): PaymentMethodData {
        return PaymentMethodData(
            type = json.type,
            description = json.description,
            info = json.info,
            tokenizationData = json.tokenizationData
        )
    }

    @ToJson
    fun toJson(value: PaymentMethodData): PaymentMethodJson {
        return PaymentMethodJson(
            type = value.type,
            description = value.description,
            info = value.info,
            tokenizationData = value.tokenizationData
        )
    }
}
