/*
 * Wires the cart feature into Moshi and Koin. cartAdapters is a hook that a caller applies to a
 * Moshi.Builder so cart JSON types get their adapters. The Koin modules bind cart repositories,
 * providers, managers, use cases and view models to their interfaces. Retrofit-backed repositories
 * sit at the bottom, the two cart managers combine a repository with the shared state handler and
 * providers, and view models pull those pieces in by type. Koin resolves definitions lazily, so
 * the modules can reference each other's bindings as long as they are loaded together, as
 * cartAppModule does.
 */
package ca.lorsazo.customer.features.cart.di

import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.usecase.IBFFCartManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFAddItemToCartUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFCreateUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartPopUpManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.cart.api.domain.usecase.ICartUpdateItemUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartWarningManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICheckCartWipeRequiredUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.IGetCartMenuItemUseCase
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartItemJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartMessageJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CreateCartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.FoodEstimateJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.OfferJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.ReferAFriendJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.RestaurantOfferJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.UpdateCartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.ValidateCartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.BannerJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.BannerTypeJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.ImageAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.MenuEditItemAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.MenuEditItemGroupAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.UpdateCartItemRequestAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.UpdateCartMenuItemRequestAdapter
import ca.lorsazo.customer.cart.concrete.data.network.IBFFCartNetwork
import ca.lorsazo.customer.cart.concrete.data.network.ILegacyCartNetwork
import ca.lorsazo.customer.cart.concrete.data.provider.ICartParametersProvider
import ca.lorsazo.customer.cart.concrete.data.provider.IOrderTypeProvider
import ca.lorsazo.customer.cart.concrete.data.provider.IRequestedTimeProvider
import ca.lorsazo.customer.cart.concrete.data.repository.BFFCartRepository
import ca.lorsazo.customer.cart.concrete.data.repository.IBFFCartRepository
import ca.lorsazo.customer.cart.concrete.data.repository.ILegacyCartRepository
import ca.lorsazo.customer.cart.concrete.data.repository.LegacyCartRepository
import ca.lorsazo.customer.cart.concrete.domain.usecase.CartBFFAddItemToCartUseCase
import ca.lorsazo.customer.cart.concrete.domain.usecase.CartBFFCreateUseCase
import ca.lorsazo.customer.cart.concrete.domain.usecase.CartBFFUpdateItemUseCase
import ca.lorsazo.customer.cart.concrete.domain.usecase.CartPopUpManager
import ca.lorsazo.customer.cart.concrete.domain.usecase.CartWarningManager
import ca.lorsazo.customer.cart.concrete.domain.usecase.CheckCartWipeRequiredUseCase
import ca.lorsazo.customer.cart.concrete.domain.usecase.GetCartMenuItemUseCase
import ca.lorsazo.customer.cart.concrete.manager.BFFCartManager
import ca.lorsazo.customer.cart.concrete.manager.CartStateHandler
import ca.lorsazo.customer.cart.concrete.manager.LegacyCartManager
import ca.lorsazo.customer.cart.concrete.view.ICartButtonViewModel
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.cart.data.CartPreferences
import ca.lorsazo.customer.features.cart.data.ICartBridge
import ca.lorsazo.customer.features.cart.data.ICartPreferences
import ca.lorsazo.customer.features.cart.data.OrderManagerCartBridge
import ca.lorsazo.customer.features.cart.model.CartParameters
import ca.lorsazo.customer.features.cart.model.ICartParameters
import ca.lorsazo.customer.features.cart.provider.CartParametersProvider
import ca.lorsazo.customer.features.cart.provider.CurrentPartnerProvider
import ca.lorsazo.customer.features.cart.provider.HaveYourIdModalRemoteConfigProvider
import ca.lorsazo.customer.features.cart.provider.IHaveYourIdModalRemoteConfigProvider
import ca.lorsazo.customer.features.cart.provider.OrderTypeProvider
import ca.lorsazo.customer.features.cart.provider.RequestedTimeProvider
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonViewModel
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonViewModelImpl
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartViewModel
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartViewModelImpl
import ca.lorsazo.customer.features.cart.ui.subtotal.CartSubtotalDetailsViewModel
import ca.lorsazo.customer.features.cart.ui.subtotal.CartSubtotalDetailsViewModelImpl
import ca.lorsazo.customer.network.utils.NullableEnumMoshiConverter
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.squareup.moshi.Moshi
import org.koin.androidx.viewmodel.dsl.viewModel
import retrofit2.Retrofit
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Only registers adapters and builds nothing, so whoever owns the Moshi.Builder must run it before
 * build(). The final registration binds BannerTypeJson specifically to NullableEnumMoshiConverter,
 * passing BannerTypeJson.UNKNOWN as the value the converter is given, instead of leaving that enum
 * to Moshi's built-in enum handling.
 */
val cartAdapters: (Moshi.Builder) -> Unit = { moshiBuilder ->
    moshiBuilder.add(CartItemJsonAdapter)
    moshiBuilder.add(CartJsonAdapter)
    moshiBuilder.add(CreateCartJsonAdapter)
    moshiBuilder.add(UpdateCartJsonAdapter)
    moshiBuilder.add(ValidateCartJsonAdapter)
    moshiBuilder.add(FoodEstimateJsonAdapter)
    moshiBuilder.add(OfferJsonAdapter)
    moshiBuilder.add(RestaurantOfferJsonAdapter)
    moshiBuilder.add(ReferAFriendJsonAdapter)
    moshiBuilder.add(CartMessageJsonAdapter)
    moshiBuilder.add(MenuEditItemGroupAdapter)
    moshiBuilder.add(MenuEditItemAdapter)
    moshiBuilder.add(BannerJsonAdapter)
    moshiBuilder.add(ImageAdapter)

    moshiBuilder.add(UpdateCartJsonAdapter)
    moshiBuilder.add(UpdateCartItemRequestAdapter)
    moshiBuilder.add(UpdateCartMenuItemRequestAdapter)
    moshiBuilder.add(
        BannerTypeJson::class.java,
        NullableEnumMoshiConverter.create<BannerTypeJson>(
            BannerTypeJson::class.java,
            BannerTypeJson.UNKNOWN
        )
    )
}

/**
 * Low-level bindings. A single definition yields one shared instance per Koin container, while a
 * factory builds a fresh object on every injection. Preferences, the cart bridge and the
 * remote-config provider are therefore never shared between consumers.
 */
private val dataModule = module {
    // Being single, retrofit.create runs once, and every consumer of ILegacyCartRepository gets
    // the same LegacyCartRepository.
    single<ILegacyCartRepository> {
        // Resolution of this definition fails if no Retrofit is bound under this qualifier.
        val retrofit: Retrofit = get(named("4d0f62cb-9ff1-4a9f-a7e1-d8f5214eceb0"))
        val network: ILegacyCartNetwork = retrofit.create(ILegacyCartNetwork::class.java)
        LegacyCartRepository(network)
    }

    // Same pattern as the legacy repository, but it uses its own Retrofit qualifier, so the BFF
    // network interface is created from a different Retrofit instance than the legacy one.
    single<IBFFCartRepository> {
        val retrofit: Retrofit = get(named("87DE8BCD-D782-496B-9CAD-3A0CE8F54EBD"))
        val bff: IBFFCartNetwork = retrofit.create(IBFFCartNetwork::class.java)
        BFFCartRepository(bff)
    }

    // The single CartParameters instance is created with whatever it depends on at first request
    // and reused afterwards.
    single<ICartParameters> { CartParameters(get()) }

    // The first argument is whatever is bound under Names.IO, and the second is resolved by type.
    factory<ICartPreferences> { CartPreferences(get(Names.IO), get()) }

    // All three constructor arguments are resolved purely by type, so a matching binding for each
    // must be loaded.
    factory<ICartBridge> { OrderManagerCartBridge(get(), get(), get()) }

    // Singletons, so every consumer, including CartParametersProvider, works with the same
    // instance of each provider.
    single<IOrderTypeProvider> { OrderTypeProvider() }

    single<IRequestedTimeProvider> { RequestedTimeProvider() }

    // A factory, so each injection creates a new provider.
    factory<IHaveYourIdModalRemoteConfigProvider> { HaveYourIdModalRemoteConfigProvider(get()) }

    // This one instance is handed to both LegacyCartManager and BFFCartManager.
    single<ICartStateHandler> { CartStateHandler(get()) }
}

/**
 * Domain bindings. The managers are singletons, and the use cases are factories that are rebuilt
 * on every injection.
 */
private val domainModule = module {
    // LegacyCartManager and BFFCartManager are built identically apart from the repository. Here
    // it is ILegacyCartRepository, and below it is IBFFCartRepository. The parameters and partner
    // providers come from cartModuleProviders.
    single<ICartManager> {
        val repository: ILegacyCartRepository = get()
        val stateHandler: ICartStateHandler = get()
        val cartParametersProvider: ICartParametersProvider = get()
        val partnerProvider: ICurrentPartnerProvider = get()
        LegacyCartManager(
            cartRepository = repository,
            cartStateHandler = stateHandler,
            cartParametersProvider = cartParametersProvider,
            currentPartnerProvider = partnerProvider,
        )
    }
    single<IBFFCartManager> {
        val repository: IBFFCartRepository = get()
        val stateHandler: ICartStateHandler = get()
        val cartParametersProvider: ICartParametersProvider = get()
        val partnerProvider: ICurrentPartnerProvider = get()
        BFFCartManager(
            cartRepository = repository,
            cartStateHandler = stateHandler,
            cartParametersProvider = cartParametersProvider,
            currentPartnerProvider = partnerProvider,
        )
    }

    // A new pop-up manager is created on each injection, while the warning manager below is
    // shared.
    factory<ICartPopUpManager> { CartPopUpManager(get()) }
    single<ICartWarningManager> { CartWarningManager(get()) }

    factory<IGetCartMenuItemUseCase> { GetCartMenuItemUseCase(get()) }
    // Whoever asks for the generic ICartUpdateItemUseCase receives CartBFFUpdateItemUseCase.
    factory<ICartUpdateItemUseCase> { CartBFFUpdateItemUseCase(get()) }
    factory<ICartBFFCreateUseCase> { CartBFFCreateUseCase(get()) }
    factory<ICartBFFAddItemToCartUseCase> { CartBFFAddItemToCartUseCase(get()) }
    factory<ICheckCartWipeRequiredUseCase> { CheckCartWipeRequiredUseCase(get()) }
}

/**
 * Created through Koin's viewModel DSL, so each instance belongs to its Android ViewModel owner.
 * Arguments marked Names.androidMain use that qualified binding, and the rest are resolved by
 * type. CartViewModel also needs two caller-supplied parameters, a RestaurantSummary followed by a
 * Boolean. They are destructured in that order and passed as the tenth and eleventh constructor
 * arguments, and injecting it without them fails at resolution.
 */
private val cartViewModelModule = module {
    // This CartButtonViewModel from the concrete view package is written fully qualified because
    // the imported features CartButtonViewModel, bound below, shares its simple name.
    viewModel<ICartButtonViewModel> { ca.lorsazo.customer.cart.concrete.view.CartButtonViewModel(get()) }

    // The fifth argument is the binding under Names.androidMain, and the other five are resolved
    // by type.
    viewModel<CartSubtotalDetailsViewModel> { CartSubtotalDetailsViewModelImpl(get(), get(), get(), get(), get(Names.androidMain), get()) }

    viewModel<CartButtonViewModel> { CartButtonViewModelImpl(get(), get(), get(), get(), get(), get(Names.androidMain)) }

    // The restaurant summary and the flag are supplied as parameters by the caller
    viewModel<CartViewModel> { (restaurantSummary: RestaurantSummary, success: Boolean) ->
        CartViewModelImpl(
            get(), get(), get(), get(), get(), get(), get(), get(),
            get(), restaurantSummary, success, get(), get(), get(Names.androidMain)
        )
    }
}

/**
 * Public, unlike the three modules above, so it can be loaded directly as well as through
 * cartAppModule.
 */
val cartModuleProviders = module {

    // Combines the order-type and requested-time singletons from dataModule with address
    // preferences and preferences resolved by type. As a single, it is built once and keeps those
    // instances for its lifetime.
    single<ICartParametersProvider> {
        CartParametersProvider(
            orderTypeProvider = get(),
            requestedTimeProvider = get(),
            addressPreferences = get(),
            preferences = get()
        )
    }

    // Has no dependencies. As a single, the same partner provider instance is injected into both
    // cart managers.
    single<ICurrentPartnerProvider> { CurrentPartnerProvider() }
}

/**
 * Loading this one module makes every cart binding available. Because Koin resolves definitions
 * lazily, the order of the included modules does not decide when objects are created.
 */
val cartAppModule = module {
    includes(
        dataModule,
        domainModule,
        cartViewModelModule,
        cartModuleProviders
    )
}
