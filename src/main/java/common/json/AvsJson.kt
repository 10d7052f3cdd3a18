/*
 * Reads an Avs code and trusted value, then passes both to Avs.
 */
package common.json

import common.model.Avs
import kotlinx.serialization.Serializable

@Serializable
data class AvsJson(
    val code: Char,
    val trusted: String,
) {
    fun toModel() = Avs(code, trusted)
}
