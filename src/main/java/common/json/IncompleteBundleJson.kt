/*
 * Decodes bundle discount data and maps it to the IncompleteBundle model.
 */
package common.json

import common.model.IncompleteBundle
import kotlinx.serialization.Serializable

/**
 * No field has a default, so all four must be present.
 */
@Serializable
data class IncompleteBundleJson(
    val friendlyName: String, val required: Int, val discountPercent: Int, val discountAmount: Int
) {
    /**
     * friendlyName becomes name; discountPercent and discountAmount become percent and amount.
     */
    fun toModel(): IncompleteBundle = IncompleteBundle(name = friendlyName, required = required, percent = discountPercent, amount = discountAmount)
}
