/*
 * Maps CreateSocialAccount onto a flat class for Moshi, which then writes that class with its
 * generated adapter. The ToJson function lifts fields out of the nested social account and turns
 * empty Options into nulls. Only the outgoing direction produces a value.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CreateSocialAccountJsonAdapter {

    /**
     * The access token goes out under the idToken key, and the provider goes out as its jsonValue;
     * orEmpty turns a null name or email into an empty string.
     */
    @ToJson
    fun toJson(value: CreateSocialAccount): CreateSocialAccountJson =
        CreateSocialAccountJson(
            name = value.socialAccount.name.orEmpty(),
            email = value.socialAccount.email.orEmpty(),
            phoneNumber = value.phone,
            provider = value.socialAccount.provider.jsonValue,
            idToken = value.socialAccount.accessToken,
            customerReferralCode = value.referralCode.orNull(),
            deviceId = value.deviceId.orNull(),
            platform = value.platform
        )

    // Only serialization is supported.
    @FromJson
    fun fromJson(json: CreateSocialAccountJson): CreateSocialAccount = TODO()

    /**
     * Its property names are the JSON keys, and name and email stay nullable in the type even
     * though toJson always fills them.
     */
    @JsonClass(generateAdapter = true)
    data class CreateSocialAccountJson(
        val name: String?,
        val email: String?,
        val phoneNumber: String,
        val provider: String,
        val idToken: String,
        val customerReferralCode: String?,
        val deviceId: String?,
        val platform: String,
    )
}
