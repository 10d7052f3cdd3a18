package ca.lorsazo.customer.concrete.menuItem.ui.menu

import android.content.ComponentCallbacks
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import coil.util._Bitmaps
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectCartStateHandler(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ICartStateHandler {
    /**
     * Resolves ICartStateHandler from the owner's Koin scope on every invoke; a null qualifier or
     * parameters is passed through.
     */
    override fun invoke() = _Bitmaps.getKoinScope(owner).get<ICartStateHandler>(qualifier, parameters)
}
