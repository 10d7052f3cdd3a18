/*
 * Serves boolean feature toggles decoded from a JSON list in remote config. The list is read once
 * at construction and replaced by each cloud-messaging payload on its channel. Long and string
 * lookups always return null.
 */
package common.services.config.providers

import common.datatypes.AtomicProperty
import common.di.AppScope
import common.platform.FirebaseCloudMessaging
import common.platform.FirebaseRemoteConfig
import common.services.config.FeatureConfigSource
import kotlinx.serialization.json.Json

class FirebaseFeatureTogglesProviderImpl(
    remoteConfig: FirebaseRemoteConfig,
    cloudMessaging: FirebaseCloudMessaging,
    private val json: Json = AppScope.json
): FirebaseFeatureTogglesProvider {
    override val source = FeatureConfigSource.REMOTE

    /**
     * Starts empty, so lookups return null until a payload decodes.
     */
    private var toggles: List<ToggleJson> by AtomicProperty { emptyList() }

    init {
        decodeAndUpdate(remoteConfig.getString(ToggleProp))

        cloudMessaging.connect(FCMChannel) {
            // A non-map payload, or a missing or non-string property, passes null and leaves the
            // toggles unchanged.
            decodeAndUpdate((it as? Map<*, *>)?.get(ToggleProp) as? String)
            remoteConfig.invalidate()
        }
    }

    /**
     * With duplicate ids the earliest entry wins; unknown keys give null.
     */
    override fun getBoolean(key: String): Boolean? = toggles.firstOrNull { it.id == key }?.isEnabled
    override fun getLong(key: String): Long? = null
    override fun getString(key: String): String? = null

    // Keeps the current toggles when the payload is missing or can't be decoded
    private fun decodeAndUpdate(string: String?) {
        toggles = runCatching {
            json.decodeFromString<List<ToggleJson>>(string ?: "")
        }.getOrNull() ?: toggles
    }

    companion object {
        private const val FCMChannel = "REMOTE_CONFIG_UPDATES_2"
        private const val ToggleProp = "customer_toggles_json"
    }
}
