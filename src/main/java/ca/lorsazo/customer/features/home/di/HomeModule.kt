/*
 * Registers Koin factories for the home feature's four view models, each built from dependencies
 * resolved with get(). Every scheduler is resolved with the Names.androidMain qualifier rather
 * than by type alone. The private module is reachable only through homeModule, which includes it,
 * and getHomeModule returns that same instance.
 */
package ca.lorsazo.customer.features.home.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.home.ui.header.HeaderViewModel
import ca.lorsazo.customer.features.home.ui.header.HeaderViewModelImpl
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.home.ui.home.HomeViewModel
import ca.lorsazo.customer.features.home.ui.home.HomeViewModelImpl
import ca.lorsazo.customer.features.home.ui.mainview.MainViewViewModel
import ca.lorsazo.customer.features.home.ui.mainview.MainViewViewModelImpl
import ca.lorsazo.customer.features.home.ui.start.StartViewModel
import ca.lorsazo.customer.features.home.ui.start.StartViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val homeViewModelModule = module {
    // Needs only two dependencies; resolving the scheduler without the Names.androidMain qualifier
    // could pick a different Scheduler binding or fail.
    viewModel<MainViewViewModel> {
        MainViewViewModelImpl(
            queuedActions = get(),
            scheduler = get(Names.androidMain)
        )
    }
    // The destructured lambda takes the first injection parameter as HomeViewArgs, so callers must
    // pass it through parametersOf; omitting it or passing another type fails when the view model
    // is resolved.
    viewModel<HomeViewModel> { (homeViewArgs: HomeViewArgs) ->
        HomeViewModelImpl(
            args = homeViewArgs,
            authPreferences = get(),
            addressPreferences = get(),
            configuration = get(),
            queuedActions = get(),
            remoteConfigService = get(),
            restaurantService = get(),
            iNotificationRepository = get(),
            customerNotificationService = get(),
            resources = get(),
            sortingService = get(),
            orderManager = get(),
            onboardingService = get(),
            rewardsLevelUpDataFactory = get(),
            userLocationService = get(),
            rewardsChallengesService = get(),
            scheduler = get(Names.androidMain),
            authentication = get(),
            skipPayPreferenceProvider = get(),
            cookieConsentPendingUseCase = get()
        )
    }
    // it.component1() reads the first injection parameter as parentTab, so each request for this
    // view model must supply it.
    viewModel<HeaderViewModel> {
        HeaderViewModelImpl(
            parentTab = it.component1(),
            resources = get(),
            orderManager = get(),
            locations = get(),
            inMemoryStore = get(),
            orderParamsService = get(),
            preferences = get(),
            remoteConfigService = get(),
            scheduler = get(Names.androidMain),
            cookieConsentPendingUseCase = get()
        )
    }

    viewModel<StartViewModel> {
        StartViewModelImpl(
            resources = get(),
            preferences = get(),
            authPreferences = get(),
            addressPreferences = get(),
            formatter = get(),
            queuedActions = get(),
            userLocationService = get(),
            scheduler = get(Names.androidMain),
            cookieConsentPendingUseCase = get(),
            cookieRemover = get()
        )
    }
}

/**
 * Public entry point; including the private module here keeps its definitions out of the package's
 * public surface.
 */
val homeModule = module {
    includes(
        homeViewModelModule
    )
}

/**
 * Java callers see this as homeModuleOf instead of the default getter name.
 */
@JvmName("homeModuleOf")
fun getHomeModule() = homeModule
