/*
 * Wires the payment feature into Koin and supplies the Moshi adapters for payment JSON. A data
 * module holds a Stripe client, a payment logger and two network clients built from the same set
 * of dependencies. It also holds a PaymentService that wraps both of those clients. A view-model
 * module builds the checkout, saved-card, card-entry and payment-completion screens from those
 * services and other shared definitions. paymentModule is the single entry point that loads both.
 */
package ca.lorsazo.customer.features.payment.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.checkout.data.PaymentService
import ca.lorsazo.customer.features.checkout.data.PaymentServiceImpl
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentDetailsViewModel
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentDetailsViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterViewModel
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.payment.CreditCardViewModel
import ca.lorsazo.customer.features.checkout.ui.payment.CreditCardViewModelImpl
import ca.lorsazo.customer.features.payment.IPaymentLogger
import ca.lorsazo.customer.features.payment.PaymentLogger
import ca.lorsazo.customer.features.payment.data.GatewayPayment
import ca.lorsazo.customer.features.payment.data.GatewayPaymentImpl
import ca.lorsazo.customer.features.payment.data.PaymentSecureNetwork
import ca.lorsazo.customer.features.payment.data.PaymentSecureNetworkImpl
import ca.lorsazo.customer.features.payment.ui.PaymentCompletionViewModel
import ca.lorsazo.customer.features.payment.ui.PaymentCompletionViewModelImpl
import ca.lorsazo.customer.features.profile.ui.savedcards.SavedCreditCardsViewModel
import ca.lorsazo.customer.features.profile.ui.savedcards.SavedCreditCardsViewModelImpl
import ca.lorsazo.customer.payment.data.model.adapters.AcceptedPaymentTypesJsonAdapter
import ca.lorsazo.customer.payment.data.model.adapters.AssuranceDetailsJsonAdapter
import ca.lorsazo.customer.payment.data.model.adapters.CardInfoJsonAdapter
import ca.lorsazo.customer.payment.data.model.adapters.CreditCardJsonAdapter
import ca.lorsazo.customer.payment.data.model.adapters.CustomerPaymentMetadataJsonAdapter
import ca.lorsazo.customer.payment.data.model.adapters.PaymentCustomerDeliveryAddressJsonAdapter
import ca.lorsazo.customer.payment.data.model.adapters.PaymentCustomerInfoJsonAdapter
import ca.lorsazo.customer.payment.data.model.adapters.PaymentDataJsonAdapter
import ca.lorsazo.customer.payment.data.model.adapters.PaymentMethodJsonAdapter
import ca.lorsazo.customer.payment.data.model.adapters.TokenizationDataJsonAdapter
import ca.lorsazo.customer.payment.data.model.adapters.TransactionInformationAdapter
import com.squareup.moshi.Moshi
import com.stripe.android.Stripe
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A function value meant to be applied to a Moshi.Builder before build() is called; adapters added
 * after build() do not reach the built Moshi. Moshi checks adapters in the order they were added,
 * so the first adapter that matches a type is the one used.
 */
val paymentAdapters: (Moshi.Builder) -> Unit = { moshiBuilder ->
    moshiBuilder.add(AcceptedPaymentTypesJsonAdapter)
    moshiBuilder.add(AssuranceDetailsJsonAdapter)
    moshiBuilder.add(CardInfoJsonAdapter)
    moshiBuilder.add(CreditCardJsonAdapter)
    moshiBuilder.add(CustomerPaymentMetadataJsonAdapter)
    moshiBuilder.add(PaymentCustomerDeliveryAddressJsonAdapter)
    moshiBuilder.add(PaymentCustomerInfoJsonAdapter)
    moshiBuilder.add(PaymentDataJsonAdapter)
    moshiBuilder.add(PaymentMethodJsonAdapter)
    moshiBuilder.add(TokenizationDataJsonAdapter)
    moshiBuilder.add(TransactionInformationAdapter)
}

/**
 * Kept private so that it is loaded only through paymentModule's includes.
 */
private val paymentDataModule = module {
    // Stripe takes an Android Context and a publishable key; get() resolves the context. As a
    // single, one client is created lazily and shared.
    single {
        Stripe(get(), "pk_live_PLACEHOLDER")
    }

    // A factory, so each get<IPaymentLogger>() builds a new PaymentLogger instead of reusing one.
    factory<IPaymentLogger> {
        PaymentLogger(
            remoteConfig = get(),
            logger = get(),
        )
    }

    // The jsonParser and httpLoggingInterceptor arguments need definitions registered under
    // exactly these named qualifiers; if one is missing, Koin throws when this single is first
    // resolved.
    single<GatewayPayment> {
        GatewayPaymentImpl(
            clientBuilder = get(),
            jsonParser = get(named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D")),
            config = get(),
            preferences = get(),
            maintenanceInterceptor = get(),
            unauthorizedInterceptor = get(),
            httpLoggingInterceptor = get(named("LoggingInterceptor")),
            scheduler = get(Names.IO),
        )
    }

    // Built from the same dependencies and qualifiers as GatewayPayment, so both clients share one
    // parser, one set of interceptors and one IO scheduler.
    single<PaymentSecureNetwork> {
        PaymentSecureNetworkImpl(
            clientBuilder = get(),
            jsonParser = get(named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D")),
            config = get(),
            preferences = get(),
            maintenanceInterceptor = get(),
            unauthorizedInterceptor = get(),
            httpLoggingInterceptor = get(named("LoggingInterceptor")),
            scheduler = get(Names.IO),
        )
    }

    // Both arguments resolve to the singletons above, so the service works on the same instances
    // that any other consumer of those interfaces gets.
    single<PaymentService> {
        PaymentServiceImpl(
            gatewayPayment = get(),
            paymentSecure = get(),
        )
    }
}

/**
 * Each viewModel definition is scoped to the requesting owner, and each one observes on the
 * scheduler qualified by Names.androidMain.
 */
private val paymentViewModelModule = module {
    // parameters.component1() reads the first value passed with parametersOf; if the caller passes
    // none, resolution fails.
    viewModel<CheckoutPaymentViewModel> { parameters ->
        CheckoutPaymentViewModelImpl(
            resources = get(),
            formatter = get(),
            currencyFormatter = get(),
            orderManager = get(),
            authenticationService = get(),
            checkoutPaymentManager = get(),
            checkoutDetailsService = get(),
            rewardsService = get(),
            validator = get(),
            params = parameters.component1(),
            androidMainScheduler = get(Names.androidMain),
        )
    }
    // Like the checkout view model, this needs one injected parameter from the caller.
    viewModel<SavedCreditCardsViewModel> { parameters ->
        SavedCreditCardsViewModelImpl(
            authentication = get(),
            resources = get(),
            scheduler = get(Names.androidMain),
            formatter = get(),
            currencyFormatter = get(),
            params = parameters.component1(),
        )
    }
    // Takes no caller parameters; handle is resolved through get() like the other arguments.
    viewModel<CreditCardViewModel> {
        CreditCardViewModelImpl(
            resources = get(),
            formatter = get(),
            validator = get(),
            scheduler = get(Names.androidMain),
            handle = get(),
        )
    }
    viewModel<CheckoutPaymentDetailsViewModel> {
        CheckoutPaymentDetailsViewModelImpl(
            resources = get(),
            formatter = get(),
            checkoutDetails = get(),
            taxInformationUseCase = get(),
            scheduler = get(Names.androidMain),
            getVariableServiceFeeUseCase = get(),
        )
    }
    // Gets paymentNetwork from the container, together with a fresh IPaymentLogger from the
    // factory above, and needs one caller parameter.
    viewModel<PaymentCompletionViewModel> { parameters ->
        PaymentCompletionViewModelImpl(
            paymentNetwork = get(),
            parameters = parameters.component1(),
            orderManager = get(),
            resources = get(),
            authentication = get(),
            skipAnalytics = get(),
            preferences = get(),
            brazeManager = get(),
            marketingTilesManager = get(),
            iPaymentLogger = get(),
            scheduler = get(Names.androidMain),
        )
    }
    viewModel<CheckoutPaymentFooterViewModel> {
        CheckoutPaymentFooterViewModelImpl(
            authentication = get(),
            checkoutDetails = get(),
            paymentManager = get(),
            currencyFormatter = get(),
            formatter = get(),
            resources = get(),
            scheduler = get(Names.androidMain),
            cardsRepository = get(),
        )
    }
}

/**
 * The only public module in this file: loading it registers every definition in both private
 * modules.
 */
val paymentModule = module {
    includes(paymentDataModule, paymentViewModelModule)
}
