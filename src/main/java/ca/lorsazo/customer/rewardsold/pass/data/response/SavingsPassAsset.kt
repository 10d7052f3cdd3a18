/*
 * Holds the icon and background strings of a savings pass, both required when parsed.
 */
package ca.lorsazo.customer.rewardsold.pass.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsPassAsset(
    val icon: String,

    val background: String
)
