/*
 * Looks up IDeliveryImageAnalyticsDelegate in the Koin scope of the supplied component each time
 * it runs, forwarding the qualifier and the parameter factory, either of which may be null.
 */
package ca.lorsazo.customer.features.order.ui.details

import android.content.ComponentCallbacks
import ca.lorsazo.customer.orderreview.concrete.delegates.IDeliveryImageAnalyticsDelegate
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class OrderDetailsFragmentSpecialInlinedInjectDefault11(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
    /**
     * Opting in allows the call to getKoinScope, which is internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? =
        thisInject.getKoinScope().get(IDeliveryImageAnalyticsDelegate::class, qualifier, parameters)
}
