/*
 * Koin definition that builds a ShareLocationOptInViewModelImpl with a single dependency, the
 * permissions object resolved by type from the calling scope; definition parameters are ignored.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.ShareLocationOptInViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShareLocationOptInViewModelDefinition : Function2<Scope, DefinitionParameters, ShareLocationOptInViewModelImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ShareLocationOptInViewModelImpl = ShareLocationOptInViewModelImpl(
        permissions = scope.get()
    )
}
