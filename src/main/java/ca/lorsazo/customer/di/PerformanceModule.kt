/*
 * Registers performance tracing with Koin as singletons: the Firebase Performance instance feeds a
 * timer, and the logger receives every matching definition through getAll(); performanceModule
 * exposes them by inclusion.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.performance.logger.PerformanceLogger
import ca.lorsazo.customer.performance.timers.FirebasePerformanceTimer
import ca.lorsazo.customer.performance.timers.IPerformanceTimer
import com.google.firebase.perf.FirebasePerformance
import org.koin.core.module.Module
import org.koin.dsl.module

internal val performanceLogger = module {
    single { FirebasePerformance.getInstance() }
    // Binding under the interface type lets lookups by IPerformanceTimer, including getAll, find
    // this timer.
    single<IPerformanceTimer> { FirebasePerformanceTimer(get()) }
    single { PerformanceLogger(getAll()) }
}

val performanceModule = module {
    includes(performanceLogger)
}
