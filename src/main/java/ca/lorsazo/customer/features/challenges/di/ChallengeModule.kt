/*
 * Registers the challenge feature's Koin bindings: a preferences factory and the banner view
 * model. Both sub-modules are private, so they can only be loaded from outside this file through
 * challengeModule.
 */
package ca.lorsazo.customer.features.challenges.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.challenges.data.ChallengePreferences
import ca.lorsazo.customer.features.challenges.data.IChallengePreferences
import ca.lorsazo.customer.features.challenges.ui.banner.ChallengeBannerViewModel
import ca.lorsazo.customer.features.challenges.ui.banner.ChallengeBannerViewModelImpl

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val challengeServiceModule = module {
    // factory builds a new ChallengePreferences on each resolution, using whatever get() resolves
    // for its sharedPreferences parameter.
    factory<IChallengePreferences> {
        ChallengePreferences(sharedPreferences = get())
    }
}

private val challengeViewModelModule = module {
    // Every dependency except the scheduler is resolved by type alone. The scheduler needs a
    // binding registered under the Names.androidMain qualifier, or creation fails at runtime.
    viewModel<ChallengeBannerViewModel> {
        ChallengeBannerViewModelImpl(
            challengesService = get(),
            restaurantListService = get(),
            formatter = get(),
            scheduler = get(Names.androidMain))
    }
}

// Declared after the modules it includes, since module {} runs its block immediately.
val challengeModule: Module = module {
    includes(challengeServiceModule, challengeViewModelModule)
}
