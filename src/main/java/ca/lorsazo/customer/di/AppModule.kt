/*
 * Collects the application's Koin modules, including analyticsModule, into one list so they can be
 * loaded together.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.extras.koin.devViewModule
import ca.lorsazo.customer.features.d3ds.di.d3dsModule
import ca.lorsazo.customer.features.order.di.orderTrackerModule
import ca.lorsazo.customer.network.di.network
import ca.lorsazo.customer.services.analytics.braze.di.brazeModule
import ca.lorsazo.customer.services.theme.di.themeSelectionModule
import org.koin.core.module.Module

/**
 * A module may request bindings that another module declares, so every module that supplies one
 * must stay in this list.
 */
val appModules: List<Module> = listOf(
    baseDIModule,
    network,
    appNetworkModule,
    commonModule,
    logzModule,
    firebaseModule,

    googleModule,
    analyticsModule,
    snowplowModule,

    brazeModule,
    devViewModule,
    themeSelectionModule,
    featureModule,
    orderTrackerModule,
    d3dsModule,
    performanceModule
)
