/*
 * Bundles several unrelated pieces behind one class: shared Compose BiasAlignment constants,
 * StartedLazily constants, a builder for StartedWhileSubscribed driven by a bitmask of defaults, a
 * lazily created singleton, and a static SharedPreferences holder with write helpers. The
 * preferences field is shared companion state. init reads it to decide whether to do any work, and
 * putBoolean and putString silently do nothing while it is null. init runs one task on a
 * single-thread executor and blocks until that task ends.
 */
package coil.request

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.ui.BiasAlignment

import coil.target.PoolableViewTarget

import com.facebook.common.disk.DiskTrimmableRegistry
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzni
import com.google.android.gms.internal.measurement.zznj
import com.google.android.gms.measurement.internal.zzbg
import com.google.android.gms.measurement.internal.zzfe
import com.sendbird.uikit.utils.`UIKitPrefs$$ExternalSyntheticLambda0`

import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration

import kotlinx.coroutines.flow.StartedLazily
import kotlinx.coroutines.flow.StartedWhileSubscribed

import org.java_websocket.util.NamedThreadFactory

class ViewTargetDisposable : DiskTrimmableRegistry, Disposable, zzfe, SupertypeLoopChecker, TypeMappingConfiguration {

    constructor()

    constructor(uuid: UUID?, target: PoolableViewTarget<*>)

    /**
     * Returns the Long produced by zzni.zzb.zza(), boxed as Any; the cast throws if that value is
     * not a Long.
     */
    override fun zza(): Any {
        val longFlag = zzbg.zzcy_2
        (zzng.zza.get() as zznj)
        return (zzni.zzb.zza() as Long).toLong()
    }

    /**
     * The lock is this instance, while preferences lives in the companion, so calls on different
     * instances are not serialized against each other.
     */
    @Synchronized
    fun init(context: Context) {
        // Once preferences is set, repeated calls return here and never start a thread.
        if (preferences != null) {
            return
        }

        val singleThreadExecutor: ExecutorService =
            Executors.newSingleThreadExecutor(NamedThreadFactory("lcp_init", 1))
        try {
            // get() blocks the caller until the task finishes, which makes init synchronous; any
            // failure, including the ExecutionException wrapping a task error, is swallowed by the
            // catch below.
            singleThreadExecutor.submit(`UIKitPrefs$$ExternalSyntheticLambda0`(context, 2)).get()
        } catch (e: Throwable) {
            // initialization failures are ignored
        } finally {
            // Shutting down in finally releases the worker thread whether the task succeeded or
            // threw.
            singleThreadExecutor.shutdown()
        }
    }

    companion object {
        @JvmField
        var sInstance: ViewTargetDisposable? = null

        @JvmField
        var preferences: SharedPreferences? = null

        /**
         * The horizontal bias comes first and the vertical bias second; -1 means start or top, 0
         * means centre, 1 means end or bottom.
         */
        @JvmField
        val TopStart = BiasAlignment(-1.0f, -1.0f)

        @JvmField
        val TopCenter = BiasAlignment(0.0f, -1.0f)

        @JvmField
        val TopEnd = BiasAlignment(1.0f, -1.0f)

        @JvmField
        val CenterStart = BiasAlignment(-1.0f, 0.0f)

        @JvmField
        val Center = BiasAlignment(0.0f, 0.0f)

        @JvmField
        val CenterEnd = BiasAlignment(1.0f, 0.0f)

        @JvmField
        val BottomCenter = BiasAlignment(0.0f, 1.0f)

        @JvmField
        val BottomEnd = BiasAlignment(1.0f, 1.0f)

        @JvmField
        val Top = BiasAlignment.Vertical(-1.0f)

        @JvmField
        val CenterVertically = BiasAlignment.Vertical(0.0f)

        @JvmField
        val Bottom = BiasAlignment.Vertical(1.0f)

        @JvmField
        val Start = BiasAlignment.Horizontal(-1.0f)

        @JvmField
        val CenterHorizontally = BiasAlignment.Horizontal(0.0f)

        init {
            // constructed but not kept
            BiasAlignment.Horizontal(1.0f)
        }

        /**
         * These four are separate instances, each distinct from the one getInstance creates.
         */
        @JvmField
        val zza = ViewTargetDisposable()

        @JvmField
        val INSTANCE = ViewTargetDisposable()

        @JvmField
        val `INSTANCE$1` = ViewTargetDisposable()

        @JvmField
        val `INSTANCE$2` = ViewTargetDisposable()

        @JvmField
        val Eagerly = StartedLazily(1)

        @JvmField
        val Lazily = StartedLazily(0)

        /**
         * Bit 1 of mask replaces stopTimeout with 0, and bit 2 makes replay expiration
         * Long.MAX_VALUE, otherwise it is 0. For example, (5000, 2) gives (5000, MAX_VALUE) and
         * (5000, 3) gives (0, MAX_VALUE).
         */
        @JvmStatic
        fun `WhileSubscribed$default`(stopTimeout: Long, mask: Int): StartedWhileSubscribed {
            val stopTimeoutMillis = if (mask and 1 != 0) 0L else stopTimeout
            val replayExpiration = if (mask and 2 != 0) Long.MAX_VALUE else 0L
            return StartedWhileSubscribed(stopTimeoutMillis, replayExpiration)
        }

        /**
         * Synchronized on the companion, so only one instance is created even under concurrent
         * first calls; sInstance is a public var and can still be replaced from outside.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ViewTargetDisposable {
            if (sInstance == null) {
                sInstance = ViewTargetDisposable()
            }
            return sInstance!!
        }

        @JvmStatic
        fun putBoolean(enabled: Boolean) {
            // apply() commits in memory and writes to disk asynchronously, so the call does not
            // block.
            preferences?.edit()?.putBoolean("KEY_SQLCIPHER_ENABLED", enabled)?.apply()
        }

        @JvmStatic
        fun putString(key: String?, value: String) {
            // A null key is passed straight through to the editor.
            preferences?.edit()?.putString(key, value)?.apply()
        }
    }
}
