package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.network.MaintenanceOkHttpInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that resolves the [MaintenanceOkHttpInterceptor] from the scope.
 */
internal object MaintenanceInterceptorDefinition : (Scope, DefinitionParameters) -> MaintenanceOkHttpInterceptor {
    /**
     * Resolves MaintenanceOkHttpInterceptor by asking the same scope for that type and returning
     * the result unchanged.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MaintenanceOkHttpInterceptor {
        // The instance returned comes from whichever definition the scope binds to this type.
        return scope.get<MaintenanceOkHttpInterceptor>()
    }
}
