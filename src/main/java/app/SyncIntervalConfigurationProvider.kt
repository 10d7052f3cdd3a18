package app

import android.content.Context
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.configuration.BrazeConfigurationProvider.b.DATA_SYNC_BAD_NETWORK_INTERVAL_KEY
import com.braze.configuration.BrazeConfigurationProvider.b.DATA_SYNC_GOOD_NETWORK_INTERVAL_KEY
import com.braze.configuration.BrazeConfigurationProvider.b.DATA_SYNC_GREAT_NETWORK_INTERVAL_KEY

class SyncIntervalConfigurationProvider(context: Context) : BrazeConfigurationProvider(context) {

    /**
     * Returns the configured data sync interval for a bad network, in milliseconds.
     */
    fun getDataSyncBadNetworkInterval(): Long {
        // The setting is in seconds; toLong runs before the multiply, so 1000 * 60 = 60000 ms
        // stays in Long.
        return 1000 * getIntValue(DATA_SYNC_BAD_NETWORK_INTERVAL_KEY.b(), 60).toLong()
    }

    /**
     * Returns the configured data sync interval for a good network, in milliseconds.
     */
    fun getDataSyncGoodNetworkInterval(): Long {
        // Default 30 s, so 30000 ms.
        return 1000 * getIntValue(DATA_SYNC_GOOD_NETWORK_INTERVAL_KEY.b(), 30).toLong()
    }

    /**
     * Returns the configured data sync interval for a great network, in milliseconds.
     */
    fun getDataSyncGreatNetworkInterval(): Long {
        // Default 10 s, so 10000 ms.
        return 1000 * getIntValue(DATA_SYNC_GREAT_NETWORK_INTERVAL_KEY.b(), 10).toLong()
    }

    companion object {

    }
}
