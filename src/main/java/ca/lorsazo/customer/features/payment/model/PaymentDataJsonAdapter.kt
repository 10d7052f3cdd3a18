/*
 * Converts between PaymentData and its JSON mirror PaymentDataJson. In each direction it copies
 * the two version numbers and the payment method data field for field.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PaymentDataJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class PaymentDataJson(val apiVersion: Int, val apiVersionMinor: Int, val paymentMethodData: PaymentMethodData)

    /**
     * Runs after PaymentDataJson is parsed, and applies no range check to either version number.
     */
    @FromJson
    fun fromJson(json: PaymentDataJson): PaymentData {
        return PaymentData(
            apiVersion = json.apiVersion,
            apiVersionMinor = json.apiVersionMinor,
            paymentMethodData = json.paymentMethodData
        )
    }

    @ToJson
    fun toJson(value: PaymentData): PaymentDataJson {
        return PaymentDataJson(
            apiVersion = value.apiVersion,
            apiVersionMinor = value.apiVersionMinor,
            paymentMethodData = value.paymentMethodData
        )
    }
}
