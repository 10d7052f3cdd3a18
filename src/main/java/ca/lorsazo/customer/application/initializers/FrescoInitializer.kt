/*
 * Configures and starts the Fresco image pipeline when the app starts, and forwards the system's
 * memory-trim callbacks to it afterwards. One registry instance is shared by both paths: it is
 * handed to the pipeline config in initialize, and onTrimMemory later asks it to trim. Because of
 * this, initialize must run before trims can reach any pipeline caches.
 */
package ca.lorsazo.customer.application.initializers

import ca.lorsazo.customer.kotlin.result.Result
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.content.Context
import android.graphics.Bitmap

import ca.lorsazo.customer.application.FrescoCacheParams
import ca.lorsazo.customer.application.FrescoMemoryTrimmableRegistry
import ca.lorsazo.customer.application.base.IApplicationDelegate
import ca.lorsazo.customer.application.base.IComputationInitializer

import com.facebook.common.memory.MemoryTrimType
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.listener.RequestLoggingListener

import okhttp3.OkHttpClient

import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

internal class FrescoInitializer : IComputationInitializer, IApplicationDelegate {

    /**
     * Created eagerly and held for the object's lifetime, so the registry passed to Fresco and the
     * one trimmed in onTrimMemory are the same instance.
     */
    private val frescoMemoryTrimmableRegistry = FrescoMemoryTrimmableRegistry()
    /**
     * Resolved lazily through Koin on first access, inside initialize, so Koin must already be
     * started by then, as KoinInitializer does. The qualifier selects the client bound for
     * requests without auth.
     */
    private val okHttpClient by inject<OkHttpClient>(StringQualifier("okhttp_di_without_auth_name"))

    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {

        // Fresco fetches images over the injected OkHttp client. Bitmaps are decoded as RGB_565,
        // which uses 2 bytes per pixel instead of 4 and has no alpha channel. Downsampling and
        // resize/rotate of network images are also enabled.
        val config = ImagePipelineConfig.newBuilder(context)
            .setNetworkFetcher(OkHttpNetworkFetcher(okHttpClient))
            .setDownsampleEnabled(true)
            .setRequestListeners(setOf(RequestLoggingListener()))
            .setResizeAndRotateEnabledForNetwork(true)
            .setBitmapsConfig(Bitmap.Config.RGB_565)
            .setMemoryTrimmableRegistry(frescoMemoryTrimmableRegistry)

            .apply {
                // The bitmap memory cache sizing is supplied by FrescoCacheParams, which is built
                // from the system ActivityManager.
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                setBitmapMemoryCacheParamsSupplier(FrescoCacheParams(activityManager))
            }

            .build()

        // Starts Fresco globally with this config. Image loading through Fresco depends on this
        // call having run.
        Fresco.initialize(context, config)
    }

    //region in case of memory problems
    override fun onTrimMemory(level: Int) {
        // Maps Android trim levels onto the three Fresco trim types. Levels not listed here are
        // ignored.
        when (level) {

            // These levels arrive while the app is still in the foreground, so they are treated as
            // nearing the heap limit.
            TRIM_MEMORY_RUNNING_MODERATE, TRIM_MEMORY_RUNNING_LOW, TRIM_MEMORY_RUNNING_CRITICAL -> {
                frescoMemoryTrimmableRegistry.trim(MemoryTrimType.OnCloseToDalvikHeapLimit)
            }

            // The UI has just been hidden, so the case is treated as the app being backgrounded.
            TRIM_MEMORY_UI_HIDDEN -> {
                frescoMemoryTrimmableRegistry.trim(MemoryTrimType.OnAppBackgrounded)
            }

            // These levels are sent while the process sits in the background list, so they map to
            // low system memory while backgrounded.
            TRIM_MEMORY_BACKGROUND, TRIM_MEMORY_MODERATE, TRIM_MEMORY_COMPLETE -> {
                frescoMemoryTrimmableRegistry.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground)
            }

            else -> {
                // Do nothing
            }
        }
    }
    //endregion
}
