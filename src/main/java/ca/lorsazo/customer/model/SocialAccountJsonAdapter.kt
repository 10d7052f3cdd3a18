/*
 * Moshi adapter that serializes a SocialAccount as a smaller JSON object: accessToken goes out as
 * idToken, a None deviceId becomes null, and socialId, name and referralCode are left out.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object SocialAccountJsonAdapter {

    @ToJson
    fun toJson(value: SocialAccount): SocialAccountJson = SocialAccountJson(
        provider = value.provider.jsonValue,
        idToken = value.accessToken,
        email = value.email,
        deviceId = value.deviceId.orNull()
    )

    @JsonClass(generateAdapter = true)
    data class SocialAccountJson(
        val provider: String,
        val idToken: String,
        val email: String?,
        val deviceId: String?
    )
}
