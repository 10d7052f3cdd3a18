/*
 * Serializable order detail change payload, converted to a tracker event by toModel.
 */
package common.json

import common.services.OrderTrackerEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class OrderDetailChangeJson(
    val orderNumber: Int,
    val specialInstruction: String? = null,
    val priceDetails: PriceDetailsJson
) {
    /**
     * Drops orderNumber; a missing specialInstruction key decodes to null.
     */
    fun toModel() = OrderTrackerEvent.OrderDetailChange(
        specialInstruction = specialInstruction,
        priceDetails = this.priceDetails.toModel(),
    )
}
