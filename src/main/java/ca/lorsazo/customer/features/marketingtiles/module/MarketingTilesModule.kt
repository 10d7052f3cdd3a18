/*
 * Koin definitions for the marketing tiles feature. The config and the repository are singletons.
 * The use case is a factory that resolves the shared repository.
 */
package ca.lorsazo.customer.features.marketingtiles.module

import ca.lorsazo.customer.features.marketingtiles.data.IMarketingTilesAPI
import ca.lorsazo.customer.features.marketingtiles.data.IMarketingTilesPromotionsUseCase
import ca.lorsazo.customer.features.marketingtiles.data.IMarketingTilesRepository
import ca.lorsazo.customer.features.marketingtiles.data.MarketingTilesPromotionsUseCase
import ca.lorsazo.customer.features.marketingtiles.data.MarketingTilesRepository
import ca.lorsazo.customer.features.marketingtiles.remoteconfig.IMarketingTilesConfig
import ca.lorsazo.customer.features.marketingtiles.remoteconfig.MarketingTilesConfig
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val marketingTilesModule = module {
    single<IMarketingTilesConfig> { MarketingTilesConfig(get()) }

    single<IMarketingTilesRepository> {
        // The API is created from the Retrofit instance registered under that named qualifier. The
        // second get() resolves CoroutineContexts.
        MarketingTilesRepository(
            get<Retrofit>(named("C94C2F75-4ABA-4D13-B50C-F5F516F75637")).create(IMarketingTilesAPI::class.java),
            get()
        )
    }
    // A factory builds a new use case for each injection, but each one wraps the same singleton
    // repository.
    factory<IMarketingTilesPromotionsUseCase> { MarketingTilesPromotionsUseCase(get()) }

}
