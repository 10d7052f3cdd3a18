/*
 * Error cases returned when asking for a verification code to be sent.
 */
package common.feature.pnv.useCase

enum class SendPhoneVerificationError {
    CONNECTION_ERROR,
    UNAUTHORIZED,
    PHONE_NUMBER_REGISTERED_TO_ANOTHER_ACCOUNT,
    UNKNOWN
}
