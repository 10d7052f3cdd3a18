/*
 * Registers the rewards feature with Moshi and Koin. Two builder callbacks add polymorphic JSON
 * adapters that pick a response subclass from the "type" field. Three private Koin modules bind
 * the data, service and domain layers, and rewardsAppModule merges them. Requests go from the
 * "GatewayApi" Retrofit instance through the repository into the provider. The provider also uses
 * auth, date formatting, resources and the rewards formatter, and the view model wraps the
 * provider.
 */
package ca.lorsazo.customer.features.rewardsnew.di

import androidx.appcompat.app.AppCompatActivity
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.features.rewardsnew.data.IRewardsFormatter
import ca.lorsazo.customer.features.rewardsnew.data.RewardsFormatter
import ca.lorsazo.customer.features.rewardsnew.data.network.IRewardsNetwork
import ca.lorsazo.customer.features.rewardsnew.data.response.fallbacks.FallbackRewardsMessagesAdapter
import ca.lorsazo.customer.features.rewardsnew.data.response.fallbacks.FallbackRewardsOfferAdapter
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.RewardsMessagesResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.WelcomeBannerResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.ChaChingDollarOffResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.ChaChingPointsResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.ChallengePointsResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.RewardsOffersResponse
import ca.lorsazo.customer.features.rewardsnew.delegates.RewardsConfigDelegate
import ca.lorsazo.customer.features.rewardsnew.delegates.RewardsNavigator
import ca.lorsazo.customer.features.rewardsnew.domain.provider.RewardsProvider
import ca.lorsazo.customer.features.rewardsnew.domain.repository.IRewardsRepository
import ca.lorsazo.customer.features.rewardsnew.domain.repository.RewardsRepository
import ca.lorsazo.customer.kotlin.coroutines.CoroutineContexts
import ca.lorsazo.customer.network.interceptors.auth.AuthProvider
import ca.lorsazo.customer.rewards.delegates.IRewardsConfigDelegate
import ca.lorsazo.customer.rewards.delegates.IRewardsNavigationDelegate
import ca.lorsazo.customer.rewards.domain.IRewardsProvider
import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferType
import ca.lorsazo.customer.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.rewards.ui.RewardsViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import common.services.config.FeatureConfigService
import org.koin.dsl.module
import retrofit2.Retrofit
import org.koin.core.qualifier.named

/**
 * The "type" label chooses the subclass: a value equal to CHALLENGE_POINTS's JSON name decodes as
 * ChallengePointsResponse, and likewise for the other two. Any other label goes to
 * FallbackRewardsOfferAdapter, because without a fallback PolymorphicJsonAdapterFactory throws a
 * JsonDataException. The cast is needed because withFallbackJsonAdapter takes a JsonAdapter of
 * Any.
 */
val rewardsOfferAdapter: (Moshi.Builder) -> Unit =
    { moshiBuilder ->
        val rewardsOfferAdapterFactory =
            PolymorphicJsonAdapterFactory.of(RewardsOffersResponse::class.java, "type")
                .withSubtype(ChallengePointsResponse::class.java,
                    RewardsOfferType.CHALLENGE_POINTS.getJsonName()
                )
                .withSubtype(ChaChingPointsResponse::class.java,
                    RewardsOfferType.CHACHING_POINTS.getJsonName()
                )
                .withSubtype(ChaChingDollarOffResponse::class.java,
                    RewardsOfferType.CHACHING_DOLLAR_OFF.getJsonName()
                )
                .withFallbackJsonAdapter(FallbackRewardsOfferAdapter() as JsonAdapter<Any>)

        moshiBuilder.add(rewardsOfferAdapterFactory)
    }

/**
 * Only WELCOME_BANNER is a known label here, so every other message type goes to
 * FallbackRewardsMessagesAdapter rather than failing the whole response.
 */
val rewardsMessagesAdapter: (Moshi.Builder) -> Unit =
    { moshiBuilder ->
        val rewardsMessagesAdapterFactory =
            PolymorphicJsonAdapterFactory.of(RewardsMessagesResponse::class.java, "type")
                .withSubtype(WelcomeBannerResponse::class.java,
                    RewardsMessagesType.WELCOME_BANNER.jsonName
                )
                .withFallbackJsonAdapter(FallbackRewardsMessagesAdapter() as JsonAdapter<Any>)

        moshiBuilder.add(rewardsMessagesAdapterFactory)
    }

private val dataModule = module {
    // As a single, one repository and one Retrofit network service are shared for the life of the
    // Koin container.
    single<IRewardsRepository> {
        // The named qualifier picks the "GatewayApi" Retrofit. Resolution fails at first injection
        // if no Retrofit is registered under that name.
        val networkService = get<Retrofit>(named("GatewayApi")).create(IRewardsNetwork::class.java)
        val coroutineContexts = get<CoroutineContexts>()
        RewardsRepository(networkService,
            coroutineContexts)
    }
}

private val serviceModule = module {
    // Callers must pass the activity as a Koin parameter, for example with parametersOf. Because
    // this is a factory, each request builds a new navigator bound to the activity it was given.
    factory<IRewardsNavigationDelegate> { (appCompatActivity: AppCompatActivity) ->
        RewardsNavigator(
            cookieConsentPendingUseCase = get<ICookieConsentPendingUseCase>(),
            activity = appCompatActivity
        )
    }
    // Shared single: every consumer gets the same formatter built on the injected Resources.
    single<IRewardsFormatter> { RewardsFormatter(get<Resources>()) }
    single<IRewardsConfigDelegate> { RewardsConfigDelegate(get<FeatureConfigService>()) }
}

private val domainModule = module {
    // A factory builds a new provider on each injection, but the repository and formatter it
    // receives are the shared singles above.
    factory<IRewardsProvider> {
        RewardsProvider(
            get<AuthProvider>(),
            get<IRewardsRepository>(),
            get<IDateFormatter>(),
            get<Resources>(),
            get<IRewardsFormatter>(),
        )
    }
    // Each request gets a new view model wrapping a new provider.
    factory<IRewardsViewModel> { RewardsViewModel(get<IRewardsProvider>()) }
}

/**
 * Only this combined module is public, so loading it registers all three private modules together.
 */
val rewardsAppModule = module {
    includes(dataModule, serviceModule, domainModule)
}
