/*
 * Wires the authentication feature into the Koin dependency graph. A data module registers one
 * shared instance each of the authentication core, the Apple sign-in configuration and service,
 * phone verification, the social providers, reCAPTCHA and the authentication preferences. A
 * view-model module builds screen view models from those shared instances plus flags or arguments
 * the caller passes at creation time. Koin resolves definitions lazily, so their order inside a
 * module does not matter. Every type requested here but not declared here, such as SkipApi or the
 * named schedulers, must come from another module loaded into the same container, or resolution
 * fails when first requested.
 */
package ca.lorsazo.customer.features.authentication.di

import android.content.Context
import android.content.SharedPreferences
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.InvalidateChatCacheUseCase
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.address.provider.IAddressPreferencesProvider
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.AuthenticationImpl
import ca.lorsazo.customer.features.authentication.data.AppleConfiguration
import ca.lorsazo.customer.features.authentication.data.AppleConfigurationImpl
import ca.lorsazo.customer.features.authentication.data.Recaptcha
import ca.lorsazo.customer.features.authentication.data.RecaptchaImpl
import ca.lorsazo.customer.features.authentication.data.SignInWithAppleService
import ca.lorsazo.customer.features.authentication.data.SignInWithAppleServiceImpl
import ca.lorsazo.customer.features.authentication.data.SocialProviders
import ca.lorsazo.customer.features.authentication.data.SocialProvidersImpl
import ca.lorsazo.customer.features.authentication.data.preferences.AuthenticationPreferences
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.authentication.ui.apple.AppleSignInViewModel
import ca.lorsazo.customer.features.authentication.ui.apple.AppleSignInViewModelImpl
import ca.lorsazo.customer.features.authentication.ui.createaccount.CreateAccountViewModel
import ca.lorsazo.customer.features.authentication.ui.createaccount.CreateAccountViewModelImpl
import ca.lorsazo.customer.features.authentication.ui.forgotpassword.ForgotPasswordViewModel
import ca.lorsazo.customer.features.authentication.ui.forgotpassword.ForgotPasswordViewModelImpl
import ca.lorsazo.customer.features.authentication.ui.login.LoginViewModel
import ca.lorsazo.customer.features.authentication.ui.login.LoginViewModelImpl
import ca.lorsazo.customer.features.authentication.ui.signupemail.SignUpWithEmailViewModel
import ca.lorsazo.customer.features.authentication.ui.signupemail.SignUpWithEmailViewModelImpl
import ca.lorsazo.customer.features.authentication.ui.social.SocialCreateAccountViewModel
import ca.lorsazo.customer.features.authentication.ui.social.SocialCreateAccountViewModelImpl
import ca.lorsazo.customer.features.authentication.usecase.ISocialLoginUseCase
import ca.lorsazo.customer.features.authentication.usecase.SocialLoginUseCase
import ca.lorsazo.customer.features.checkout.bridge.IAuthenticationPaymentManagerBridge
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.permissions.notifications.data.Notifications
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.permissions.notifications.data.preferences.INotificationSharedPreferences
import ca.lorsazo.customer.features.pnv.data.PhoneVerificationService
import ca.lorsazo.customer.features.pnv.data.PhoneVerificationServiceImpl
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewArgs
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModel
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModelImpl
import ca.lorsazo.customer.features.profile.ui.social.SocialButtonsViewModel
import ca.lorsazo.customer.features.profile.ui.social.SocialButtonsViewModelImpl
import ca.lorsazo.customer.features.search.data.preferences.ISearchPreferences
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedInterceptor
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.rewardsold.rewards.onboarding.data.OnboardingRewardsNotificationService
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.preferences.Listener
import ca.lorsazo.customer.skippay.api.data.provider.ISkipPaySharedPreferenceProvider
import com.google.android.gms.safetynet.SafetyNetClient
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.time.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each single here creates its instance the first time it is requested and returns that same
 * instance afterwards, so every consumer shares one Authentication, one Recaptcha and so on.
 */
private val authenticationDataModule: Module = module {
    // The constructor arguments are positional, so their order must match AuthenticationImpl
    // exactly; the disposable and the scheduler are looked up by qualifier, so the
    // application-wide CompositeDisposable and the Android main-thread scheduler are injected, not
    // unnamed ones. Recaptcha and IAuthenticationPreferences are resolved from definitions further
    // down this module.
    single<Authentication> {
        AuthenticationImpl(
            get<CompositeDisposable>(Names.applicationDisposable),
            get<SkipApi>(),
            get<LegacyNetwork>(),
            get<GatewayCustomer>(),
            get<IAuthenticationPreferences>(),
            get<IAddressPreferences>(),
            get<Preferences>(),
            get<ISearchPreferences>(),
            get<OrderManager>(),
            get<Clock>(),
            get<Recaptcha>(),
            get<RemoteConfigService>(),
            get<IBrazeManager>(),
            get<Notifications>(),
            get<Permissions>(),
            get<Context>(),
            get<Analytics>(),
            get<OnboardingRewardsNotificationService>(),
            get<INotificationSharedPreferences>(),
            get<InvalidateChatCacheUseCase>(),
            get<IAuthenticationPaymentManagerBridge>(),
            get<UnauthorizedInterceptor>(),
            get<Scheduler>(Names.androidMain)
        )
    }
    // Built from a Context; SignInWithAppleService below depends on this instance.
    single<AppleConfiguration> {
        AppleConfigurationImpl(
            context = get<Context>()
        )
    }
    single<SignInWithAppleService> {
        SignInWithAppleServiceImpl(
            configuration = get<AppleConfiguration>()
        )
    }
    // Only needs the customer gateway; PhoneVerificationViewModel receives this shared instance.
    single<PhoneVerificationService> {
        PhoneVerificationServiceImpl(
            gateway = get<GatewayCustomer>()
        )
    }
    // Registered under the concrete class, not the interface, so the SocialProviders binding below
    // can point at it. It uses androidContext(), which throws unless a context was given to Koin
    // at startup.
    single<SocialProvidersImpl> {
        SocialProvidersImpl(
            resources = get<Resources>(),
            context = androidContext(),
            activityProvider = get<ActivityProvider>(),
            socialLoginUseCase = get<ISocialLoginUseCase>()
        )
    }
    // SafetyNetClient must be provided elsewhere; AuthenticationImpl is the consumer of this
    // Recaptcha within this module.
    single<Recaptcha> {
        RecaptchaImpl(
            safetyNetClient = get<SafetyNetClient>(),
            analytics = get<Analytics>()
        )
    }
    // Returns the existing SocialProvidersImpl singleton rather than constructing a new one, so
    // requests for SocialProviders and for SocialProvidersImpl both yield the same object.
    single<SocialProviders> {
        get<SocialProvidersImpl>()
    }
    // Has no dependencies; SocialProvidersImpl requests it, and lazy resolution allows it to be
    // declared after that consumer.
    single<ISocialLoginUseCase> {
        SocialLoginUseCase()
    }
    // Unlike AuthenticationImpl, this receives the IO scheduler, so its work is scheduled off the
    // main thread. The five arguments are positional and must match the constructor order.
    single<IAuthenticationPreferences> {
        AuthenticationPreferences(
            get<IAddressPreferencesProvider>(),
            get<SharedPreferences>(),
            get<Scheduler>(Names.IO),
            get<Listener>(),
            get<SkipApi>()
        )
    }
}

/**
 * viewModel definitions create a new instance per owning screen, with any values in the lambda's
 * parentheses passed by the caller at creation time. The Authentication, SocialProviders and other
 * dependencies they get are the shared singletons above.
 */
private val authenticationViewModule = module {
    // Takes no caller parameters; every dependency is resolved from the container, with the
    // main-thread scheduler selected by name.
    viewModel<CreateAccountViewModel> {
        CreateAccountViewModelImpl(
            scheduler = get<Scheduler>(Names.androidMain),
            skipPaySharedPreferenceProvider = get<ISkipPaySharedPreferenceProvider>(),
            queuedActions = get<QueuedActions>()
        )
    }
    // The single caller-supplied Boolean is named includePayloadBrand here but is forwarded as
    // startedForResult; the caller must supply exactly one Boolean parameter.
    viewModel<SocialButtonsViewModel> { (includePayloadBrand: Boolean) ->
        SocialButtonsViewModelImpl(
            authentication = get<Authentication>(),
            socialProviders = get<SocialProviders>(),
            scheduler = get<Scheduler>(Names.androidMain),
            startedForResult = includePayloadBrand
        )
    }
    // The caller must supply a PhoneVerificationViewArgs as the first parameter; a missing or
    // differently typed parameter fails at creation.
    viewModel<PhoneVerificationViewModel> { (args: PhoneVerificationViewArgs) ->
        PhoneVerificationViewModelImpl(
            viewArgs = args,
            resources = get<Resources>(),
            phoneVerificationService = get<PhoneVerificationService>(),
            scheduler = get<Scheduler>(Names.androidMain)
        )
    }
    // The one caller-supplied Boolean is forwarded unchanged as startedForResult.
    viewModel<SocialCreateAccountViewModel> { (startedForResult: Boolean) ->
        SocialCreateAccountViewModelImpl(
            resources = get<Resources>(),
            authentication = get<Authentication>(),
            scheduler = get<Scheduler>(Names.androidMain),
            startedForResult = startedForResult
        )
    }
    // Needs no caller parameters; it uses the shared SignInWithAppleService, which in turn carries
    // the single AppleConfiguration.
    viewModel<AppleSignInViewModel> {
        AppleSignInViewModelImpl(
            scheduler = get<Scheduler>(Names.androidMain),
            appleService = get<SignInWithAppleService>()
        )
    }
    // Both flags are destructured by position, so the caller must pass startedForResult first
    // and isFromCheckout second. Swapping them still type-checks but inverts the behaviour.
    viewModel<SignUpWithEmailViewModel> { (startedForResult: Boolean, isFromCheckout: Boolean) ->
        SignUpWithEmailViewModelImpl(
            resources = get<Resources>(),
            authentication = get<Authentication>(),
            scheduler = get<Scheduler>(Names.androidMain),
            startedForResult = startedForResult,
            isFromCheckout = isFromCheckout
        )
    }
    // The caller's Boolean, named payloadBrand here, becomes startedForResult. The other
    // collaborators, including the cookie consent use case, come from the container.
    viewModel<LoginViewModel> { (payloadBrand: Boolean) ->
        LoginViewModelImpl(
            resources = get<Resources>(),
            authentication = get<Authentication>(),
            scheduler = get<Scheduler>(Names.androidMain),
            startedForResult = payloadBrand,
            skipPaySharedPreferenceProvider = get<ISkipPaySharedPreferenceProvider>(),
            queuedActions = get<QueuedActions>(),
            cookieConsentPendingUseCase = get<ICookieConsentPendingUseCase>()
        )
    }
    // Receives IAuthenticationPreferences directly, in addition to Authentication, which holds the
    // same preferences singleton.
    viewModel<ForgotPasswordViewModel> {
        ForgotPasswordViewModelImpl(
            authentication = get<Authentication>(),
            scheduler = get<Scheduler>(Names.androidMain),
            resources = get<Resources>(),
            preferences = get<IAuthenticationPreferences>()
        )
    }
}

// Declared after the modules it includes so that they are initialized first.
val authenticationModule = module {
    // Only this module is public, so code outside this file loads the authentication data and view
    // definitions together through it.
    includes(authenticationDataModule, authenticationViewModule)
}
