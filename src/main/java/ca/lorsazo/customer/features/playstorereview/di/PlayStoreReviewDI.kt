/*
 * Registers the review feature with Koin: a single shared review service built from injected
 * preferences and RemoteConfigService, and preferences that wrap an injected SharedPreferences.
 */
package ca.lorsazo.customer.features.playstorereview.di

import ca.lorsazo.customer.features.playstorereview.IPlayStoreReviewService
import ca.lorsazo.customer.features.playstorereview.PlayStoreReviewService
import ca.lorsazo.customer.features.playstorereview.preferences.IPlayStorePreferences
import ca.lorsazo.customer.features.playstorereview.preferences.PlayStorePreferences
import org.koin.dsl.module

public val playStoreReviewModule = module {
    single<IPlayStoreReviewService> {
        PlayStoreReviewService(
            get(),
            get()
        )
    }

    // factory builds a new wrapper for each request, but the singleton service keeps the one it
    // received.
    factory<IPlayStorePreferences> { PlayStorePreferences(get()) }
}
