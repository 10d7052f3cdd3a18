/*
 * Gives Moshi a JSON mapping for AcceptedPaymentTypes. The JSON is first read into the nested
 * AcceptedPaymentTypesJson, and fromJson then copies its three flags into the domain type.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object AcceptedPaymentTypesJsonAdapter {
    @FromJson
    fun fromJson(json: AcceptedPaymentTypesJson): AcceptedPaymentTypes = AcceptedPaymentTypes(
        json.cash, json.creditCard, json.androidPay
    )

    @ToJson
    fun toJson(value: AcceptedPaymentTypes): AcceptedPaymentTypesJson = throw NotImplementedError()

    @JsonClass(generateAdapter = true)
    data class AcceptedPaymentTypesJson(
        val cash: Boolean,
        val creditCard: Boolean,
        val androidPay: Boolean
    )
}
