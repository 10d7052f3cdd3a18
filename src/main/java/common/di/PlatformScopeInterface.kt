/*
 * Platform services that SharedScope reads: the platform factory, a JSON HTTP client and a debug
 * logger.
 */
package common.di

import common.platform.debugLogger.DebugLogger
import kttp.JsonHttpClient

interface PlatformScopeInterface {
    fun platform(): PlatformFactory
    val httpClient: JsonHttpClient
    fun debugLogger(): DebugLogger
}
