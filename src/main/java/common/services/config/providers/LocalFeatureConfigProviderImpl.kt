/*
 * Forwards every get and set to the given key-value store, wrapping the String key in
 * AnyKeyValueStoreKey, and reports LOCAL as its source. Unlike the cached provider, any exception
 * from the store propagates to the caller.
 */
package common.services.config.providers

import common.platform.AnyKeyValueStoreKey
import common.platform.KeyValueStore
import common.platform.KeyValueStoreKey
import common.services.config.FeatureConfigSource

class LocalFeatureConfigProviderImpl(
    private val keyValueStore: KeyValueStore<KeyValueStoreKey>,
) : LocalFeatureConfigProvider {
    override val source: FeatureConfigSource = FeatureConfigSource.LOCAL

    override fun getBoolean(key: String): Boolean? = keyValueStore.getBool(AnyKeyValueStoreKey(key))
    override fun getLong(key: String): Long? = keyValueStore.getLong(AnyKeyValueStoreKey(key))
    override fun getString(key: String): String? = keyValueStore.getString(AnyKeyValueStoreKey(key))
    /**
     * A null value is passed straight to the store, with no filtering here.
     */
    override fun setBoolean(key: String, value: Boolean?) = keyValueStore.setBool(AnyKeyValueStoreKey(key), value)
    override fun setLong(key: String, value: Long?) = keyValueStore.setLong(AnyKeyValueStoreKey(key), value)
    override fun setString(key: String, value: String?) = keyValueStore.setString(AnyKeyValueStoreKey(key), value)
}
