/*
 * Wraps the Firebase Remote Config client behind the app's own FirebaseRemoteConfig interface.
 * Construction applies fetch settings chosen by build type and starts a fetch-and-activate at
 * once. The typed getters then read the activated values, returning null for unknown keys, and
 * invalidate forces a fresh fetch.
 */
package ca.lorsazo.customer.services.remoteconfig

import ca.lorsazo.customer.location.maps.toSingle
import ca.lorsazo.customer.extras.extensions.toUnit
import ca.lorsazo.customer.services.environment.Configuration
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.android.gms.tasks.TaskExecutors
import common.platform.FirebaseRemoteConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign

class FirebaseRemoteConfigImpl(
    private val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig,
    private val configuration: Configuration,
    private val disposable: CompositeDisposable
) : FirebaseRemoteConfig {

    companion object {
        /**
         * Release-build values in seconds: at most one server fetch every 120 s, each fetch
         * allowed 2 s.
         */
        private const val MINIMUM_INTERVAL_FETCH = 120L
        private const val FETCH_TIMEOUT = 2L
    }

    init {
        val minimumFetchInterval = if (configuration.isDebug) 0L else MINIMUM_INTERVAL_FETCH

        // Debug builds pass 0 for both the interval and the timeout, so every debug fetch goes to
        // the server.
        val builder = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
            .setFetchTimeoutInSeconds(if (!configuration.isDebug) FETCH_TIMEOUT else 0)

        val settings = builder.build()

        // Zip subscribes to both tasks and ignores their result; the subscription is held in the
        // shared CompositeDisposable, so clearing that composite cancels it.
        disposable += Singles.zip(
            remoteConfig.setConfigSettingsAsync(settings).toUnit().toSingle(),
            remoteConfig.fetchAndActivate().toSingle()
        ).subscribe {
        }
    }

    override fun getString(key: String): String? {
        return getValue<String>(remoteConfig, key)
    }

    override fun getBoolean(key: String): Boolean? {
        return getValue<Boolean>(remoteConfig, key)
    }

    override fun getLong(key: String): Long? {
        return getValue<Long>(remoteConfig, key)
    }

    /**
     * The when chooses the Firebase getter from the reified type; null comes back when the key is
     * absent from the activated set or T is not String, Boolean or Long.
     */
    inline fun <reified T : Any> getValue(remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig, key: String): T? {
        var value: T? = null
        if (remoteConfig.all.containsKey(key)) {
            when (T::class) {
                String::class -> value = remoteConfig.getString(key) as T?
                Boolean::class -> value = remoteConfig.getBoolean(key) as T?
                Long::class -> value = remoteConfig.getLong(key) as T?
            }
        }
        return value
    }

    override fun invalidate() {
        // fetch(0) skips the minimum interval; new values become visible only after activate runs,
        // on the main thread, following a successful fetch.
        remoteConfig.fetch(0)
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { remoteConfig.activate() }
    }
}
