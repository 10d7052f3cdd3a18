/*
 * Hands Koin the RxJava computation scheduler, the shared pool intended for CPU-bound work.
 */
package ca.lorsazo.customer.extras.koin

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object ComputationScheduler : Function2<Scope, DefinitionParameters, Scheduler> {
    /**
     * Scope and parameters are ignored. Schedulers.computation() returns the same shared scheduler
     * on every call.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Scheduler =
        Schedulers.computation()
}
