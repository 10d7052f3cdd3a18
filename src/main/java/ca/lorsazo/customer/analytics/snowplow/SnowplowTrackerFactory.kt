/*
 * Configures the Snowplow library once and then hands out its default tracker on demand. Call
 * initialize before using trackerController or updateCollection, because both go through the
 * library's default tracker, which setup creates. The toggle provider is read again on each
 * access.
 */
package ca.lorsazo.customer.analytics.snowplow

import android.content.Context

import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider

import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.ConfigurationBundle
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.RemoteConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.tracker.LogLevel

/**
 * The [SnowplowTrackerFactory] implements the [ISnowplowTrackerFactory] interface and uses it to
 * both initialize the Snowplow mechanism and provide a Snowplow [trackerController] which can be
 * used to send analytics data to Snowplow.
 */
class SnowplowTrackerFactory(
    private val applicationContext: Context,
    private val snowplowRemoteProvider: ISnowplowRemoteConfigurationProvider,
    private val snowplowDefaultConfigurationProvider: ISnowplowDefaultConfigurationProvider,
    private val toggleProvider: ISnowplowToggleProvider,
    private val userIdProvider: UserIdProvider
) : ISnowplowTrackerFactory {
    override fun initialize() {
        // The local bundle below is registered alongside this remote endpoint.
        val remoteConfiguration = RemoteConfiguration(
            endpoint = snowplowRemoteProvider.remoteUrl
        )
        val isDebug: Boolean = toggleProvider.isLoggingEnabled
        // Logging has only two levels: VERBOSE when the toggle is on, and OFF otherwise.
        val loggingLevel: LogLevel = if (isDebug) LogLevel.VERBOSE else LogLevel.OFF

        // Events are sent by POST to the default collector URL.
        val networkConfiguration =
            NetworkConfiguration(
                snowplowDefaultConfigurationProvider.defaultNetworkUrl,
                HttpMethod.POST
            )

        // Only the session and screen contexts are attached. Every autotracking option is off, so
        // screens, lifecycle events and exceptions are recorded only when tracked explicitly.
        val trackerConfiguration =
            TrackerConfiguration(snowplowDefaultConfigurationProvider.appId)
                .logLevel(loggingLevel)
                .sessionContext(true)
                .applicationContext(false)
                .platformContext(false)
                .geoLocationContext(false)
                .screenContext(true)
                .screenViewAutotracking(false)
                .lifecycleAutotracking(false)
                .exceptionAutotracking(false)
                .diagnosticAutotracking(false)

        val configurationBundle = ConfigurationBundle(
            snowplowDefaultConfigurationProvider.nameSpace,
            networkConfiguration
        )
        // The bundle constructor takes only the namespace and network settings. Tracker settings
        // must therefore be attached here, before setup reads the bundle.
        configurationBundle.trackerConfiguration = trackerConfiguration

        // The empty trailing lambda takes no action when setup completes.
        Snowplow.setup(
            applicationContext,
            remoteConfiguration,
            listOf(configurationBundle)
        ) { }
    }

    /**
     * This is evaluated on every access. It returns null while Snowplow is toggled off, and
     * otherwise returns the default tracker with its subject's user id refreshed.
     */
    override val trackerController: TrackerController?
        get() = if (toggleProvider.isSnowplowEnabled) {
            Snowplow.defaultTrackerController()?.apply {
                // A missing user id becomes an empty string. If the tracker has no subject,
                // nothing is set.
                subject?.userId = userIdProvider.fetchUserId().orEmpty()
            }
        } else {
            null
        }

    /**
     * This applies regardless of the Snowplow toggle, and does nothing when no default tracker
     * exists.
     */
    override fun updateCollection(anonymizeUser: Boolean) {
        Snowplow.defaultTrackerController()?.apply {
            userAnonymisation = anonymizeUser
        }
    }
}
