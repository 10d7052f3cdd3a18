/*
 * Wires the groceries menu feature into Koin and lists the Moshi adapters its JSON models use. The
 * data module builds one repository from a Retrofit service picked by a named qualifier. The
 * domain module builds use cases on that repository and bundles five of them into one aggregate.
 * The view module builds view models from that aggregate plus collaborators resolved from the
 * container. The public groceriesModule pulls in the three internal modules and the cart module,
 * while the adapter lambda is applied on its own to a Moshi.Builder.
 */
package ca.lorsazo.customer.menu.groceries.concrete.di

import ca.lorsazo.customer.cart.sharedui.di.cartModule
import ca.lorsazo.customer.menu.groceries.api.domain.model.category.CategoryJsonAdapter
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.AvailabilityReason
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.BannerType
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.ProductCartDetailsAdapter
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.ProductImageUrlAdapter
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.ProductJsonAdapter
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.ProductMenuV1OptionInfoJsonAdapter
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetMenuInformationHeaderUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerCategoriesUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerCategoryProductsUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerCategorySubCategoriesUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerDialogInformationUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesUseCases
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.AdditionalInformationTextAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.AvailabilityJsonAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.BannerJsonAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.DeliveryFeesJsonAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.DisclaimerJsonAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.DisclaimerModalJsonAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.EstimatedDeliveryTimeJsonAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.FeeJsonAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.MenuDisclaimerJsonAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.MenuInformationHeaderJsonAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.ScoreJsonAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.network.IGroceriesNetwork
import ca.lorsazo.customer.menu.groceries.concrete.data.repository.GroceriesRepository
import ca.lorsazo.customer.menu.groceries.concrete.domain.repository.IGroceriesRepository
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GetMenuInformationHeaderUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GetPartnerCategoriesUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GetPartnerCategoryProductsUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GetPartnerCategorySubCategoriesUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GetPartnerDialogInformationUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GroceriesUseCases
import ca.lorsazo.customer.menu.groceries.concrete.ui.GroceriesMenuViewModel
import ca.lorsazo.customer.menu.groceries.concrete.ui.GroceriesViewModelArgs
import ca.lorsazo.customer.menu.groceries.concrete.ui.IGroceriesMenuViewModel
import ca.lorsazo.customer.menu.groceries.concrete.view.IViewAllCategoriesViewModel
import ca.lorsazo.customer.menu.groceries.concrete.view.ViewAllCategoriesViewModel
import ca.lorsazo.customer.menu.groceries.concrete.view.quickadd.IQuickAddLock
import ca.lorsazo.customer.menu.groceries.concrete.view.quickadd.IQuickAddViewModel
import ca.lorsazo.customer.menu.groceries.concrete.view.quickadd.QuickAddLock
import ca.lorsazo.customer.menu.groceries.concrete.view.quickadd.QuickAddViewModel
import ca.lorsazo.customer.network.utils.NullableEnumMoshiConverter
import com.squareup.moshi.Moshi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Receiver lambda run against a Moshi.Builder. Moshi consults its factories in the order they were
 * added, so for any type that several entries could handle, the earlier registration here wins.
 */
val groceriesAdapters: Moshi.Builder.() -> Unit = {
    add(MenuInformationHeaderJsonAdapter)
    add(AdditionalInformationTextAdapter)
    add(ScoreJsonAdapter)
    add(EstimatedDeliveryTimeJsonAdapter)
    add(DeliveryFeesJsonAdapter)
    add(FeeJsonAdapter)
    add(AvailabilityJsonAdapter)
    add(
        AvailabilityReason::class.java,
        NullableEnumMoshiConverter.create(AvailabilityReason::class.java),
    )
    add(BannerJsonAdapter)
    add(
        BannerType::class.java,
        NullableEnumMoshiConverter.create(BannerType::class.java),
    )
    add(DisclaimerJsonAdapter)
    add(DisclaimerModalJsonAdapter)
    add(MenuDisclaimerJsonAdapter)
    add(CategoryJsonAdapter)
    add(ProductJsonAdapter)
    add(ProductImageUrlAdapter)
    add(ProductCartDetailsAdapter)
    add(ProductMenuV1OptionInfoJsonAdapter)
}

/**
 * single creates the repository once per Koin container, on first request, and hands that same
 * instance to every use case below.
 */
internal val dataModule = module {
    single<IGroceriesRepository> {
        // The qualifier selects one particular Retrofit instance. If nothing is registered under
        // that name, Koin throws when the repository is first resolved, not when the module loads.
        val groceriesNetworkRetrofit = get<Retrofit>(named("C94C2F75-4ABA-4D13-B50C-F5F516F75637"))
        // Retrofit.create returns a proxy that implements the network interface using this
        // Retrofit's base URL and converters.
        val network = groceriesNetworkRetrofit.create(IGroceriesNetwork::class.java)
        GroceriesRepository(network = network)
    }
}

/**
 * Use cases are factories, so each get yields a new object. They all wrap the single repository,
 * so they share its state.
 */
internal val domainModule = module {
    factory<IGetPartnerCategoriesUseCase> {
        GetPartnerCategoriesUseCase(
            repository = get(),
        )
    }
    factory<IGetPartnerCategorySubCategoriesUseCase> {
        GetPartnerCategorySubCategoriesUseCase(
            repository = get(),
        )
    }
    factory<IGetPartnerCategoryProductsUseCase> {
        GetPartnerCategoryProductsUseCase(
            repository = get(),
        )
    }
    factory<IGetMenuInformationHeaderUseCase> {
        GetMenuInformationHeaderUseCase(
            groceriesRepository = get(),
        )
    }
    factory<IGetPartnerDialogInformationUseCase> {
        GetPartnerDialogInformationUseCase(
            groceriesRepository = get(),
        )
    }
    // Each get here resolves a fresh factory use case, except the buttons-enabled one, which is a
    // single and therefore the same object across every aggregate.
    factory<IGroceriesUseCases> {
        GroceriesUseCases(
            getMenuInformationHeaderUseCase = get(),
            getPartnerCategorySubCategoryUseCase = get(),
            getPartnerCategoryProductsUseCase = get(),
            getPartnerCategoriesUseCase = get(),
            groceriesButtonsEnabledUseCase = get()
        )
    }
    // As a single, one instance is shared by every GroceriesUseCases built from this container.
    single<IGroceriesButtonsEnabledUseCase> {
        GroceriesButtonsEnabledUseCase()
    }
    // A single lock: every QuickAddViewModel built here receives the same QuickAddLock instance,
    // so locking in one is seen by the others.
    single<IQuickAddLock> { QuickAddLock() }
}

/**
 * View models are factories, so each request yields a separate instance.
 */
internal val viewModule = module {
    factory<IViewAllCategoriesViewModel> {
        ViewAllCategoriesViewModel()
    }
    // The destructured parameter means callers must pass GroceriesViewModelArgs via parametersOf.
    // Without it, resolution fails when Koin reads the first parameter. All other constructor
    // arguments come from the container by type.
    factory<IGroceriesMenuViewModel> { (args: GroceriesViewModelArgs) ->
        GroceriesMenuViewModel(
            groceriesUseCases = get(),
            currentPartnerProvider = get(),
            rfoModalParametersProvider = get(),
            favouritesRepository = get(),
            customerQueryInformationProvider = get(),
            garsatiaDeviceIdProvider = get(),
            cartManager = get(),
            args = args,
            shouldShowAgeGateModal = get(),
            partnerPromotionAnalyticsDelegate = get(),
            cartStateHandler = get(),
            groceriesFeatureFlags = get(),
        )
    }
    // Each request gives a new view model, but all of them share the singleton lock from the
    // domain module.
    factory<IQuickAddViewModel> {
        QuickAddViewModel(
            cartManager = get(),
            restaurantProvider = get(),
            quickAddButtonEnabledUseCase = get(),
            lock = get(),
        )
    }
}

/**
 * includes loads the listed modules alongside this one. Koin resolves bindings lazily at get time,
 * so the order of the list does not affect which definitions can see each other.
 */
public val groceriesModule = module {
    includes(
        dataModule,
        domainModule,
        viewModule,
        cartModule,
    )
}
