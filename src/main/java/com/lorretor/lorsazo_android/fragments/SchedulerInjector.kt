/*
 * Fetches a Scheduler from the Koin scope of the given component when invoked, passing along the
 * optional qualifier and parameters.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks
import io.reactivex.Scheduler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SchedulerInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Scheduler {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Scheduler {
        // The qualifier tells apart Koin definitions of the same Scheduler type.
        return componentCallbacks.getKoinScope().get(Scheduler::class, qualifier, parameters)
    }
}
