/*
 * Request naming the country and the delivery method for the verification code.
 */
package common.feature.pnv.model

data class SendPhoneVerification(
    val country: String,
    val phoneVerificationMethod: PhoneNumberVerificationMethod,
)
