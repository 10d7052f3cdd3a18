/*
 * Registers the Braze client, manager, marketing-tiles and privacy-filter types with Koin, bound
 * to their interfaces; unnamed get() calls resolve by parameter type, named ones by a Names
 * qualifier.
 */
package ca.lorsazo.customer.services.analytics.braze.di

import android.content.Context

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.services.analytics.braze.BrazeManager
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import ca.lorsazo.customer.services.analytics.braze.filter.IPrivacyBrazeFilter
import ca.lorsazo.customer.services.analytics.braze.filter.PrivacyBrazeFilter
import ca.lorsazo.customer.services.analytics.braze.tiles.IMarketingTilesManager
import ca.lorsazo.customer.services.analytics.braze.tiles.MarketingTilesManager

import com.braze.Braze

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val brazeModule = module {
    // A single shared Braze instance, built from the Context in the graph.
    single { Braze.getInstance(get<Context>()) }

    // Singleton, so all consumers share one manager instance.
    single<IBrazeManager> {
        BrazeManager(
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            get(Names.applicationDisposable),
            get(Names.IO)
        )
    }

    // Factory, so each injection gets a fresh tiles manager.
    factory<IMarketingTilesManager> {
        MarketingTilesManager(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(Names.applicationDisposable),
        )
    }

    factory<IPrivacyBrazeFilter> {
        PrivacyBrazeFilter(get())
    }
}
