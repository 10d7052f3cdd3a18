/*
 * Lists the two ways, SMS or voice, to deliver a verification code.
 */
package common.feature.pnv.model

enum class PhoneNumberVerificationMethod {
    SMS,
    VOICE,
}
