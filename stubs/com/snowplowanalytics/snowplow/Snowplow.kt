// Stand-in for the Snowplow v5 tracker's Snowplow entry point (the Snowplow tracker is served by no registry here):
// sets up one in-memory tracker per bundle (see com.snowplowanalytics.core.tracker). The remote configuration
// cannot be fetched here, so the default bundles are used.
package com.snowplowanalytics.snowplow

import android.content.Context
import com.snowplowanalytics.core.tracker.Subject
import com.snowplowanalytics.core.tracker.Tracker
import com.snowplowanalytics.core.tracker.TrackerControllerImpl
import com.snowplowanalytics.snowplow.configuration.ConfigurationBundle
import com.snowplowanalytics.snowplow.configuration.RemoteConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController

object Snowplow {
    private val trackers = linkedMapOf<String, TrackerControllerImpl>()
    private var defaultTracker: TrackerControllerImpl? = null

    /** Makes a tracker for each bundle (the first is the default); onSuccess gets their namespaces. */
    @JvmStatic
    @Synchronized
    fun setup(
        context: Context,
        remoteConfiguration: RemoteConfiguration,
        defaultBundles: List<ConfigurationBundle>?,
        onSuccess: (List<String>) -> Unit
    ) {
        trackers.clear()
        defaultTracker = null
        defaultBundles.orEmpty().forEach { bundle ->
            val controller = TrackerControllerImpl(Tracker(bundle.namespace, bundle, Subject()))
            trackers[bundle.namespace] = controller
            if (defaultTracker == null) defaultTracker = controller
        }
        onSuccess(trackers.keys.toList())
    }

    @JvmStatic
    @Synchronized
    fun defaultTrackerController(): TrackerController? = defaultTracker

    @JvmStatic
    @Synchronized
    fun getTracker(namespace: String): TrackerController? = trackers[namespace]
}
