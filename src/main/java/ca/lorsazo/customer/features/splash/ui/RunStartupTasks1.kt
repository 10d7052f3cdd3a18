package ca.lorsazo.customer.features.splash.ui

import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import kotlin.Unit

/**
 * Singles.zip subscribes to all three tasks at once. The result fails as soon as any task fails,
 * and it emits the same info only after all three succeed.
 */
class RunStartupTasks1 (private val viewModel: SplashViewModelImpl) : (StartupInfo) -> Single<StartupInfo> {
    override fun invoke(
        info: StartupInfo
    ): Single<StartupInfo> {
        // Run all startup tasks together and emit the startup info once they are done
        return Singles.zip(
            // Register push token to customer account
            viewModel.notifications.registerPushToken(
                info.customer.map { it.id }),
            // Save customer config
            viewModel.preferences.saveCustomerConfig(info.config),
            // Run customer tasks when a customer is present
            when (val customer = info.customer) {
                is None -> Single.just(Unit)
                is Some -> viewModel.runCustomerTasks(customer.t)
            }
        )
                .map { info }

    }
}
