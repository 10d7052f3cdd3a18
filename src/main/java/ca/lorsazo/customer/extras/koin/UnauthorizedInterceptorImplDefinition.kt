package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.network.UnauthorizedOkHttpInterceptorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition to create a new [UnauthorizedOkHttpInterceptorImpl] instance.
 */
internal object UnauthorizedInterceptorImplDefinition : (Scope, DefinitionParameters) -> UnauthorizedOkHttpInterceptorImpl {
    /**
     * Creates a new UnauthorizedOkHttpInterceptorImpl on each invocation, taking nothing from the
     * scope or the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnauthorizedOkHttpInterceptorImpl {
        // Whether Koin reuses this result depends on how the definition is registered, not on this
        // code.
        return UnauthorizedOkHttpInterceptorImpl()
    }
}
