/*
 * Registers analytics, attribution and marketing-tile singletons in a Koin module. Each `single`
 * is created once, when it is first requested. Its constructor arguments come from `get()`, which
 * finds a binding by the parameter's type. Where several bindings share a type, a `Names`
 * qualifier chooses one, such as the application-wide disposable or the computation and IO
 * bindings.
 */
package ca.lorsazo.customer.di

import android.content.Context
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.AnalyticsImpl
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.SkipAnalyticsImpl
import ca.lorsazo.customer.analytics.bridge.IAnalyticsGatewayRestaurantProvider
import ca.lorsazo.customer.analytics.bridge.IAnalyticsPreferencesProvider
import ca.lorsazo.customer.analytics.garsatia.Garsatia
import ca.lorsazo.customer.analytics.garsatia.GarsatiaImpl
import ca.lorsazo.customer.analytics.tools.AnalyticsTools
import ca.lorsazo.customer.bridge.analytics.AnalyticsBuildConfigBridgeImpl
import ca.lorsazo.customer.bridge.analytics.AnalyticsPreferencesBridgeImpl
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.restaurants.data.MarketingTiles
import ca.lorsazo.customer.features.restaurants.data.MarketingTilesImpl
import ca.lorsazo.customer.services.adjust.AdjustWrapper
import ca.lorsazo.customer.services.adjust.AdjustWrapperImpl
import ca.lorsazo.customer.services.network.SkipAnalyticsParser
import com.google.android.gms.analytics.GoogleAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

val analyticsModule: Module = module() {
    single<AdjustWrapper> { AdjustWrapperImpl(get()) }
    single { AnalyticsTools(get()) }
    // Each unqualified `get()` is matched by the constructor parameter's type. A new parameter
    // therefore needs a matching binding in some loaded module, or resolution fails when Analytics
    // is first requested.
    single<Analytics> { AnalyticsImpl(get(), get(qualifier = Names.applicationDisposable), get(), get(), get(), get(), get()) }
    // GarsatiaInitializer resolves this during Application.onCreate.
    single<Garsatia> {
        // Both bridge objects are constructed here rather than registered, so only this
        // GarsatiaImpl holds them and nothing else can inject them.
        GarsatiaImpl(get(), AnalyticsPreferencesBridgeImpl(get(), get()), get(), get(qualifier = Names.applicationDisposable), AnalyticsBuildConfigBridgeImpl())
    }
    single { GoogleAnalytics.getInstance(get<Context>()).newTracker("UA-00000000-0") }

    // Only the second and third arguments are qualified. If the constructor's parameter order
    // changes, these qualified lookups must move with it.
    single<MarketingTiles> { MarketingTilesImpl(get(), get(qualifier = Names.computation), get(qualifier = Names.applicationDisposable), get(), get(), get(), get(), get(), get(), get(), get()) }

    single { SkipAnalyticsParser() }
    single<SkipAnalytics> {
        SkipAnalyticsImpl(
            get<IAnalyticsGatewayRestaurantProvider>(),
            get<IAnalyticsPreferencesProvider>(),
            get(qualifier = Names.IO),
            get(qualifier = Names.applicationDisposable)
        )
    }
}
