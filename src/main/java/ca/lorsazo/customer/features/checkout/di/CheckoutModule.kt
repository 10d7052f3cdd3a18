/*
 * Registers the checkout feature's dependencies with Koin, split into a data module of
 * repositories, services and helpers and a view-model module whose view models receive them by
 * type. Single entries are built once on first request and then shared, while factory entries
 * build a new object on every resolution. Most constructor arguments are positional get() calls
 * resolved by type, with named qualifiers choosing among several bindings of one type.
 */
package ca.lorsazo.customer.features.checkout.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.checkout.bridge.AuthenticationPaymentManagerBridge
import ca.lorsazo.customer.features.checkout.bridge.IAuthenticationPaymentManagerBridge
import ca.lorsazo.customer.features.checkout.data.CheckoutDetailsService
import ca.lorsazo.customer.features.checkout.data.CheckoutDetailsServiceImpl
import ca.lorsazo.customer.features.checkout.data.CheckoutFormatter
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManagerImpl
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.features.checkout.data.freedeliverypass.network.ICheckoutFreePassNetwork
import ca.lorsazo.customer.features.checkout.data.freedeliverypass.repository.CheckoutFreePassRepository
import ca.lorsazo.customer.features.checkout.data.freedeliverypass.repository.ICheckoutFreePassRepository
import ca.lorsazo.customer.features.checkout.data.tip.configservice.CourierTipConfigurationService
import ca.lorsazo.customer.features.checkout.data.tip.configservice.ICourierTipConfigurationService
import ca.lorsazo.customer.features.checkout.data.tip.provider.CourierTipConfigurationProvider
import ca.lorsazo.customer.features.checkout.data.tip.provider.ICourierTipConfigurationProvider
import ca.lorsazo.customer.features.checkout.data.voucher.IVoucherHelper
import ca.lorsazo.customer.features.checkout.data.voucher.VoucherHelper
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams
import ca.lorsazo.customer.features.checkout.ui.CheckoutViewModel
import ca.lorsazo.customer.features.checkout.ui.CheckoutViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.map.CheckoutMapViewModel
import ca.lorsazo.customer.features.checkout.ui.map.CheckoutMapViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderDetailViewModel
import ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderDetailViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderParamsViewModel
import ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderParamsViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.payment.CreditCardViewModel
import ca.lorsazo.customer.features.checkout.ui.payment.CreditCardViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsViewModel
import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.tip.CheckoutTipViewModel
import ca.lorsazo.customer.features.checkout.ui.tip.CheckoutTipViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.voucher.CheckoutVoucherViewModel
import ca.lorsazo.customer.features.checkout.ui.voucher.CheckoutVoucherViewModelImpl
import io.reactivex.Scheduler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import org.koin.core.qualifier.named

internal val checkoutDataModule = module {
    single<ICheckoutFreePassRepository> {
        // The Retrofit instance is chosen by a named qualifier, so resolution fails if nothing is
        // registered under that exact name; create then builds the network implementation from the
        // interface's annotations.
        val retrofit: Retrofit = get(named("87DE8BCD-D782-496B-9CAD-3A0CE8F54EBD"))
        val network = retrofit.create(ICheckoutFreePassNetwork::class.java)
        CheckoutFreePassRepository(api = network)
    }
    // Positional get() calls follow the constructor's parameter order, so reordering those
    // parameters means reordering these; the two qualified arguments take the instances named
    // applicationDisposable and IO rather than unqualified bindings.
    single<CheckoutDetailsService> { CheckoutDetailsServiceImpl(get(), get(Names.applicationDisposable), get(), get(), get(), get(), get(Names.IO)) }
    // Same two qualifiers as the details service but in different positions, matching this
    // constructor's own order.
    single<CheckoutPaymentManager> { CheckoutPaymentManagerImpl(get(Names.applicationDisposable), get(), get(), get(), get(Names.IO), get()) }
    single<ICheckoutFormatter> { CheckoutFormatter(currencyFormatter = get()) }
    factory<IAuthenticationPaymentManagerBridge> { AuthenticationPaymentManagerBridge(get()) }
    // VoucherHelper takes no dependencies; as a factory, each injection gets its own instance.
    factory<IVoucherHelper> { VoucherHelper() }
    factory<ICourierTipConfigurationService> { CourierTipConfigurationService(commonService = get(), jsonParser = get(named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D"))) }
    factory<ICourierTipConfigurationProvider> {
        // Both this and the configuration service are factories, so each resolution of the
        // provider creates a new service and calls fetchCourierTipConfigurationProvider again
        // before the constructor runs.
        CourierTipConfigurationProvider(config = get<ICourierTipConfigurationService>().fetchCourierTipConfigurationProvider(), get())
    }
}

internal val checkoutViewModelModule = module {
    // viewModel definitions are tied to the requesting owner's ViewModelStore, so the same
    // instance survives configuration changes instead of being rebuilt.
    viewModel<CreditCardViewModel> { CreditCardViewModelImpl(get(), get(), get(), get(Names.androidMain), get()) }
    // The parameter is destructured from values passed at the injection site, so callers must
    // supply a CheckoutParams, for example via parametersOf, or resolution fails; it is the
    // nineteenth positional argument, after eighteen type-resolved ones.
    viewModel<CheckoutViewModel> { (params: CheckoutParams) ->
        CheckoutViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            params,
            get(),
            authenticateChatUserUseCase = get(),
            getSkipPayEmployeeAccountStatusUseCase = get(),
            giftCardRemoteConfigDataProvider = get(),
            scheduler = get<Scheduler>(Names.androidMain),
            cardsRepository = get(),
            useCase = get(),
            partnersOffersRemoteConfig = get(),
        )
    }
    // Here and below, the scheduler is passed by name from the Names.androidMain binding, so it
    // does not depend on the order of the positional arguments before it.
    viewModel<CheckoutVoucherViewModel> { CheckoutVoucherViewModelImpl(get(), get(), get(), get(), get(), scheduler = get(Names.androidMain)) }
    viewModel<CheckoutTipViewModel> { CheckoutTipViewModelImpl(get(), get(), get(), scheduler = get(Names.androidMain)) }
    viewModel<CheckoutOrderDetailViewModel> { CheckoutOrderDetailViewModelImpl(get(), get(), get(), get(), scheduler = get(Names.androidMain)) }
    viewModel<CheckoutOrderParamsViewModel> { CheckoutOrderParamsViewModelImpl(get(), get(), get(), get(), get(), scheduler = get(Names.androidMain)) }

    viewModel<CheckoutMapViewModel> { CheckoutMapViewModelImpl(get(), get(), get(), get(), get(), get(), scheduler = get(Names.androidMain)) }
    viewModel<CheckoutRewardsViewModel> {
        CheckoutRewardsViewModelImpl(get(), get(), get(), get(), get(), get(), get(), get(), scheduler = get(Names.androidMain))
    }
}

/**
 * Only this module is public; loading it registers both internal modules, so the data bindings the
 * view models resolve are present.
 */
val checkoutModule = module {
    includes(checkoutDataModule, checkoutViewModelModule)
}
