/*
 * Sizes the bitmap memory cache from the device's per-app memory class. The remaining count and
 * size limits are all set to 1, with a five-minute value as the last argument.
 */
package ca.lorsazo.customer.application

import android.app.ActivityManager
import com.facebook.common.internal.Supplier
import com.facebook.common.util.ByteConstants
import com.facebook.imagepipeline.cache.MemoryCacheParams
import java.util.concurrent.TimeUnit
import kotlin.math.min

/** Supplies the MemoryCacheParams used by Fresco's bitmap memory cache */
class FrescoCacheParams(private val activityManager: ActivityManager): Supplier<MemoryCacheParams?> {
    override fun get(): MemoryCacheParams =
        MemoryCacheParams(
            maxCacheSize,
            1,
            1,
            1,
            1,
            TimeUnit.MINUTES.toMillis(5)
        )

    private val maxCacheSize: Int
        get() {
            // memoryClass is in megabytes and multiplying by ByteConstants.MB turns it into bytes.
            val maxMemory = min(activityManager.memoryClass * ByteConstants.MB, Int.MAX_VALUE)
            // Under 32 MB the cache gets 4 MB and under 64 MB it gets 6 MB; otherwise it gets one
            // sixth. For example, a 48 MB class yields 6 MB and a 192 MB class yields 32 MB.
            return when {
                maxMemory < 32 * ByteConstants.MB -> 4 * ByteConstants.MB
                maxMemory < 64 * ByteConstants.MB -> 6 * ByteConstants.MB
                else -> maxMemory / 6
            }
        }
}
