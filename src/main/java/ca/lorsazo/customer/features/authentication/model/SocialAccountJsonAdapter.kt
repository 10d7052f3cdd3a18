/*
 * Converts a SocialAccount to its request JSON through Moshi: toJson copies each field into
 * SocialAccountJson, which Moshi's generated adapter then writes.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object SocialAccountJsonAdapter {
    @FromJson
    fun fromJson(json: SocialAccountJson): SocialAccount {
        throw NotImplementedError()
    }

    @ToJson
    fun toJson(value: SocialAccount): SocialAccountJson {
        // accessToken is sent as idToken and socialId as code, and provider is reduced to its
        // jsonValue; referralCode is not written.
        return SocialAccountJson(
            provider = value.provider.jsonValue,
            idToken = value.accessToken,
            code = value.socialId,
            deviceId = value.deviceId,
            platform = value.platform,
            email = value.email,
            name = value.name,
        )
    }

    /**
     * Moshi generates this class's adapter; by default it leaves out null deviceId, email and name
     * unless serializeNulls is enabled.
     */
    @JsonClass(generateAdapter = true)
    data class SocialAccountJson(
        val provider: String,
        val idToken: String,
        val code: String,
        val deviceId: String?,
        val platform: String,
        val email: String?,
        val name: String?,
    )
}
