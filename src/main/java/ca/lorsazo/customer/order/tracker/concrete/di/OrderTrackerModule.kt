/*
 * Combines data, domain and presentation Koin modules into orderTrackerModule; only presentation
 * registers anything.
 */
package ca.lorsazo.customer.order.tracker.concrete.di

import ca.lorsazo.customer.order.tracker.api.factory.IMultiPoolingBannerFactory
import ca.lorsazo.customer.order.tracker.concrete.factory.MultiPoolingBannerFactory
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

private val dataModule = module {
}

private val domainModule = module {
}

private val presentationModule = module {
    // Each IMultiPoolingBannerFactory request gets a new MultiPoolingBannerFactory, with
    // constructor arguments resolved from Koin.
    factoryOf(::MultiPoolingBannerFactory) bind IMultiPoolingBannerFactory::class
}

val orderTrackerModule = module {
    includes(dataModule, domainModule, presentationModule)
}
