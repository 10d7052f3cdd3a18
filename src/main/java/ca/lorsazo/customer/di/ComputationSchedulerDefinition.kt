/*
 * Supplies RxJava's shared computation Scheduler, a fixed pool sized to the CPU count for
 * CPU-bound work.
 */
package ca.lorsazo.customer.di

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ComputationSchedulerDefinition: Scope.(ParametersHolder) -> Scheduler
        = { Schedulers.computation() }
