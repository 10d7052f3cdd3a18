/*
 * Koin definition function that builds ValidatorImpl from Resources and the Scheduler qualified as
 * Names.IO, passed in constructor order.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.ValidatorImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidatorFactory : (Scope, DefinitionParameters) -> ValidatorImpl {
    override fun invoke(scope: Scope, it: DefinitionParameters): ValidatorImpl = ValidatorImpl(
        scope.get<Resources>(),
        scope.get<Scheduler>(qualifier = Names.IO)
    )
}
