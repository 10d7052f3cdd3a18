/*
 * Reads feature config straight from FirebaseRemoteConfig by key and reports REMOTE as its source,
 * adding no caching, key wrapping or error handling of its own.
 */
package common.services.config.providers

import common.platform.FirebaseRemoteConfig
import common.services.config.FeatureConfigSource

class FirebaseFeatureConfigProviderImpl(
    private val remoteConfig: FirebaseRemoteConfig,
) : FirebaseFeatureConfigProvider {
    override val source = FeatureConfigSource.REMOTE

    override fun getBoolean(key: String): Boolean? = remoteConfig.getBoolean(key)
    override fun getLong(key: String): Long? = remoteConfig.getLong(key)
    override fun getString(key: String): String? = remoteConfig.getString(key)
}
