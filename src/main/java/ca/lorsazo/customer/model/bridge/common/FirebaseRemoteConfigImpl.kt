/*
 * Adapts Google's remote config client to the platform FirebaseRemoteConfig interface.
 * Construction applies fetch settings and starts fetch-and-activate straight away, logging any
 * failure through Timber. The subscription is held in the injected CompositeDisposable, so its
 * owner controls disposal. The typed getters return null for a key with no active or default
 * value, and invalidate forces a fresh fetch.
 */
package ca.lorsazo.customer.model.bridge.common

import arrow.core.Either
import arrow.core.right

import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.extras.extensions.toUnit
import ca.lorsazo.customer.services.utilities.Configuration

import com.google.firebase.remoteconfig.FirebaseRemoteConfig as GoogleFirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import common.platform.FirebaseRemoteConfig

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign

import timber.log.Timber

class FirebaseRemoteConfigImpl(
    private val remoteConfig: GoogleFirebaseRemoteConfig,
    private val configuration: Configuration,
    private val disposable: CompositeDisposable,
) : FirebaseRemoteConfig {

    init {
        // Debug builds get a 0 minimum fetch interval and a 0 timeout; other builds get 120 s and
        // 2 s.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(if (configuration.isDebug) 0 else MINIMUM_INTERVAL_FETCH)
            .setFetchTimeoutInSeconds(if (configuration.isDebug.not()) FETCH_TIMEOUT else 0)
            .build()

        val fetchSettings = remoteConfig
            .setConfigSettingsAsync(configSettings)
            .toUnit()
            .toSingle()

        val fetchActivate = remoteConfig
            .fetchAndActivate()
            .toSingle()

        // Both tasks start as soon as they are created; zip waits for both Either results and logs
        // each Left as a warning.
        disposable += Singles.zip(fetchSettings, fetchActivate)
            .subscribe { (configSettingResult, fetchAndActivateResult) ->
                listOf(configSettingResult, fetchAndActivateResult).forEach {
                    when (it) {
                        is Either.Left -> Timber.w(it.a).right()
                        is Either.Right -> Unit
                    }
                }
            }
    }

    override fun getBoolean(key: String): Boolean? = getValue(
        remoteConfig = remoteConfig,
        key = key
    )

    override fun getLong(key: String): Long? = getValue(
        remoteConfig = remoteConfig,
        key = key
    )

    override fun getString(key: String): String? = getValue(
        remoteConfig = remoteConfig,
        key = key
    )

    override fun invalidate() {
        // A zero cache age skips the minimum interval; with no failure listener, a failed fetch
        // leaves the active values as they were.
        remoteConfig.fetch(0).addOnSuccessListener {
            remoteConfig.activate()
        }
    }

    // Reads the value for the reified type; unsupported types yield null
    inline fun <reified T> getValue(
        remoteConfig: GoogleFirebaseRemoteConfig,
        key: String,
    ): T? = if (remoteConfig.all.containsKey(key)) {
        // For example, getLong("limit") with the key present takes the Long branch, while a type
        // such as Int falls through to null.
        when (T::class) {
            Boolean::class -> remoteConfig.getBoolean(key) as T
            String::class -> remoteConfig.getString(key) as T
            Long::class -> remoteConfig.getLong(key) as T
            else -> null
        }
    } else null

    companion object {
        private const val FETCH_TIMEOUT = 2L
        private const val MINIMUM_INTERVAL_FETCH = 2 * 60L
    }
}
