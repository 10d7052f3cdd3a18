/*
 * Serializable form of the config JSON, whose remoteConfig string array toModel deduplicates into
 * a set.
 */
package common.feature.abapipropagation.json

import kotlinx.serialization.Serializable

@Serializable
data class HeaderPropagationJson(
    val remoteConfig: List<String>
) {
    fun toModel(): Set<String> = remoteConfig.toSet()
}
