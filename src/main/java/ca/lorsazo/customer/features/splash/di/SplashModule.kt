/*
 * Registers splash screen dependencies with Koin: one shared animations instance and a view model
 * factory, with every constructor argument resolved by type except one under the androidMain
 * qualifier.
 */
package ca.lorsazo.customer.features.splash.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.splash.ui.SplashAnimations
import ca.lorsazo.customer.features.splash.ui.SplashAnimationsImpl
import ca.lorsazo.customer.features.splash.ui.SplashViewModel
import ca.lorsazo.customer.features.splash.ui.SplashViewModelImpl

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val splashModule: Module = module {
    single<SplashAnimations> {
        SplashAnimationsImpl(
            get()
        )
    }
    // Arguments are positional, so supportDeepLink must stay fifteenth; callers pass it as a
    // parameter when obtaining the view model.
    viewModel<SplashViewModel> { (supportDeepLink: Boolean) ->
        SplashViewModelImpl(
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
            supportDeepLink,
            get(qualifier = Names.androidMain),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
