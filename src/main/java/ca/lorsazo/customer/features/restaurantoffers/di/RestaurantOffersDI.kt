/*
 * Registers a Koin module with one shared restaurant offers repository and two banner creators
 * built fresh on each lookup. The creators share the generic PartnerOfferBannerCreator type, so
 * string qualifiers tell them apart. The repository gets its API from the Retrofit instance
 * qualified "GatewayWithoutAuthApi", which some loaded module must provide or resolution fails. It
 * gets both creators through the same qualifiers used to register them.
 */
package ca.lorsazo.customer.features.restaurantoffers.di

import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers
import ca.lorsazo.customer.features.restaurantoffers.modules.IRestaurantOffersRepository
import ca.lorsazo.customer.features.restaurantoffers.modules.PartnerOfferBannerCreator
import ca.lorsazo.customer.features.restaurantoffers.modules.RestaurantOffersRepository
import ca.lorsazo.customer.features.restaurantoffers.modules.Step2PartnerOfferBannerCreator
import ca.lorsazo.customer.features.restaurantoffers.modules.Step3PartnerOfferBannerCreator
import ca.lorsazo.customer.features.restaurantoffers.network.RestaurantOffersAPI
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val restaurantOffersModule: Module =
    module {
        // A factory builds a new creator on every get call for this qualifier.
        factory<PartnerOfferBannerCreator<List<RfoOffers>>>(named(STEP_2_PARTNER_OFFER_BANNER_CREATOR)) {
            Step2PartnerOfferBannerCreator()
        }
        factory<PartnerOfferBannerCreator<RestaurantFundedOffers>>(named(STEP_3_PARTNER_OFFER_BANNER_CREATOR)) {
            Step3PartnerOfferBannerCreator()
        }

        // A single is created once per Koin context, so the creators it receives are fixed at that
        // moment.
        single<IRestaurantOffersRepository> {
            RestaurantOffersRepository(
                restaurantOffersAPI = get<Retrofit>(named("GatewayWithoutAuthApi"))
                    .create(RestaurantOffersAPI::class.java),
                step2PartnerOfferBannerCreator = get(named(STEP_2_PARTNER_OFFER_BANNER_CREATOR)),
                step3PartnerOfferBannerCreator = get(named(STEP_3_PARTNER_OFFER_BANNER_CREATOR))
            )
        }
    }

/**
 * Registration and lookup both use these names, so they always match.
 */
private const val STEP_2_PARTNER_OFFER_BANNER_CREATOR = "Step2PartnerOfferBannerCreator"
private const val STEP_3_PARTNER_OFFER_BANNER_CREATOR = "Step3PartnerOfferBannerCreator"
