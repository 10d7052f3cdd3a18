package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Garsatia
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.analytics.tools.FirebaseSessionService
import ca.lorsazo.customer.services.analytics.tools.FirebaseWrapper
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val serviceModule: Module = module {
    // Both definitions have type Scheduler, so only the qualifier tells them apart; consumers must
    // request IO_SCHEDULER or COMPUTATION_SCHEDULER.
    single(IO_SCHEDULER) { IoScheduler.invoke(this, it) }
    single(COMPUTATION_SCHEDULER) { ComputationScheduler.invoke(this, it) }
    single { FirebaseInstanceIdProvider.invoke(this, it) }
    single { FirebaseDynamicLinksProvider.invoke(this, it) }
    single { SafetyNetClientProvider.invoke(this, it) }
    single { FirebaseRemoteConfigProvider.invoke(this, it) }
    single { NotificationManagerCompatProvider.invoke(this, it) }
    // bind lets callers ask for Garsatia and get this same single, not a second instance.
    single { GarsatiaImplProvider.invoke(this, it) } bind Garsatia::class
    single { AppUpdateManagerProvider.invoke(this, it) }
    single { AnalyticsToolsProvider.invoke(this, it) }
    single { AnalyticsImplProvider.invoke(this, it) } bind Analytics::class
    // FirebaseWrapperImplProvider asks for FirebaseSessionService, which this bind satisfies.
    single { FirebaseSessionServiceImplProvider.invoke(this, it) } bind FirebaseSessionService::class
    single { FirebaseWrapperImplProvider.invoke(this, it) } bind FirebaseWrapper::class
    single { SkipAnalyticsParserProvider.invoke(this, it) }
}
