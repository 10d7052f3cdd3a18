// Stand-in for Splitties' appctx (splitties.init), which is not on the class path: it holds the
// application Context that common.platform.createKeyValueStore reads. App Startup sets it through
// AppCtxInitializer (declared in the manifest's androidx.startup InitializationProvider), or the
// app calls injectAsAppCtx() itself.
package splitties.init

import android.content.Context
import androidx.startup.Initializer

var internalCtx: Context? = null
    private set

/** Makes this context's application context the one [internalCtx] hands out. */
fun Context.injectAsAppCtx() {
    internalCtx = applicationContext ?: this
}

class AppCtxInitializer : Initializer<AppCtxInitializer> {
    override fun create(context: Context): AppCtxInitializer {
        context.injectAsAppCtx()
        return this
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
