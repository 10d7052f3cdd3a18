/*
 * Registers Koin bindings that let the order-review module resolve INetworkLoadManager,
 * IOrderManager and IRemoteConfigService through the common adapters. The definitions live in a
 * private module that can be reached only through the public commonModuleAppModule.
 */
@file:JvmName("CommonAppModuleKt")

package ca.lorsazo.customer.modules.common.di

import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.modules.common.data.provider.CommonNetworkLoadManager
import ca.lorsazo.customer.modules.common.data.provider.CommonOrderManager
import ca.lorsazo.customer.modules.common.data.provider.CommonRemoteConfigService
import ca.lorsazo.customer.orderreview.api.data.provider.INetworkLoadManager
import ca.lorsazo.customer.orderreview.api.data.provider.IOrderManager
import ca.lorsazo.customer.orderreview.api.data.provider.IRemoteConfigService
import ca.lorsazo.customer.services.network.NetworkLoadManager
import common.services.config.FeatureConfigService
import org.koin.dsl.module

private val commonModuleCompositionModule = module {
  // Each factory builds a fresh adapter on every resolution, and get throws if the graph has no
  // definition for the wrapped service.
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

/**
 * Module Composition for Common module
 */
val commonModuleAppModule = module {
  includes(commonModuleCompositionModule,)
}
