/*
 * Serializable shape of one toggle entry; only name may be absent.
 */
package common.services.config.providers

import kotlinx.serialization.Serializable

@Serializable
data class ToggleJson(
    val id: String,
    val name: String? = null,
    val isEnabled: Boolean
)
