/*
 * Registers, in Koin, a SelfServeViewModel factory built from a caller-supplied HelpParams and
 * injected dependencies; the public module just includes this internal one.
 */
package ca.lorsazo.customer.features.selfserve.di

import arrow.core.toOption

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.selfserve.ui.SelfServeViewModel
import ca.lorsazo.customer.features.selfserve.ui.SelfServeViewModelImpl
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.environment.Configuration

import io.reactivex.Scheduler

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val selfServViewModelModule = module {
    // Callers must supply a HelpParams as the first injection parameter.
    viewModel<SelfServeViewModel> { (params: HelpParams) ->
        val env: Configuration = get()
        SelfServeViewModelImpl(
            configuration = env,
            helpParams = params.toOption(),
            remoteConfigService = get<RemoteConfigService>(),
            scheduler = get<Scheduler>(Names.androidMain)
        )
    }
}
val selfServModule = module {
    includes(selfServViewModelModule)
}
