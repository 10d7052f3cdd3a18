/*
 * Lets Moshi decode accepted payment types. The JSON is first read into the nested
 * AcceptedPaymentTypesJson shape, and fromJson then copies its three flags one to one into the API
 * model.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

import kotlin.NotImplementedError

internal object AcceptedPaymentTypesJsonAdapter {

  @FromJson
  fun fromJson(json: AcceptedPaymentTypesJson): AcceptedPaymentTypes {
    return AcceptedPaymentTypes(
      cash = json.cash,
      creditCard = json.creditCard,
      androidPay = json.androidPay
    )
  }

  @ToJson
  fun toJson(value: AcceptedPaymentTypes): AcceptedPaymentTypesJson = throw NotImplementedError()

  /**
   * Moshi reads this shape with its own JsonAdapter, which needs all three booleans present and
   * non-null before fromJson above is called.
   */
  @JsonClass(generateAdapter = true)
  data class AcceptedPaymentTypesJson(
    val cash: Boolean,
    val creditCard: Boolean,
    val androidPay: Boolean
  )

}
