/*
 * Registers Logz singletons in Koin, with LogzConfig sized from remote config values and the
 * platform and error reporter wired from the graph.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.payment.LogzErrorReporterImpl
import ca.lorsazo.customer.remote.config.RemoteConfigService
import common.services.logz.LogzConfig
import common.services.logz.LogzErrorReporter
import common.services.logz.LogzPlatform
import org.koin.dsl.module

val logzModule = module {
    single<LogzConfig> {
        // Values are read once, when this singleton is first resolved.
        val remoteConfigService = get<RemoteConfigService>()
        LogzConfig(
            remoteConfigService.logzConfigCacheSize(),
            remoteConfigService.logzConfigFlushTimeMilliseconds(),
        )
    }

    single<LogzPlatform> {
        LogzPlatform(get(), get())
    }

    single<LogzErrorReporter> {
        LogzErrorReporterImpl(get())
    }
}
