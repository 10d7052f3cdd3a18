/*
 * Holds a social login result for passing between Android components.
 */
package ca.lorsazo.customer.features.authentication.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialAccount(
    val provider: SocialProvider,
    val accessToken: String,
    val socialId: String,
    val name: String? = null,
    val email: String? = null,
    val referralCode: String? = null,
    val deviceId: String? = null,
    val platform: String = "ANDROID",
) : Parcelable
