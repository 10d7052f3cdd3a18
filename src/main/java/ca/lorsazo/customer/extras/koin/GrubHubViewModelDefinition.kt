/*
 * Koin definition that builds a GrubHubViewModelImpl from five dependencies resolved in the
 * calling scope; the definition parameters play no part.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.GrubHubViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GrubHubViewModelDefinition : Function2<Scope, DefinitionParameters, GrubHubViewModelImpl> {
    /**
     * All but androidMain, which uses the Names.androidMain qualifier, resolve by type.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GrubHubViewModelImpl = GrubHubViewModelImpl(
        preferences = scope.get(),
        remoteConfigService = scope.get(),
        addressUtilities = scope.get(),
        grubHubConfiguration = scope.get(),
        androidMain = scope.get(Names.androidMain)
    )
}
