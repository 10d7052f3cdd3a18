/*
 * Holds the three identifiers used to activate a SkipPay user account; it is Parcelable for
 * Android bundles and maps to Moshi JSON under the same field names.
 */
package ca.lorsazo.customer.skippay.api.domain.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SkipPayUserAccountActivationParams(
    @Json(name = "benefitRecipientId") val benefitRecipientId: String,
    @Json(name = "inviteId") val inviteId: String,
    @Json(name = "customerId") val customerId: String
) : Parcelable
