/*
 * Serializable JSON shape of an option, whose quantity and name toModel copies unchanged into
 * Option.
 */
package common.json

import common.model.Option
import kotlinx.serialization.Serializable

@Serializable
data class OptionJson(
    val quantity: Int,
    val name: String
) {
    fun toModel() = Option(
        quantity = quantity,
        name = name
    )
}
