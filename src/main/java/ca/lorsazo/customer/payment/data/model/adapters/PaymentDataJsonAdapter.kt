/*
 * Converts between PaymentData and its JSON shape through PaymentDataJson, copying apiVersion,
 * apiVersionMinor and paymentMethodData unchanged in both directions.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.PaymentData
import ca.lorsazo.customer.payment.api.model.PaymentMethodData
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PaymentDataJsonAdapter {

    @FromJson
    fun fromJson(json: PaymentDataJson): PaymentData = PaymentData(
        json.apiVersion,
        json.apiVersionMinor,
        json.paymentMethodData
    )

    @ToJson
    fun toJson(value: PaymentData): PaymentDataJson = PaymentDataJson(
        value.apiVersion,
        value.apiVersionMinor,
        value.paymentMethodData
    )

    /**
     * paymentMethodData keeps its model type, so its JSON form depends on the adapter the Moshi
     * instance holds for PaymentMethodData. The positional arguments above must match the
     * PaymentData constructor order.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentDataJson(
        val apiVersion: Int,
        val apiVersionMinor: Int,
        val paymentMethodData: PaymentMethodData
    )

}
