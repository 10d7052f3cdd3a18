/*
 * Koin module that binds the three order-review provider interfaces to the common adapters, each
 * built around a dependency resolved from the container.
 */
package ca.lorsazo.customer.features.common.di

import ca.lorsazo.customer.features.common.data.provider.CommonNetworkLoadManager
import ca.lorsazo.customer.features.common.data.provider.CommonOrderManager
import ca.lorsazo.customer.features.common.data.provider.CommonRemoteConfigService
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.orderreview.concrete.data.provider.INetworkLoadManager
import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderManager
import ca.lorsazo.customer.orderreview.concrete.data.provider.IRemoteConfigService
import ca.lorsazo.customer.services.network.NetworkLoadManager
import common.services.config.FeatureConfigService
import org.koin.dsl.module

val commonModule = module {

    // A factory builds a new adapter on each resolve; the wrapped services come from their own
    // definitions in the container, and Koin fails the resolve if none is registered.
    factory<INetworkLoadManager> {
        CommonNetworkLoadManager(get<NetworkLoadManager>())
    }

    factory<IOrderManager> {
        CommonOrderManager(get<OrderManager>())
    }

    factory<IRemoteConfigService> {
        CommonRemoteConfigService(get<FeatureConfigService>())
    }

}
