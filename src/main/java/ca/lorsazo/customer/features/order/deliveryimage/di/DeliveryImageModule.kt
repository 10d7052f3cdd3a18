/*
 * Wires the delivery-image feature into Koin. The private modules bind the analytics delegate, the
 * config provider and the navigator to their interfaces. The public module bundles them with
 * deliveryImageModule, so the app loads a single module.
 */
package ca.lorsazo.customer.features.order.deliveryimage.di

import androidx.appcompat.app.AppCompatActivity
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.features.order.deliveryimage.analytics.DeliveryImageAnalyticsDelegate
import ca.lorsazo.customer.features.order.deliveryimage.data.DeliveryImageRemoteConfigProvider
import ca.lorsazo.customer.features.order.deliveryimage.navigation.OrderDeliveryImageNavigator
import ca.lorsazo.customer.features.order.review.di.deliveryImageModule
import ca.lorsazo.customer.orderreview.concrete.delegates.IDeliveryImageAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.delegates.IOrderDeliveryImageDelegate
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.IDeliveryImageRemoteConfigProvider
import org.koin.dsl.module

private val delegateModule = module {
    // A factory builds a new delegate on every resolution. Analytics must be bound in some loaded
    // module.
    factory<IDeliveryImageAnalyticsDelegate> { DeliveryImageAnalyticsDelegate(get<Analytics>()) }
}

private val providerModule = module {
    factory<IDeliveryImageRemoteConfigProvider> { DeliveryImageRemoteConfigProvider(get()) }
}

private val deliveryImageRouterModule = module {
    // Callers must pass an AppCompatActivity as a parameter when resolving, for example with
    // parametersOf.
    factory<IOrderDeliveryImageDelegate> { (activity: AppCompatActivity) -> OrderDeliveryImageNavigator(activity) }
}

val deliveryImageAppModule = module {
    includes(delegateModule, providerModule, deliveryImageModule, deliveryImageRouterModule)
}
