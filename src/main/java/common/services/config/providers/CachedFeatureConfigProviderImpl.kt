/*
 * Exposes a key-value store as a mutable config provider whose calls never throw: each String key
 * is wrapped in AnyKeyValueStoreKey, a failing read yields null, and a failing write is swallowed.
 * Callers therefore cannot tell a cache miss from a cache error.
 */
package common.services.config.providers

import common.platform.AnyKeyValueStoreKey
import common.platform.InMemoryKeyValueStore
import common.platform.KeyValueStore
import common.platform.KeyValueStoreKey
import types.Either

class CachedFeatureConfigProviderImpl(
    private val cache: KeyValueStore<KeyValueStoreKey> = InMemoryKeyValueStore(),
) : CachedFeatureConfigProvider {
    /**
     * A null result means either that no value is cached or that the store threw.
     */
    override fun getBoolean(key: String): Boolean? = catchAsNull { cache.getBool(AnyKeyValueStoreKey(key)) }
    override fun getLong(key: String): Long? = catchAsNull { cache.getLong(AnyKeyValueStoreKey(key)) }
    override fun getString(key: String): String? = catchAsNull { cache.getString(AnyKeyValueStoreKey(key)) }

    // Errors from the cache are ignored
    override fun setBoolean(key: String, value: Boolean?) {
        try {
            cache.setBool(AnyKeyValueStoreKey(key), value)
        } catch (e: Throwable) {
        }
    }

    override fun setLong(key: String, value: Long?) {
        try {
            cache.setLong(AnyKeyValueStoreKey(key), value)
        } catch (e: Throwable) {
        }
    }

    override fun setString(key: String, value: String?) {
        try {
            cache.setString(AnyKeyValueStoreKey(key), value)
        } catch (e: Throwable) {
        }
    }

    // Returns null when reading from the cache fails
    private fun <T> catchAsNull(get: () -> T?): T? {
        // Catches Throwable, so Errors as well as Exceptions end up as Left.
        val either = try {
            Either.Right(get())
        } catch (e: Throwable) {
            Either.Left(e)
        }
        return either.getOrNull()
    }
}
