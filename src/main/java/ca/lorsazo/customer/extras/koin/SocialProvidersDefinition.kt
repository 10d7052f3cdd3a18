/*
 * Koin definition that constructs a new SocialProvidersImpl from the scope's Resources and its
 * FragmentActivity, so it needs a scope holding an activity.
 */
package ca.lorsazo.customer.extras.koin

import androidx.fragment.app.FragmentActivity

import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.SocialProvidersImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialProvidersDefinition : Function2<Scope, DefinitionParameters, SocialProvidersImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SocialProvidersImpl {
        // Resources comes first and the activity second, matching the constructor's parameter
        // order.
        return SocialProvidersImpl(
            scope.get<Resources>(),
            scope.get<FragmentActivity>()
        )
    }
}
