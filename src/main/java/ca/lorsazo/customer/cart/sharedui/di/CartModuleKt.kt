/*
 * Wires the cart feature into Moshi and Koin: a Moshi builder hook registers the cart JSON
 * adapters, and four Koin modules define repositories, managers, use cases and the cart button
 * view model. Data flows from two Retrofit services through the legacy and BFF repositories into
 * their managers. The use cases and the view model sit on top of those managers. A single
 * CartStateHandler instance is shared by both managers, the pop-up and warning managers, and the
 * view model, so they all read the same cart state. Loading cartModule pulls in every other module
 * through includes.
 */
package ca.lorsazo.customer.cart.sharedui.di

import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFAddItemToCartUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFCreateUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartPopUpManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.cart.api.domain.usecase.ICartUpdateItemUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartWarningManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICheckCartWipeRequiredUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.IBFFCartManager
import ca.lorsazo.customer.cart.api.domain.usecase.IGetCartMenuItemUseCase
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartItemJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartItemOptionJsonAdapter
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
import ca.lorsazo.customer.cart.concrete.view.CartButtonViewModel
import ca.lorsazo.customer.cart.concrete.view.ICartButtonViewModel
import ca.lorsazo.customer.network.utils.NullableEnumMoshiConverter
import com.squareup.moshi.Moshi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Mutates the builder it receives and returns nothing, so it must run before the builder's build()
 * call. Moshi consults adapters added this way in insertion order, ahead of its built-in ones.
 */
public val cartAdapters: (Moshi.Builder) -> kotlin.Unit = { moshiBuilder ->
  moshiBuilder.add(CartItemJsonAdapter)
  moshiBuilder.add(CartItemOptionJsonAdapter)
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
  moshiBuilder.add(BannerTypeJson::class.java, NullableEnumMoshiConverter.create(BannerTypeJson::class.java, BannerTypeJson.UNKNOWN))
}

/**
 * Holds the shared state handler and the two repositories, each created once per Koin container on
 * first request.
 */
private val dataModule: org.koin.core.module.Module = module {
  // ICurrentPartnerProvider has no definition in these modules, so a module that supplies it must
  // be loaded into the same container, or this get throws on first resolution.
  single<ICartStateHandler>() { 
    CartStateHandler(get<ICurrentPartnerProvider>())
  }
  single<ILegacyCartRepository>() { 
    // The qualifier string must equal the one the Retrofit definition was registered under; a
    // mismatch fails resolution rather than falling back to an unqualified Retrofit.
    val cartRetrofitEndPoint = get<Retrofit>(named("4d0f62cb-9ff1-4a9f-a7e1-d8f5214eceb0"))
    // The Retrofit create call builds the interface implementation once, and the repository then
    // keeps that single instance for its lifetime.
    LegacyCartRepository(cartRetrofitEndPoint.create(ILegacyCartNetwork::class.java))
  }
  // Uses a different qualified Retrofit from the legacy repository, so the two repositories can
  // point at separate base configurations.
  single<IBFFCartRepository>() { 
    val cartRetrofitEndPoint = get<Retrofit>(named("87DE8BCD-D782-496B-9CAD-3A0CE8F54EBD"))
    BFFCartRepository(cartRetrofitEndPoint.create(IBFFCartNetwork::class.java))
  }
}

/**
 * Singletons here are shared app-wide within the container, so any state they hold is visible to
 * every consumer.
 */
private val domainModule: org.koin.core.module.Module = module {
  // Registers the legacy manager under ICartManager, while the BFF manager is registered below
  // under its own interface, so callers choose the flavour by the type they request.
  single<ICartManager>() { 
    LegacyCartManager(
        get<ILegacyCartRepository>(),
        get<ICartStateHandler>(),
        get<ICartParametersProvider>(),
        get<ICurrentPartnerProvider>()
    )
  }
  single<IBFFCartManager>() { 
    BFFCartManager(
        get<IBFFCartRepository>(),
        get<ICartStateHandler>(),
        get<ICartParametersProvider>(),
        get<ICurrentPartnerProvider>()
    )
  }
  // Depends only on the shared state handler, so pop-up decisions follow whatever state either
  // manager writes there.
  single<ICartPopUpManager>() { 
    CartPopUpManager(cartStateHandler = get<ICartStateHandler>())
  }
  single<ICartWarningManager>() { 
    // The parameter named cartManager actually receives the shared ICartStateHandler, not either
    // manager.
    CartWarningManager(cartManager = get<ICartStateHandler>())
  }
  // Talks to the BFF repository directly, bypassing the manager and the state handler.
  single<IGetCartMenuItemUseCase>() { 
    GetCartMenuItemUseCase(cartRepository = get<IBFFCartRepository>())
  }
  single<ICartUpdateItemUseCase>() { 
    CartBFFUpdateItemUseCase(cartManager = get<IBFFCartManager>())
  }
  single<ICartBFFCreateUseCase>() { 
    CartBFFCreateUseCase(cartManager = get<IBFFCartManager>())
  }
}

/**
 * Koin's viewModel definition ties each instance to the requesting screen's ViewModel lifecycle
 * instead of the container.
 */
private val viewModule: org.koin.core.module.Module = module {
  viewModel<ICartButtonViewModel>() { 
    CartButtonViewModel(get<ICartStateHandler>())
  }
}

/**
 * Unlike the domain module, each definition here is a factory, so every get produces a fresh use
 * case. Each use case still wraps the singleton manager or repository, so no extra state is
 * duplicated.
 */
public val useCasesModule: org.koin.core.module.Module = module {
  factory<ICartBFFCreateUseCase>() { 
    CartBFFCreateUseCase(cartManager = get<IBFFCartManager>())
  }
  factory<ICartBFFAddItemToCartUseCase>() { 
    CartBFFAddItemToCartUseCase(cartManager = get<IBFFCartManager>())
  }
  factory<IGetCartMenuItemUseCase>() { 
    GetCartMenuItemUseCase(cartRepository = get<IBFFCartRepository>())
  }
  factory<ICartUpdateItemUseCase>() { 
    CartBFFUpdateItemUseCase(cartManager = get<IBFFCartManager>())
  }
  // Needs the BFF manager, so resolving it also creates the BFF repository and the shared state
  // handler if they do not exist yet.
  factory<ICheckCartWipeRequiredUseCase>() { 
    CheckCartWipeRequiredUseCase(cartManager = get<IBFFCartManager>())
  }
}

/**
 * The only public module entry point besides useCasesModule; starting Koin with it loads all four
 * modules in the listed order.
 */
public val cartModule: org.koin.core.module.Module = module {
  includes(
      dataModule,
      domainModule,
      viewModule,
      useCasesModule
  )
}
