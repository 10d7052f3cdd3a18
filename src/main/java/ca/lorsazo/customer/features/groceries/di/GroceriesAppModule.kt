/*
 * Wires the groceries menu feature into Koin and supplies the Moshi JSON adapters for its network
 * models. Five modules split the graph by layer: a repository built from a qualified Retrofit
 * instance feeds the use cases, and the use cases are bundled into one object for the menu view
 * model. Providers and delegates supply partner, device, analytics and navigation services.
 * Loading groceriesAppModule alone registers all five modules, while groceriesAdapters is a
 * separate function applied to a Moshi.Builder and is not part of any Koin module.
 */
package ca.lorsazo.customer.features.groceries.di

import androidx.appcompat.app.AppCompatActivity
import ca.lorsazo.customer.features.groceries.delegate.CustomerQueryInformationProvider
import ca.lorsazo.customer.features.groceries.delegate.GroceriesAnalyticsDelegate
import ca.lorsazo.customer.features.groceries.delegate.GroceriesFeatureFlags
import ca.lorsazo.customer.features.groceries.delegate.GroceriesOrderManagerDelegate
import ca.lorsazo.customer.features.groceries.delegate.GarsatiaDeviceIdProvider
import ca.lorsazo.customer.features.groceries.delegate.PartnerPromotionAnalytics
import ca.lorsazo.customer.features.groceries.navigation.GroceriesMenuNavigator
import ca.lorsazo.customer.features.groceries.provider.RfoModalParametersProvider
import ca.lorsazo.customer.features.variableservicefee.domain.provider.VariableServiceFeeProvider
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
import ca.lorsazo.customer.menu.groceries.concrete.analytics.IGroceriesAnalyticsDelegate
import ca.lorsazo.customer.menu.groceries.concrete.analytics.IPartnerPromotionAnalyticsDelegate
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
import ca.lorsazo.customer.menu.groceries.concrete.data.remoteconfig.IGroceriesFeatureFlags
import ca.lorsazo.customer.menu.groceries.concrete.data.repository.GroceriesRepository
import ca.lorsazo.customer.menu.groceries.concrete.domain.repository.IGroceriesRepository
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GetMenuInformationHeaderUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GetPartnerCategoriesUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GetPartnerCategoryProductsUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GetPartnerCategorySubCategoriesUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GetPartnerDialogInformationUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.usecase.GroceriesUseCases
import ca.lorsazo.customer.menu.groceries.concrete.navigation.IGroceriesMenuNavigator
import ca.lorsazo.customer.menu.groceries.concrete.orderManager.IGroceriesOrderManagerDelegate
import ca.lorsazo.customer.menu.groceries.concrete.provider.ICustomerQueryInformationProvider
import ca.lorsazo.customer.menu.groceries.concrete.provider.IGarsatiaDeviceIdProvider
import ca.lorsazo.customer.menu.groceries.concrete.provider.IRfoModalParametersProvider
import ca.lorsazo.customer.menu.groceries.concrete.provider.IVariableServiceFeeProvider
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Factory definitions build a new instance on every resolution. The repository is a single, so
 * every use case resolved below shares one repository and one network proxy.
 */
private val dataModule = module {
    factory<IGroceriesOrderManagerDelegate> {
        GroceriesOrderManagerDelegate(orderManager = get())
    }
    single<IGroceriesRepository> {
        // Retrofit.create builds a proxy implementing IGroceriesNetwork. Koin matches qualifiers
        // by exact name, so resolution fails at runtime unless a Retrofit is registered under this
        // same qualifier string.
        val groceriesNetwork = get<Retrofit>(named("C94C2F75-4ABA-4D13-B50C-F5F516F75637")).create(IGroceriesNetwork::class.java)
        GroceriesRepository(groceriesNetwork)
    }
}

/**
 * All use cases here are factories, so each injection gets a fresh object wrapping the shared
 * repository.
 */
private val domainModule = module {
    factory<IGetPartnerCategoriesUseCase> { GetPartnerCategoriesUseCase(repository = get()) }
    factory<IGetPartnerCategorySubCategoriesUseCase> { GetPartnerCategorySubCategoriesUseCase(repository = get()) }
    factory<IGetPartnerCategoryProductsUseCase> { GetPartnerCategoryProductsUseCase(repository = get()) }
    factory<IGetMenuInformationHeaderUseCase> { GetMenuInformationHeaderUseCase(groceriesRepository = get()) }
    factory<IGetPartnerDialogInformationUseCase> { GetPartnerDialogInformationUseCase(groceriesRepository = get()) }
    // Bundles five use cases into one dependency. The four repository-backed ones are created
    // fresh for each bundle, but the buttons-enabled one is a single, so every bundle holds the
    // same instance.
    factory<IGroceriesUseCases> {
        GroceriesUseCases(
            getMenuInformationHeaderUseCase = get(),
            getPartnerCategorySubCategoryUseCase = get(),
            getPartnerCategoryProductsUseCase = get(),
            getPartnerCategoriesUseCase = get(),
            groceriesButtonsEnabledUseCase = get()
        )
    }
    // Has no constructor dependencies, and being a single, one instance serves every consumer that
    // resolves IGroceriesButtonsEnabledUseCase.
    single<IGroceriesButtonsEnabledUseCase> {
        GroceriesButtonsEnabledUseCase()
    }
    // As a single, one QuickAddLock is handed to every QuickAddViewModel through lock = get(), so
    // all quick-add view models share the same lock object.
    single<IQuickAddLock> {
        QuickAddLock()
    }
}

/**
 * Koin's viewModel definitions create instances through the Android ViewModel machinery, so each
 * instance is retained per ViewModelStoreOwner rather than rebuilt on every injection.
 */
private val viewModule = module {
    viewModel<IViewAllCategoriesViewModel> {
        ViewAllCategoriesViewModel()
    }
    // The destructured args is the first value passed with parametersOf at the injection site;
    // creation fails if it is omitted. Every other argument is resolved from the Koin graph by its
    // parameter type.
    viewModel<IGroceriesMenuViewModel> { (args: GroceriesViewModelArgs) ->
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
            groceriesFeatureFlags = get()
        )
    }
    // Each argument is resolved from the graph by type; lock receives the shared single defined in
    // domainModule.
    viewModel<IQuickAddViewModel> {
        QuickAddViewModel(
            cartManager = get(),
            restaurantProvider = get(),
            quickAddButtonEnabledUseCase = get(),
            lock = get()
        )
    }
}

/**
 * Every provider is a factory, so each injection builds a new wrapper around its resolved
 * dependency.
 */
val provider = module {
    // Depends on both address preferences and the order manager, so both must be resolvable
    // wherever this provider is injected.
    factory<ICustomerQueryInformationProvider> { CustomerQueryInformationProvider(addressPreferences = get(), orderManager = get()) }
    factory<IVariableServiceFeeProvider> { VariableServiceFeeProvider(getVariableServiceFeeUseCase = get()) }
    factory<IGroceriesFeatureFlags> { GroceriesFeatureFlags(commonService = get()) }
    factory<IRfoModalParametersProvider> {
        RfoModalParametersProvider(rfoAndroidService = get())
    }
    factory<IGarsatiaDeviceIdProvider> {
        GarsatiaDeviceIdProvider()
    }
}

val delegate = module {

    // The activity must be supplied as a parameter at resolution. Because this is a factory, each
    // call builds a new navigator that holds a reference to that specific activity.
    factory<IGroceriesMenuNavigator> { (activity: AppCompatActivity) ->
        GroceriesMenuNavigator(activity = activity, orderManagerCartBridge = get())
    }
    factory<IGroceriesAnalyticsDelegate> {
        GroceriesAnalyticsDelegate(analytics = get())
    }

    // Resolves skipAnalytics by its parameter type from the graph; a new delegate is built per
    // injection.
    factory<IPartnerPromotionAnalyticsDelegate> { PartnerPromotionAnalytics(skipAnalytics = get()) }
}

/**
 * This is a plain function rather than a Koin module: the caller passes its Moshi.Builder, and
 * this registers the groceries adapters on it before build. Moshi consults adapters added through
 * the builder in insertion order, ahead of its built-in ones, so these take precedence for the
 * types they cover.
 */
val groceriesAdapters: (Moshi.Builder) -> Unit = { moshiBuilder ->
    with(moshiBuilder) {
        add(MenuInformationHeaderJsonAdapter)
        add(AdditionalInformationTextAdapter)
        add(ScoreJsonAdapter)
        add(EstimatedDeliveryTimeJsonAdapter)
        add(DeliveryFeesJsonAdapter)
        add(FeeJsonAdapter)
        add(AvailabilityJsonAdapter)
        // Binds the enum by exact type to a JsonAdapter from NullableEnumMoshiConverter, which
        // replaces Moshi's standard enum adapter for AvailabilityReason. BannerType is handled the
        // same way below.
        add(AvailabilityReason::class.java, NullableEnumMoshiConverter.create(AvailabilityReason::class.java))
        add(BannerJsonAdapter)
        add(BannerType::class.java, NullableEnumMoshiConverter.create(BannerType::class.java))
        add(DisclaimerJsonAdapter)
        add(DisclaimerModalJsonAdapter)
        add(MenuDisclaimerJsonAdapter)
        add(CategoryJsonAdapter)
        add(ProductJsonAdapter)
        add(ProductImageUrlAdapter)
        add(ProductCartDetailsAdapter)
        add(ProductMenuV1OptionInfoJsonAdapter)
    }
}

/**
 * includes loads the listed modules together with this one. Leaving any out would make definitions
 * such as IGroceriesUseCases unresolvable for the view models that request them, and the failure
 * would surface only at injection time.
 */
val groceriesAppModule = module {
    includes(
        dataModule,
        domainModule,
        viewModule,
        delegate,
        provider
    )
}
