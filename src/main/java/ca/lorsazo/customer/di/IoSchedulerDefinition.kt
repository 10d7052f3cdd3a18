/*
 * Supplies RxJava's shared io Scheduler, whose cached thread pool grows as needed for blocking
 * work.
 */
package ca.lorsazo.customer.di

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val IoSchedulerDefinition: Scope.(ParametersHolder) -> Scheduler = { Schedulers.io() }
