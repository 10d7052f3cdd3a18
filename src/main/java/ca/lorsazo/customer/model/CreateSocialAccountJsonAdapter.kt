/*
 * Once registered with Moshi, the @ToJson function turns a CreateSocialAccount into the flat
 * CreateSocialAccountJson record. That record's own adapter then writes the request body.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Translates the [CreateSocialAccount] domain model into the JSON body sent to the backend.
 */
object CreateSocialAccountJsonAdapter {

  /**
   * Flattens the nested social account into one record. Options become null through orNull, the
   * provider is written as its jsonValue, and the access token goes out under the idToken key.
   */
  @ToJson
  fun toJson(value: CreateSocialAccount) = CreateSocialAccountJson(
    name = value.socialAccount.name,
    email = value.socialAccount.email,
    phoneNumber = value.phone,
    provider = value.socialAccount.provider.jsonValue,
    idToken = value.socialAccount.accessToken,
    customerReferralCode = value.referralCode.orNull(),
    deviceId = value.deviceId.orNull()
  )

  /**
   * Name, email, referral code and device id may be null. Phone number, provider and idToken are
   * required, which the paired adapter checks on read.
   */
  @JsonClass(generateAdapter = true)
  data class CreateSocialAccountJson(
    val name: String?,
    val email: String?,
    val phoneNumber: String,
    val provider: String,
    val idToken: String,
    val customerReferralCode: String?,
    val deviceId: String?
  )
}
