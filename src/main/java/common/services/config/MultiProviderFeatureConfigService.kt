/*
 * Resolves a feature config key by taking the first value from the providers, in list order, that
 * is non-null and does not throw. Remote providers are skipped unless the key is remote
 * configurable. A local hit is returned directly, while a remote hit passes through the key's
 * cache behaviour. With no hit, remoteCache is tried before the key's default. The three typed
 * getters share this path and differ only in the read and write lambdas they pass.
 */
package common.services.config

import common.services.config.keys.FeatureConfigCacheBehavior
import common.services.config.keys.FeatureConfigKey
import common.services.config.providers.CachedFeatureConfigProvider
import common.services.config.providers.interfaces.FeatureConfigProvider
import common.services.config.providers.interfaces.MutableFeatureConfigProvider
import common.services.config.providers.interfaces.SourcedFeatureConfigProvider

import types.Either

class MultiProviderFeatureConfigService(
  private val providers: List<SourcedFeatureConfigProvider>,
  private val remoteCache: CachedFeatureConfigProvider
) : FeatureConfigService {

  /**
   * Every matching provider is queried, because mapNotNull runs over the whole list before
   * firstOrNull picks the earliest hit. A provider that returns null is skipped just like one that
   * throws.
   */
  private fun <T> getFirstSourcedValue(
    remoteConfigurable: Boolean,
    getValue: (FeatureConfigProvider) -> T?
  ) = providers
    .filter {
      when (it.source) {
        FeatureConfigSource.LOCAL -> true
        FeatureConfigSource.REMOTE -> remoteConfigurable
      }
    }.mapNotNull {
      // A provider that throws is treated as having no value
      (try {
        Either.Right(getValue(it))
      } catch (e: Throwable) {
        Either.Left(e)
      })
        .getOrNull()
        ?.let { value ->
          SourcedValue(value, it.source)
        }
    }.firstOrNull()

  private fun <T> getValue(
    defaultValue: T,
    remoteConfigurable: Boolean,
    cacheBehavior: FeatureConfigCacheBehavior,
    getValue: (FeatureConfigProvider) -> T?,
    setValue: (MutableFeatureConfigProvider, T) -> Unit
  ): T {
    return with(getFirstSourcedValue(remoteConfigurable, getValue)) {
      // On a miss the cache is read even for keys that are not remote configurable, so a
      // previously cached remote value still outranks the default.
      if (this == null) {
        // Value not found anywhere. Check see if it exists in our remote cache.
        getValue(remoteCache) ?: defaultValue
      } else {
        when (source) {
          FeatureConfigSource.REMOTE -> getRemoteValue(
            cacheBehavior,
            getValue,
            this@MultiProviderFeatureConfigService,
            setValue,
            value
          )
          FeatureConfigSource.LOCAL -> value
        }
      }
    }
  }

  private fun <T> getRemoteValue(
    behavior: FeatureConfigCacheBehavior,
    getValue: (FeatureConfigProvider) -> T?,
    service: MultiProviderFeatureConfigService,
    setValue: (MutableFeatureConfigProvider, T) -> Unit,
    value: T
  ) = when (behavior) {
    FeatureConfigCacheBehavior.NO_CACHE -> value
    // Example: the remote provider returns true on the first read, so true is stored and returned.
    // If it later returns false, the cached true is still returned, so a remote value stays fixed
    // once cached.
    FeatureConfigCacheBehavior.SESSION_CACHE -> {
      getValue(service.remoteCache)
        ?: value.apply {
          setValue(service.remoteCache, this)
        }
    }
  }

  override fun getBoolean(configKey: FeatureConfigKey<Boolean>) = getValue(
    configKey.default,
    configKey.remoteConfigurable,
    configKey.cacheBehavior,
    { it.getBoolean(configKey.key) },
    { provider, value -> provider.setBoolean(configKey.key, value) }
  )

  override fun getLong(configKey: FeatureConfigKey<Long>) = getValue(
    configKey.default,
    configKey.remoteConfigurable,
    configKey.cacheBehavior,
    { it.getLong(configKey.key) },
    { provider, value -> provider.setLong(configKey.key, value) },
  )

  override fun getString(configKey: FeatureConfigKey<String>) = getValue(
    configKey.default,
    configKey.remoteConfigurable,
    configKey.cacheBehavior,
    { it.getString(configKey.key) },
    { provider, value -> provider.setString(configKey.key, value) },
  )
}
