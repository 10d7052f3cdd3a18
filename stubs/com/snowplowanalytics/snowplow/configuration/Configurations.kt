// Stand-in for the Snowplow v5 tracker's configurations (the Snowplow tracker is served by no registry here).
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.tracker.LogLevel

/** Where the configuration that overrides the default bundles would be fetched from. */
class RemoteConfiguration(val endpoint: String, val method: HttpMethod = HttpMethod.GET)

/** The collector that the tracker's events go to. */
class NetworkConfiguration(val endpoint: String, val method: HttpMethod = HttpMethod.POST)

/** What a tracker adds to each event and what it tracks by itself. */
class TrackerConfiguration(val appId: String) {
    var logLevel: LogLevel = LogLevel.OFF
    var sessionContext = true
    var applicationContext = true
    var platformContext = true
    var geoLocationContext = false
    var screenContext = true
    var screenViewAutotracking = true
    var lifecycleAutotracking = false
    var exceptionAutotracking = true
    var diagnosticAutotracking = false

    fun logLevel(level: LogLevel) = apply { logLevel = level }
    fun sessionContext(on: Boolean) = apply { sessionContext = on }
    fun applicationContext(on: Boolean) = apply { applicationContext = on }
    fun platformContext(on: Boolean) = apply { platformContext = on }
    fun geoLocationContext(on: Boolean) = apply { geoLocationContext = on }
    fun screenContext(on: Boolean) = apply { screenContext = on }
    fun screenViewAutotracking(on: Boolean) = apply { screenViewAutotracking = on }
    fun lifecycleAutotracking(on: Boolean) = apply { lifecycleAutotracking = on }
    fun exceptionAutotracking(on: Boolean) = apply { exceptionAutotracking = on }
    fun diagnosticAutotracking(on: Boolean) = apply { diagnosticAutotracking = on }
}

/** The configuration of one tracker, named by its namespace. */
class ConfigurationBundle(val namespace: String, val networkConfiguration: NetworkConfiguration? = null) {
    var trackerConfiguration: TrackerConfiguration? = null
}
