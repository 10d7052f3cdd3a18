/*
 * Describes a savings pass: name, description, a validity window stored as two Long values, its
 * assets and a landing page URL.
 */
package ca.lorsazo.customer.rewardsold.pass.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsPassResponse (

    val name: String,

    val description: String,

    val validAfter: Long,

    val validUntil: Long,

    val assets: SavingsPassAsset,

    val landingPageUrl: String
)
