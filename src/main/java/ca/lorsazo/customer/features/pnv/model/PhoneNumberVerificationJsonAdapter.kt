/*
 * Converts between the phone-verification model types and their generated JSON shapes through
 * paired @FromJson and @ToJson functions, which Moshi tells apart by parameter and return type.
 * The response and attempt-request conversions copy fields one to one. The send request turns the
 * method name into an enum, with a fallback when the name does not match. The attempt result hands
 * its nested customer and token to CustomerAndTokenJsonAdapter.
 */
package ca.lorsazo.customer.features.pnv.model

import ca.lorsazo.customer.features.profile.model.CustomerAndTokenJsonAdapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

import types.Either
import types.getOrElse

object PhoneNumberVerificationJsonAdapter {

    /**
     * Wire shape of the send request, where the method travels as its enum name string.
     */
    @JsonClass(generateAdapter = true)
    data class SendPhoneVerificationJson(
        val country: String,
        val phoneVerificationMethod: String
    )

    @JsonClass(generateAdapter = true)
    data class SendPhoneVerificationResponseJson(
        val pnvTtl: Long
    )

    @JsonClass(generateAdapter = true)
    public data class AttemptPhoneVerificationJson(
        val verificationCode: String,
        val deviceId: String?,
    )

    @JsonClass(generateAdapter = true)
    public data class AttemptedPhoneVerificationJson(
        val remainingAttempts: Int,
        val validCode: Boolean,
        val expired: Boolean,
        val customerAndToken: CustomerAndTokenJsonAdapter.CustomerAndTokenJson?,
    )

    @FromJson
    fun fromJson(json: SendPhoneVerificationJson): SendPhoneVerification {
        /**
         * Typed as nullable so the check below can route an absent value into Left.
         */
        val phoneVerificationMethod: String? = json.phoneVerificationMethod
        val methodName: Either<Throwable, String> =
            if (phoneVerificationMethod != null) {
                Either.Right(phoneVerificationMethod)
            } else {
                Either.Left(NullPointerException())
            }
        /**
         * valueOf is exact and case-sensitive: "sms" throws IllegalArgumentException, which is
         * caught as Left, and getOrElse below then yields SMS, while "SMS" maps straight through.
         */
        val method: Either<Throwable, PhoneNumberVerificationMethod> = when (methodName) {
            is Either.Left -> Either.Left(methodName.value)
            is Either.Right -> try {
                Either.Right(PhoneNumberVerificationMethod.valueOf(methodName.value))
            } catch (exception: Throwable) {
                Either.Left(exception)
            }
        }
        // Missing or unknown methods fall back to SMS
        return SendPhoneVerification(
            country = json.country,
            phoneVerificationMethod = method.getOrElse(PhoneNumberVerificationMethod.SMS),
        )
    }

    /**
     * Writes the enum's name, which valueOf in fromJson reads back to the same constant.
     */
    @ToJson
    fun toJson(value: SendPhoneVerification): SendPhoneVerificationJson =
        SendPhoneVerificationJson(
            country = value.country,
            phoneVerificationMethod = value.phoneVerificationMethod.name,
        )

    /**
     * pnvTtl is copied unchanged in both directions, with no unit conversion.
     */
    @FromJson
    fun fromJson(json: SendPhoneVerificationResponseJson): SendPhoneVerificationResponse {
        return SendPhoneVerificationResponse(
            pnvTtl = json.pnvTtl,
        )
    }

    @ToJson
    fun toJson(value: SendPhoneVerificationResponse): SendPhoneVerificationResponseJson =
        SendPhoneVerificationResponseJson(
            pnvTtl = value.pnvTtl,
        )

    /**
     * Copies both fields, and a null deviceId stays null.
     */
    @FromJson
    fun fromJson(json: AttemptPhoneVerificationJson) =
        AttemptPhoneVerification(
            verificationCode = json.verificationCode,
            deviceId = json.deviceId
        )

    @ToJson
    fun toJson(value: AttemptPhoneVerification): AttemptPhoneVerificationJson =
        AttemptPhoneVerificationJson(
            verificationCode = value.verificationCode,
            deviceId = value.deviceId
        )

    /**
     * The nested customer and token is converted only when present, so a response without one
     * gives a null customerAndToken and CustomerAndTokenJsonAdapter is not called.
     */
    @FromJson
    fun fromJson(json: AttemptedPhoneVerificationJson) =
        AttemptedPhoneVerification(
            remainingAttempts = json.remainingAttempts,
            validCode = json.validCode,
            expired = json.expired,
            customerAndToken = if (json.customerAndToken != null) {
                CustomerAndTokenJsonAdapter.fromJson(json.customerAndToken)
            } else {
                null
            }
        )

    /**
     * Reverses fromJson field by field, passing null through when there is no customer and token.
     */
    @ToJson
    fun toJson(value: AttemptedPhoneVerification): AttemptedPhoneVerificationJson =
        AttemptedPhoneVerificationJson(
            remainingAttempts = value.remainingAttempts,
            validCode = value.validCode,
            expired = value.expired,
            customerAndToken = if (value.customerAndToken != null) {
                CustomerAndTokenJsonAdapter.toJson(value.customerAndToken)
            } else {
                null
            },
        )
}
