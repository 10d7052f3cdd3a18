/*
 * Holds a serializable transaction response and turns it into the TransactionInformation model,
 * copying each field one to one, renaming transactionType to type, and converting the nested avs
 * through its own toModel.
 */
package common.json

import common.model.TransactionInformation
import kotlinx.serialization.Serializable

@Serializable
data class TransactionInformationJson(
  val transactionType: String,
  val referenceNumber: String,
  val authCode: String,
  val responseCode: String,
  val isoCode: String,
  val message: String,
  val issuerName: String?,
  val issuerConfirmation: String?,
  val avs: AvsJson?,
  val cvdResultCode: Char?,
  val cvdResultCodeReason: String?,
) {
  /**
   * A null avs stays null, and every other nullable field passes through unchanged.
   */
  fun toModel(): TransactionInformation = TransactionInformation(
    type = transactionType,
    referenceNumber = referenceNumber,
    authCode = authCode,
    responseCode = responseCode,
    isoCode = isoCode,
    message = message,
    issuerName = issuerName,
    issuerConfirmation = issuerConfirmation,
    avs = avs?.toModel(),
    cvdResultCode = cvdResultCode,
    cvdResultCodeReason = cvdResultCodeReason
  )
}
