/*
 * Serializable wire form of tax information, where a missing info field decodes as null, copied
 * field for field into TaxInformation.
 */
package common.json

import common.services.taxInformation.models.TaxInformation
import kotlinx.serialization.Serializable

@Serializable
data class TaxInformationJson(
    val name: String,
    val info: String? = null
) {
    fun toModel(): TaxInformation {
        return TaxInformation(name, info)
    }
}
