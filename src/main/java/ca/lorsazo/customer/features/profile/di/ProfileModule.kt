/*
 * Declares the Koin dependency graph for the profile feature. A data module binds the user service
 * and the referral code helper. A view-model module builds each profile screen's view model from
 * bindings resolved by type or qualifier. Both modules are private and reach the app only through
 * profileModule, which includes them. Definitions are resolved when requested, not when the module
 * is declared, so a missing binding shows up as a Koin resolution error when that object is first
 * asked for.
 */
package ca.lorsazo.customer.features.profile.di

import ca.lorsazo.account.delete.data.usecase.IAccountDeleteUseCase
import ca.lorsazo.customer.components.profileicon.ProfileIconViewModel
import ca.lorsazo.customer.components.profileicon.ProfileIconViewModelImpl
import ca.lorsazo.customer.cookie.consent.api.data.remover.ICookieRemover
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.core_android.formatters.phone.IPhoneFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.AnimationService
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.url.IUrlResolver
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.SocialProviders
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import ca.lorsazo.customer.features.invite.ui.InviteFriendsViewModel
import ca.lorsazo.customer.features.invite.ui.InviteFriendsViewModelImpl
import ca.lorsazo.customer.features.profile.data.IReferralCodeHelper
import ca.lorsazo.customer.features.profile.data.ReferralCodeHelper
import ca.lorsazo.customer.features.profile.ui.ProfileViewModel
import ca.lorsazo.customer.features.profile.ui.ProfileViewModelImpl
import ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountParams
import ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountViewModel
import ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountViewModelImpl
import ca.lorsazo.customer.features.profile.ui.rewards.ProfileRewardsViewModel
import ca.lorsazo.customer.features.profile.ui.rewards.ProfileRewardsViewModelImpl
import ca.lorsazo.customer.features.profile.ui.social.SocialLinkAccountViewModel
import ca.lorsazo.customer.features.profile.ui.social.SocialLinkAccountViewModelImpl
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountViewModel
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountViewModelImpl
import ca.lorsazo.customer.features.skippay.network.ISkipPayHubRemoteConfigProvider
import ca.lorsazo.customer.notification.CustomerNotificationService
import ca.lorsazo.customer.partnersandoffers.api.data.IPartnersOffersRemoteConfigProvider
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.onboarding.data.OnboardingRewardsNotificationService
import ca.lorsazo.customer.services.user.UserService
import ca.lorsazo.customer.services.user.UserServiceImpl
import ca.lorsazo.customer.skippay.api.domain.usecase.GetSkipPayEmployeeAllowanceComponentStateUseCase

import io.reactivex.Scheduler

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Non-UI bindings. The module is private, so callers load profileModule instead of this one.
 */
private val profileDataModule = module {
    // single keeps one UserServiceImpl per Koin container. The cast makes the bound type
    // UserService, so lookups must ask for UserService; get<UserServiceImpl>() would not match
    // this definition. The authentication argument is resolved from the constructor parameter's
    // type.
    single {
        UserServiceImpl(authentication = get()) as UserService
    }
    // factory builds a new ReferralCodeHelper on every lookup, so users of IReferralCodeHelper
    // never share one instance.
    factory<IReferralCodeHelper> {
        ReferralCodeHelper()
    }
}

/**
 * Each viewModel definition is created through the Android ViewModel store. An instance therefore
 * lives as long as its owning activity or fragment and is reused for that owner across
 * configuration changes.
 */
private val profileViewModelModule = module {
    viewModel<ProfileViewModel> {
        // Untyped get() calls take their type from the constructor parameter, while explicit type
        // arguments pick a specific binding. For example, formatter resolves ICurrencyFormatter
        // here, whereas YourAccountViewModelImpl's formatter resolves Formatter. Every scheduler
        // in this module is the Scheduler registered under the Names.androidMain qualifier; an
        // unqualified get<Scheduler>() would look for a different definition.
        ProfileViewModelImpl(
            resources = get(),
            urlResolver = get(),
            formatter = get<ICurrencyFormatter>(),
            phoneFormatter = get<IPhoneFormatter>(),
            authentication = get(),
            preferences = get<IAuthenticationPreferences>(),
            rewardsService = get<RewardsService>(),
            remoteConfigService = get<RemoteConfigService>(),
            scheduler = get<Scheduler>(Names.androidMain),
            getSkipPayEmployeeAllowanceComponent = get<GetSkipPayEmployeeAllowanceComponentStateUseCase>(),
            skipPayHubRemoteConfigProvider = get<ISkipPayHubRemoteConfigProvider>()
        )
    }

    // The destructured lambda reads the first injection parameter as an
    // InviteFriendsFragment.Source and passes it through as source. The caller must supply it
    // through parametersOf; omitting it or passing another type fails when the view model is
    // created.
    viewModel<InviteFriendsViewModel> { (source: InviteFriendsFragment.Source) ->
        InviteFriendsViewModelImpl(
            currencyFormatter = get<ICurrencyFormatter>(),
            preferences = get<Preferences>(),
            authentication = get<Authentication>(),
            resources = get<Resources>(),
            urlResolver = get<IUrlResolver>(),
            scheduler = get<Scheduler>(Names.androidMain),
            source = source,
        )
    }

    viewModel<YourAccountViewModel> {
        YourAccountViewModelImpl(
            resources = get(),
            formatter = get<Formatter>(),
            preferences = get<Preferences>(),
            authentication = get<Authentication>(),
            socialProviders = get<SocialProviders>(),
            remoteConfigService = get<RemoteConfigService>(),
            scheduler = get<Scheduler>(Names.androidMain),
            cookieRemover = get<ICookieRemover>(),
            accountDeleteUseCase = get<IAccountDeleteUseCase>(),
            partnersOffersRemoteConfig = get<IPartnersOffersRemoteConfigProvider>(),
        )
    }

    // Requires an EditAccountParams injection parameter in first position and passes it straight
    // through as params. It is the only value taken from the call site.
    viewModel<EditAccountViewModel> { (params: EditAccountParams) ->
        EditAccountViewModelImpl(
            authentication = get<Authentication>(),
            resources = get(),
            remoteConfigService = get<RemoteConfigService>(),
            scheduler = get<Scheduler>(Names.androidMain),
            params = params,
        )
    }

    // This view model and ProfileIconViewModelImpl below resolve the same RewardsService and
    // OnboardingRewardsNotificationService bindings. Whether they share one instance depends on
    // how those types are bound.
    viewModel<ProfileRewardsViewModel> {
        ProfileRewardsViewModelImpl(
            resources = get<Resources>(),
            formatter = get<IRewardsFormatter>(),
            rewardsService = get<RewardsService>(),
            onboardingService = get<OnboardingRewardsNotificationService>(),
            animationService = get<AnimationService>(),
            customerNotificationService = get<CustomerNotificationService>(),
            currencyFormatter = get<ICurrencyFormatter>(),
            numberFormatter = get<INumberFormatter>(),
            scheduler = get<Scheduler>(Names.androidMain),
        )
    }

    viewModel<ProfileIconViewModel> {
        ProfileIconViewModelImpl(
            onboardingRewardsNotificationService = get<OnboardingRewardsNotificationService>(),
            rewardsService = get<RewardsService>(),
            preferences = get<IAuthenticationPreferences>(),
            cookieConsentPendingUseCase = get<ICookieConsentPendingUseCase>(),
            scheduler = get<Scheduler>(Names.androidMain),
        )
    }

    // Takes a Boolean injection parameter, named isFromSignIn at the call site, and hands it to
    // the view model as startedForResult. A missing or non-Boolean parameter fails at creation.
    viewModel<SocialLinkAccountViewModel> { (isFromSignIn: Boolean) ->
        SocialLinkAccountViewModelImpl(
            authentication = get<Authentication>(),
            scheduler = get<Scheduler>(Names.androidMain),
            startedForResult = isFromSignIn,
        )
    }
}

/**
 * The only public module. includes() merges both private modules, so loading profileModule
 * registers every definition above in one step.
 */
val profileModule = module {
    includes(
        profileDataModule,
        profileViewModelModule,
    )
}
