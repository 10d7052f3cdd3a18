/*
 * Resolves a MainItemAdapter from the owner's Koin scope with the stored qualifier and parameters
 * each time it is invoked. Whether repeated calls share one instance depends on how the adapter is
 * defined in Koin.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import android.content.ComponentCallbacks
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MainItemAdapter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMainItemAdapter(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MainItemAdapter {
    /**
     * The opt-in is needed because getKoinScope is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MainItemAdapter =
        owner.getKoinScope().get<MainItemAdapter>(qualifier, parameters)
}
