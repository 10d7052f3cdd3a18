/*
 * Wires the Snowplow analytics services into Koin by binding each interface to its implementation
 * in the services package. Most bindings are singles, so one shared instance is built on first
 * request. The tracker factory and interceptor are factories, so a fresh one is built on each
 * request. Each get() fills a constructor argument by its expected type from the same Koin graph.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.analytics.snowplow.ISnowplowDefaultConfigurationProvider
import ca.lorsazo.customer.analytics.snowplow.ISnowplowEventWrapper
import ca.lorsazo.customer.analytics.snowplow.ISnowplowIdProvider
import ca.lorsazo.customer.analytics.snowplow.ISnowplowInterceptor
import ca.lorsazo.customer.analytics.snowplow.ISnowplowRemoteConfigurationProvider
import ca.lorsazo.customer.analytics.snowplow.ISnowplowToggleProvider
import ca.lorsazo.customer.analytics.snowplow.ISnowplowTrackerFactory
import ca.lorsazo.customer.analytics.snowplow.SnowplowTrackerFactory
import ca.lorsazo.customer.analytics.snowplow.context.ISnowplowGlobalContextProvider
import ca.lorsazo.customer.services.analytics.snowplow.ISnowplowRemoteConfig
import ca.lorsazo.customer.services.analytics.snowplow.SnowplowDefaultConfigurationProvider
import ca.lorsazo.customer.services.analytics.snowplow.SnowplowEventWrapper
import ca.lorsazo.customer.services.analytics.snowplow.SnowplowGlobalContextProvider
import ca.lorsazo.customer.services.analytics.snowplow.SnowplowIdProvider
import ca.lorsazo.customer.services.analytics.snowplow.SnowplowInterceptor
import ca.lorsazo.customer.services.analytics.snowplow.SnowplowRemoteConfig
import ca.lorsazo.customer.services.analytics.snowplow.SnowplowRemoteConfigurationProvider
import ca.lorsazo.customer.services.analytics.snowplow.SnowplowToggleProvider
import org.koin.dsl.module

/**
 * get() calls run only when an instance is created, so the order of declarations inside this block
 * does not matter. A type with no binding fails only at that point.
 */
val snowplowModule = module {
    single<ISnowplowToggleProvider> {
        SnowplowToggleProvider(
            get(),
            get()
        )
    }
    single<ISnowplowEventWrapper> {
        SnowplowEventWrapper(
            get(),
            get()
        )
    }
    single<ISnowplowGlobalContextProvider> {
        SnowplowGlobalContextProvider(
            get(),
            get(),
            get()
        )
    }
    single<ISnowplowIdProvider> {
        SnowplowIdProvider()
    }
    // Each injection gets a new SnowplowTrackerFactory built from five resolved dependencies,
    // unlike the shared singles.
    factory<ISnowplowTrackerFactory> {
        SnowplowTrackerFactory(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single<ISnowplowRemoteConfigurationProvider> {
        SnowplowRemoteConfigurationProvider()
    }
    single<ISnowplowDefaultConfigurationProvider> {
        SnowplowDefaultConfigurationProvider()
    }
    // A new interceptor is built for every request, but its three dependencies are the shared
    // singles if they are bound that way.
    factory<ISnowplowInterceptor> {
        SnowplowInterceptor(
            get(),
            get(),
            get()
        )
    }
    // The remote config takes one dependency, resolved by type like the other constructor
    // arguments.
    single<ISnowplowRemoteConfig> {
        SnowplowRemoteConfig(get())
    }
}
