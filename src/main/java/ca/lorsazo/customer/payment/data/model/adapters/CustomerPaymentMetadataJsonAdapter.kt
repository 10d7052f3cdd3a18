/*
 * Registered with Moshi through @ToJson and @FromJson, it maps CustomerPaymentMetadata to a
 * one-field CustomerPaymentMetadataJson holding the same customerInfo, and back.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.CustomerPaymentMetadata
import ca.lorsazo.customer.payment.api.model.PaymentCustomerInfo

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Converts between [CustomerPaymentMetadata] and its JSON form [CustomerPaymentMetadataJson].
 */
object CustomerPaymentMetadataJsonAdapter {
    /**
     * customerInfo is non-null, so its adapter rejects a missing or null value.
     */
    @JsonClass(generateAdapter = true)
    data class CustomerPaymentMetadataJson(
        val customerInfo: PaymentCustomerInfo
    )

    @ToJson
    fun toJson(value: CustomerPaymentMetadata): CustomerPaymentMetadataJson {
        return CustomerPaymentMetadataJson(value.customerInfo)
    }

    @FromJson
    fun fromJson(json: CustomerPaymentMetadataJson): CustomerPaymentMetadata {
        return CustomerPaymentMetadata(
            customerInfo = json.customerInfo
        )
    }
}
