/*
 * Serializable request body holding the country and verification method for sending a phone
 * verification, built from the domain model by the companion factory.
 */
package common.feature.pnv.network.json

import common.feature.pnv.model.SendPhoneVerification
import kotlinx.serialization.Serializable

@Serializable
data class SendPhoneVerificationJson(
    val country: String,
    val phoneVerificationMethod: PhoneNumberVerificationMethodJson,
) {

    companion object {
        internal fun from(model: SendPhoneVerification): SendPhoneVerificationJson {
            return SendPhoneVerificationJson(
                country = model.country,
                phoneVerificationMethod = PhoneNumberVerificationMethodJson.from(model.phoneVerificationMethod),
            )
        }
    }
}
