package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.network.UnauthorizedOkHttpInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that resolves the [UnauthorizedOkHttpInterceptor] from the scope.
 */
internal object UnauthorizedInterceptorDefinition : (Scope, DefinitionParameters) -> UnauthorizedOkHttpInterceptor {
    /**
     * Resolves UnauthorizedOkHttpInterceptor by asking the same scope for that type and returning
     * the result unchanged.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnauthorizedOkHttpInterceptor {
        // The instance returned comes from whichever definition the scope binds to this type.
        return scope.get<UnauthorizedOkHttpInterceptor>()
    }
}
