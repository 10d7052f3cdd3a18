/*
 * Turns the decoded JSON shape into the parcelable AcceptedPaymentTypes model by copying each flag
 * across; the FromJson method lets Moshi use this object once it is added as an adapter.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object AcceptedPaymentTypesJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class AcceptedPaymentTypesJson(
        val cash: Boolean,
        val creditCard: Boolean,
        val androidPay: Boolean
    )

    @FromJson
    fun fromJson(json: AcceptedPaymentTypesJson): AcceptedPaymentTypes {
        return AcceptedPaymentTypes(
            cash = json.cash,
            creditCard = json.creditCard,
            androidPay = json.androidPay
        )
    }
}
