/*
 * Wires the maintenance feature into Koin: a single shared MaintenanceOkHttpInterceptorImpl and
 * the MaintenanceViewModel, grouped under maintenanceModule.
 */
@file:JvmName("MaintenanceModuleKt")

package ca.lorsazo.customer.features.maintenance.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.maintenance.ui.MaintenanceViewModel
import ca.lorsazo.customer.features.maintenance.ui.MaintenanceViewModelImpl
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceOkHttpInterceptorImpl
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.Scheduler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal val maintenanceDataModule: Module = module {
    // Aliases MaintenanceInterceptor to the MaintenanceOkHttpInterceptor singleton, so both
    // lookups return one instance; Koin resolves get lazily, so declaration order inside the
    // module does not matter.
    single<MaintenanceInterceptor> { get<MaintenanceOkHttpInterceptor>() }
    single<MaintenanceOkHttpInterceptor> { MaintenanceOkHttpInterceptorImpl() }
}

internal val maintenanceViewModelModule: Module = module {
    viewModel<MaintenanceViewModel> {
        MaintenanceViewModelImpl(
            get<LegacyNetwork>(),
            get<Scheduler>(Names.androidMain),
            get<RemoteConfigService>()
        )
    }
}

public val maintenanceModule: Module = module {
    includes(maintenanceDataModule, maintenanceViewModelModule)
}
