/*
 * Lets Moshi map CustomerPaymentMetadata through a JSON-shaped twin class, which Moshi handles
 * with the adapter its @JsonClass annotation requests. Both methods copy customerInfo across
 * unchanged.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CustomerPaymentMetadataJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class CustomerPaymentMetadataJson(val customerInfo: PaymentCustomerInfo)

    @ToJson fun toJson(value: CustomerPaymentMetadata): CustomerPaymentMetadataJson {
        return CustomerPaymentMetadataJson(value.customerInfo)
    }

    @FromJson fun fromJson(json: CustomerPaymentMetadataJson): CustomerPaymentMetadata {
        return CustomerPaymentMetadata(json.customerInfo)
    }

}
