package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.network.MaintenanceOkHttpInterceptorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition to create a new [MaintenanceOkHttpInterceptorImpl] instance.
 */
internal object MaintenanceInterceptorImplDefinition : (Scope, DefinitionParameters) -> MaintenanceOkHttpInterceptorImpl {
    /**
     * Creates a new MaintenanceOkHttpInterceptorImpl on each invocation, taking nothing from the
     * scope or the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MaintenanceOkHttpInterceptorImpl {
        // Whether Koin reuses this result depends on how the definition is registered, not on this
        // code.
        return MaintenanceOkHttpInterceptorImpl()
    }
}
