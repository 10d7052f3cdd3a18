/*
 * Keeps pending push delivery events in two places: SharedPreferences, keyed by campaign ID with a
 * timestamp in seconds, and an in-memory list loaded at construction. recordCampaign writes to
 * both. takeBatch removes a capped batch from the list only and leaves it persisted, so
 * restoreEvents puts events back in memory while removeEvents deletes them from both. Every method
 * that touches the list holds the same lock.
 */
package app

import android.content.Context
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.StringUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PushDeliveryStorage(context: Context, apiKey: String) {

    private val sharedPrefs =
        context.getSharedPreferences(
            BRAZE_PUSH_STORAGE_PREFERENCES_FILE_NAME +
                StringUtils.getCacheFileSuffix(context, null, apiKey),
            Context.MODE_PRIVATE
        )

    val events: MutableList<PushDeliveryEvent> = mutableListOf()

    private val lock = ReentrantLock()

    init {
        lock.withLock {
            events.clear()
            // Each stored pair of campaign ID and recorded seconds becomes one event.
            for ((key, _) in sharedPrefs.all) {
                events.add(PushDeliveryEvent(key, sharedPrefs.getLong(key, 0L)))
            }
        }
    }

    /**
     * Takes events from the front of the list. For example, 40 events yield the first 32 and leave
     * 8. Taken events stay in SharedPreferences.
     */
    fun takeBatch(): List<PushDeliveryEvent> {
        return lock.withLock {
            val eventsList = mutableListOf<PushDeliveryEvent>()
            for (event in events) {
                if (eventsList.size < PushDeliverySyncRequest.MAX_PUSH_DELIVERY_EVENTS_PER_REQUEST) {
                    eventsList.add(event)
                } else {
                    break
                }
            }
            events.removeAll(eventsList)
            eventsList
        }
    }

    fun recordCampaign(pushCampaignId: String) {
        lock.withLock {
            brazelog { "Adding push campaign to storage with uid $pushCampaignId" }
            val currentTime = DateTimeUtils.nowInSeconds()
            // Recording the same ID twice overwrites its stored timestamp but adds a second entry
            // to the list.
            sharedPrefs.edit().putLong(pushCampaignId, currentTime).apply()
            events.add(PushDeliveryEvent(pushCampaignId, currentTime))
        }
    }

    /**
     * All removals go into one editor applied once. The parameter shadows the field, which is why
     * the list is reached as this.events.
     */
    fun removeEvents(events: List<PushDeliveryEvent>) {
        lock.withLock {
            val editor = sharedPrefs.edit()
            events.forEach {
                brazelog { "Clearing PDE from storage with uid ${it.getPushCampaignId()}" }
                editor.remove(it.getPushCampaignId())
            }
            editor.apply()
            this.events.removeAll(events)
        }
    }

    /**
     * Adds to memory only, because takeBatch never deleted the persisted entries.
     */
    fun restoreEvents(events: List<PushDeliveryEvent>) {
        brazelog { "Re-adding PDEs to storage: $events" }
        lock.withLock {
            this.events.addAll(events)
        }
    }

    companion object {
        const val BRAZE_PUSH_STORAGE_PREFERENCES_FILE_NAME =
            "com.braze.storage.braze_push_delivery_storage"
    }
}
