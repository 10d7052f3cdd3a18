/*
 * Returns a new DownloaderImpl each time it is invoked; it takes no dependencies and does not use
 * the scope or the parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.network.DownloaderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DownloaderDefinition : (Scope, DefinitionParameters) -> DownloaderImpl {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DownloaderImpl {
        return DownloaderImpl()
    }
}
