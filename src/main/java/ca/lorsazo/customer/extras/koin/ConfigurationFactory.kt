/*
 * Koin definition function that creates ConfigurationImpl from the scope's Context, ignoring any
 * definition parameters passed in.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import ca.lorsazo.customer.services.ConfigurationImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfigurationFactory : (Scope, DefinitionParameters) -> ConfigurationImpl {
    override fun invoke(scope: Scope, it: DefinitionParameters): ConfigurationImpl = ConfigurationImpl(scope.get<Context>())
}
