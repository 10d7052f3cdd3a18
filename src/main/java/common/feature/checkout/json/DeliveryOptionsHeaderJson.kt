/*
 * Serializable JSON form of the delivery options header. toModel converts it to the domain model.
 */
package common.feature.checkout.json

import common.feature.checkout.model.DeliveryOptionsHeader
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryOptionsHeaderJson(
    val title: String,
    val subtitle: String,
    val insideInput: String,
    val belowInput: String
) {
    /**
     * Maps by position, so insideInput becomes hint and belowInput becomes description.
     */
    fun toModel() =
        DeliveryOptionsHeader(title, subtitle, insideInput, belowInput)
}
