/*
 * Tells Koin how to build the help screen's view model. Each lookup resolves eight shared
 * dependencies from the container and passes along the HelpParams supplied by the caller. The
 * view-model module stays internal and is reachable only through helpModule, which includes it.
 */
package ca.lorsazo.customer.features.help.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.chat.data.ChatInfoService
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.help.ui.HelpViewModel
import ca.lorsazo.customer.features.help.ui.HelpViewModelImpl
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.Scheduler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val helpViewModelModule = module {
    // The HelpParams value is not taken from the container. It is the first value passed with
    // parametersOf at lookup, which HelpFragment does with its navigation argument.
    viewModel<HelpViewModel> { (params: HelpParams) ->
        HelpViewModelImpl(
            get<Configuration>(),
            get<Scheduler>(Names.androidMain),
            get<Resources>(),
            get<Authentication>(),
            get<IAuthenticationPreferences>(),
            get<LegacyNetwork>(),
            get<RemoteConfigService>(),
            get<ChatInfoService>(),
            params
        )
    }
}

val helpModule = module {
    // Other code registers helpModule, so the internal view-model definitions load only through
    // this include.
    includes(helpViewModelModule)
}
