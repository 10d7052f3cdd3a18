/*
 * Resolves an ICartStateHandler from the owner's Koin scope with the stored qualifier and
 * parameters each time it is invoked. It can serve wherever a producer of that type is expected.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import android.content.ComponentCallbacks
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectCartStateHandler(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ICartStateHandler {
    /**
     * The opt-in is needed because getKoinScope is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = owner.getKoinScope().get<ICartStateHandler>(qualifier, parameters)
}
