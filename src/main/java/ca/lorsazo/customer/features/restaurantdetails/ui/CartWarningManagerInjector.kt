/*
 * Resolves ICartWarningManager through the Koin scope of the held component whenever invoked,
 * passing along the optional qualifier and parameters. Resolution failures surface from Koin at
 * invocation, not at construction. Instance identity follows the Koin definition.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.content.ComponentCallbacks
import ca.lorsazo.customer.cart.api.domain.usecase.ICartWarningManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartWarningManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ICartWarningManager> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ICartWarningManager {
        return callbacks.getKoinScope().get(ICartWarningManager::class, qualifier, parameters)
    }
}
