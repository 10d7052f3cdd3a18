/*
 * Maps between PaymentCustomerInfo and a JSON-shaped mirror class for Moshi. Reading turns a
 * parsed PaymentCustomerInfoJson into the domain object, and writing does the reverse before
 * serialization, copying all four fields unchanged.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PaymentCustomerInfoJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class PaymentCustomerInfoJson(val customerName: String, val deliveryAddress: PaymentCustomerDeliveryAddress, val phoneNumber:String, val email: String)

    /**
     * Called once the mirror class has been read, so every field is already non-null here.
     */
    @FromJson
    fun fromJson(json: PaymentCustomerInfoJson): PaymentCustomerInfo {
        return PaymentCustomerInfo(
            customerName = json.customerName,
            deliveryAddress = json.deliveryAddress,
            phoneNumber = json.phoneNumber,
            email = json.email
        )
    }

    @ToJson
    fun toJson(value: PaymentCustomerInfo): PaymentCustomerInfoJson {
        return PaymentCustomerInfoJson(
            customerName = value.customerName,
            deliveryAddress = value.deliveryAddress,
            phoneNumber = value.phoneNumber,
            email = value.email
        )
    }
}
