/*
 * Stores the Android platform factory and serves it to SharedScope, along with a lazily built
 * OkHttp-backed JSON client and a platform debug logger; setup() registers this object with
 * SharedScope.
 */
package common.di

import common.datatypes.AtomicProperty
import common.platform.debugLogger.DebugLogger
import common.platform.debugLogger.PlatformDebugLoggerImpl
import kttp.JsonHttpClient
import kttp.OkHttp3Client

internal object PlatformScope : PlatformScopeInterface {

    // Must be provided through setup() before any dependency is resolved
    private var platformFactory: AndroidPlatformFactory by
        AtomicProperty {
            throw IllegalStateException("PlatformScope not initialized, please call `setup(platformFactory:)`")
        }

    /**
     * The factory must be stored before SharedScope.setup, because that call immediately reads
     * httpClient, which calls platformFactory.
     */
    fun setup(platformFactory: AndroidPlatformFactory) {
        this.platformFactory = platformFactory
        SharedScope.setup(this)
    }

    override fun debugLogger(): DebugLogger = PlatformDebugLoggerImpl()

    override fun platform(): PlatformFactory = platformFactory

    /**
     * Built once, so the interceptors SharedScope adds stay on this one client.
     */
    override val httpClient: JsonHttpClient by lazy {
        OkHttp3Client(
            client = platformFactory.okHttpClientBuilder().build(),
            json = AppScope.json,
        )
    }
}
