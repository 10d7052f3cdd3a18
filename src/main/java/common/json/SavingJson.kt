/*
 * Serializable wire form of a saving, turned into the domain Saving by resolving its type string
 * through SavingType.from.
 */
package common.json

import common.model.Saving
import common.model.SavingType
import kotlinx.serialization.Serializable

@Serializable
data class SavingJson(
    val type: String,
    val amount: Int,
) {
    fun toModel(): Saving {
        return Saving(SavingType.from(type), amount)
    }
}
