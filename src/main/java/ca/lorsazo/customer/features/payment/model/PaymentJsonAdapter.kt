/*
 * Converts the wire form PaymentJson into Payment for Moshi. The status and type strings pass
 * through each enum's safeCheck, and a paidByAndroidPay that is missing or null becomes false.
 * PaymentJson is parsed by its own Moshi adapter, which the JsonClass annotation requests.
 */
package ca.lorsazo.customer.features.payment.model

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.payment.api.model.PaymentStatus
import ca.lorsazo.customer.payment.api.model.TransactionInformation

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PaymentJsonAdapter {
  @FromJson
  fun fromJson(json: PaymentJson): Payment =
      Payment(
        id = json.id,
        paymentStatus = PaymentStatus.safeCheck(json.paymentStatus),
        processedTime = json.processedTime,
        transactionInformation = json.transactionInformation,
        paymentType = PaymentType.safeCheck(json.paymentType),
        amount = json.amount,
        paidByAndroidPay = when (val option = json.paidByAndroidPay.toOption()) {
          is None -> false
          is Some -> option.t
        }
      )

  @ToJson
  fun toJson(value: Payment): PaymentJson =
      TODO()


  @JsonClass(generateAdapter = true)
  data class PaymentJson(
    val id: String,
    val paymentStatus: String,
    val processedTime: Long,
    val transactionInformation: List<TransactionInformation>,
    val paymentType: String,
    val amount: Long,
    val paidByAndroidPay: Boolean?
  )
}
