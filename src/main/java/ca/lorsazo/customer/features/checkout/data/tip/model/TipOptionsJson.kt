/*
 * Describes one tier's tip choices: an application method plus three numeric amounts, small,
 * medium and large.
 */
package ca.lorsazo.customer.features.checkout.data.tip.model

import ca.lorsazo.customer.features.checkout.model.tip.ApplicationMethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TipOptionsJson(
    val method: ApplicationMethod,
    val small: Double,
    val medium: Double,
    val large: Double,
)
