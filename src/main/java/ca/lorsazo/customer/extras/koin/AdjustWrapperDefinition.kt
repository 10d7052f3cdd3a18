/*
 * Koin definition that builds a new AdjustWrapperImpl from the Context resolved in the scope; each
 * invoke call constructs a fresh instance.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context

import ca.lorsazo.customer.services.AdjustWrapperImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdjustWrapperDefinition : Function2<Scope, DefinitionParameters, AdjustWrapperImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdjustWrapperImpl {
        return AdjustWrapperImpl(scope.get<Context>())
    }
}
