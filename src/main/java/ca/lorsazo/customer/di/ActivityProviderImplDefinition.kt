/*
 * Koin definition that builds a fresh ActivityProviderImpl on every invocation, ignoring both the
 * scope and any parameters passed in.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.service.ActivityProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivityProviderImplDefinition : Function2<Scope, ParametersHolder, ActivityProviderImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ActivityProviderImpl {
        return ActivityProviderImpl()
    }
}
