/*
 * Builds CheckoutViewModelImpl for Koin by combining lookups in the current scope, one lookup in a
 * separate scope found by activityScopeId, and the CheckoutParams passed by the caller.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.CheckoutParams
import ca.lorsazo.customer.view.checkout.CheckoutViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutViewModelDefinition : (Scope, DefinitionParameters) -> CheckoutViewModelImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckoutViewModelImpl {
        // The first injection parameter must be a CheckoutParams.
        val params = parameters.component1<CheckoutParams>()

        // The scope named by activityScopeId must already exist when this runs, because the lookup
        // only finds that scope and does not create it.
        return CheckoutViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            // GooglePay lives in the activity scope
            scope.getScope(activityScopeId).get(),
            params,
            scope.get(),
            scope.get(Names.androidMain),
        )
    }
}
