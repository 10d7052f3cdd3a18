/*
 * Converts between PaymentCustomerInfo and its JSON shape. Moshi reads PaymentCustomerInfoJson and
 * fromJson copies it into the model, while toJson copies the model back for writing.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.PaymentCustomerDeliveryAddress
import ca.lorsazo.customer.payment.api.model.PaymentCustomerInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PaymentCustomerInfoJsonAdapter {

    @FromJson
    fun fromJson(json: PaymentCustomerInfoJson): PaymentCustomerInfo = PaymentCustomerInfo(
        json.customerName,
        json.deliveryAddress,
        json.phoneNumber,
        json.email
    )

    @ToJson
    fun toJson(value: PaymentCustomerInfo): PaymentCustomerInfoJson = PaymentCustomerInfoJson(
        value.customerName,
        value.deliveryAddress,
        value.phoneNumber,
        value.email
    )

    /**
     * deliveryAddress keeps the model type, so its JSON form comes from whichever adapter the
     * Moshi instance holds for PaymentCustomerDeliveryAddress. Constructor arguments above are
     * positional and must follow the model's parameter order.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentCustomerInfoJson(
        val customerName: String,
        val deliveryAddress: PaymentCustomerDeliveryAddress,
        val phoneNumber: String,
        val email: String
    )

}
