/*
 * Koin definition that builds DeepLinksImpl from the scope's Intent and DeepLinkService, so the
 * scope must also provide an Intent, for example through ActivityIntentDefinition.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Intent

import ca.lorsazo.customer.services.DeepLinksImpl

import common.services.DeepLinkService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeepLinksDefinition : Function2<Scope, DefinitionParameters, DeepLinksImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeepLinksImpl {
        return DeepLinksImpl(
            scope.get<Intent>(),
            scope.get<DeepLinkService>()
        )
    }
}
