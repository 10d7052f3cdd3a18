/*
 * Lets Moshi build TransactionInformation from JSON. The generated adapter parses
 * TransactionInformationJson, then fromJson converts it to the model, turning a null or absent
 * issuer field into None.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object TransactionInformationAdapter {
  @FromJson
  fun fromJson(json: TransactionInformationJson) =
    TransactionInformation(
      transactionType = json.transactionType,
      referenceNumber = json.referenceNumber,
      authCode = json.authCode,
      responseCode = json.responseCode,
      isoCode = json.isoCode,
      message = json.message,
      issuerName = json.issuerName.toOption(),
      issuerConfirmation = json.issuerConfirmation.toOption()
    )

  /**
   * Moshi's generated adapter fails when any non-nullable property here is missing or null.
   */
  @JsonClass(generateAdapter = true)
  data class TransactionInformationJson(
    val transactionType: TransactionType,
    val referenceNumber: String,
    val authCode: String,
    val responseCode: String,
    val isoCode: String,
    val message: String,
    val issuerName: String?,
    val issuerConfirmation: String?
  )
}
