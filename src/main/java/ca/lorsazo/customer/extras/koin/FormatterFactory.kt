/*
 * Koin definition function that builds FormatterImpl from Resources, a Clock and the Scheduler
 * registered under the computation qualifier.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.FormatterImpl
import ca.lorsazo.customer.services.Resources
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.threeten.bp.Clock

internal object FormatterFactory : (Scope, DefinitionParameters) -> FormatterImpl {
    /**
     * The arguments are positional, so their order must match FormatterImpl's constructor.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): FormatterImpl = FormatterImpl(
        scope.get<Resources>(),
        scope.get<Clock>(),
        scope.get<Scheduler>(qualifier = Names.computation)
    )
}
