/*
 * Registers Koin bindings that map each discovery, checkout-dialog, free-item and marketing-tile
 * interface to its implementation. The bindings sit in a private module, and the public
 * discoveryModule only includes it, so callers load discoveryModule to get them. Most bindings are
 * factories, so each injection builds a fresh object, while MenuItemNetwork is the one shared
 * single. Every view model gets the scheduler registered under the Names.androidMain qualifier,
 * and three of them also need a params object from the caller.
 */
package ca.lorsazo.customer.features.discovery.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams
import ca.lorsazo.customer.features.checkout.ui.contactless.ContactlessAlcoholInstructionsView
import ca.lorsazo.customer.features.checkout.ui.contactless.ContactlessAlcoholInstructionsViewImpl
import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierViewModel
import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.voucher.VoucherDialogViewModel
import ca.lorsazo.customer.features.checkout.ui.voucher.VoucherDialogViewModelImpl
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselViewModel
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselViewModelImpl
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams
import ca.lorsazo.customer.features.freeitems.ui.FreeItemViewModel
import ca.lorsazo.customer.features.freeitems.ui.FreeItemViewModelImpl
import ca.lorsazo.customer.features.menuv2.data.MenuItemNetwork
import ca.lorsazo.customer.features.menuv2.data.MenuItemNetworkImpl
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTileOfferParams
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTileOfferViewModel
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTileOfferViewModelImpl
import ca.lorsazo.customer.features.restaurants.ui.MarketingTilesViewModelImpl
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewModel
import org.koin.dsl.module

/**
 * Kept private so its bindings reach Koin only through discoveryModule below.
 */
private val discoveryViewModelModule = module {
    factory<MarketingTilesViewModel> {
        MarketingTilesViewModelImpl(
            tilesManager = get(),
            formatter = get(),
            marketingTiles = get(),
            orderManager = get(),
            brazeManager = get(),
            authentication = get(),
            fetcher = get(),
            scheduler = get(Names.androidMain)
        )
    }

    // The caller must pass an AlcoholInstructionsParams as the first injection parameter, because
    // the lambda destructures it from the supplied parameters.
    factory<ContactlessAlcoholInstructionsView> { (params: AlcoholInstructionsParams) ->
        ContactlessAlcoholInstructionsViewImpl(
            params = params,
            authentication = get(),
            validator = get(),
            resources = get(),
            scheduler = get(Names.androidMain)
        )
    }

    factory<DiscoveryCarouselViewModel> {
        // These arguments are positional, so their order must match the constructor; the inline
        // comments only label each slot.
        DiscoveryCarouselViewModelImpl(
            /* service = */ get(),
            /* scheduler = */ get(Names.androidMain)
        )
    }

    // As a single, one MenuItemNetworkImpl is built and reused for every request, including each
    // FreeItemViewModel created below.
    single<MenuItemNetwork> {
        MenuItemNetworkImpl(
            commonNetwork = get()
        )
    }

    // The caller supplies FreeItemParams when requesting this view model, and the shared
    // MenuItemNetwork instance is injected alongside it.
    factory<FreeItemViewModel> { (params: FreeItemParams) ->
        FreeItemViewModelImpl(
            resources = get(),
            menuItemNetwork = get(),
            orderManager = get(),
            formatter = get(),
            rfoService = get(),
            params = params,
            scheduler = get(Names.androidMain)
        )
    }

    factory<MeetWithCourierViewModel> {
        MeetWithCourierViewModelImpl(
            preferences = get(),
            resources = get(),
            remoteConfigService = get(),
            scheduler = get(Names.androidMain)
        )
    }

    factory<VoucherDialogViewModel> {
        VoucherDialogViewModelImpl(
            validator = get(),
            network = get(),
            orderManager = get(),
            resources = get(),
            formatter = get(),
            scheduler = get(Names.androidMain)
        )
    }

    // Positional arguments again: customer, then the main scheduler, then the caller-supplied
    // params, matching the constructor order.
    factory<MarketingTileOfferViewModel> { (params: MarketingTileOfferParams) ->
        MarketingTileOfferViewModelImpl(
            /* customer = */ get(),
            /* scheduler = */ get(Names.androidMain),
            /* params = */ params
        )
    }
}

val discoveryModule = module {
    // Including the private module means that loading this one module registers every binding
    // above.
    includes(discoveryViewModelModule)
}
