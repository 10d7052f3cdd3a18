/*
 * Creates ResourcesImpl for Koin from the Context held by the resolving scope; any definition
 * parameters are ignored.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import ca.lorsazo.customer.services.ResourcesImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourcesFactory : (Scope, DefinitionParameters) -> ResourcesImpl {
    override fun invoke(scope: Scope, it: DefinitionParameters): ResourcesImpl = ResourcesImpl(scope.get<Context>())
}
