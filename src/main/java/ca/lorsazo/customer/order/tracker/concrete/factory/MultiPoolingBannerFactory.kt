/*
 * Provides MultiPoolingBanner through the factory contract, so callers get the banner without
 * referring to it directly.
 */
package ca.lorsazo.customer.order.tracker.concrete.factory

import androidx.compose.runtime.Composable
import ca.lorsazo.customer.order.tracker.api.factory.IMultiPoolingBannerFactory
import ca.lorsazo.customer.order.tracker.concrete.ui.MultiPoolingBanner

class MultiPoolingBannerFactory : IMultiPoolingBannerFactory {

    /**
     * The returned lambda passes the dismiss callback unchanged to MultiPoolingBanner and draws
     * nothing until it is invoked within composition.
     */
    override fun invoke(): @Composable (() -> Unit) -> Unit {
        return { onDismiss ->
            MultiPoolingBanner(onDismiss)
        }
    }
}
