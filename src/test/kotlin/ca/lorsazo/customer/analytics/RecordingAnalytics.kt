package ca.lorsazo.customer.analytics

import ca.lorsazo.customer.analytics.events.Event
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import java.util.concurrent.CopyOnWriteArrayList

/** The app's Analytics, each event and Snowplow event recorded and handed on. */
class RecordingAnalytics private constructor(private val real: Analytics) : Analytics by real {
    private val events: MutableList<Any> = CopyOnWriteArrayList()

    override fun trackEvent(event: Event) {
        events += event
        real.trackEvent(event)
    }

    override fun trackSnowplowEvent(event: com.privomex.analytics.model.base.Event) {
        events += event
        real.trackSnowplowEvent(event)
    }

    companion object {
        /** Puts a recording in the place of the app's Analytics, for what is created from now on; returns what it records. */
        fun install(): List<Any> {
            val recording = RecordingAnalytics(GlobalContext.get().get())
            loadKoinModules(module { single<Analytics> { recording } })
            return recording.events
        }
    }
}
