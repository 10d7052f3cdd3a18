/*
 * Bundles a view model and a deep-link action into a Callable so that one of the view model's
 * static task methods can run later, on whichever thread invokes call.
 */
package ca.lorsazo.customer.features.splash.ui

import ca.lorsazo.customer.services.deeplink.DelayedAction
import java.util.concurrent.Callable

/**
 * Runs one of the view model's deferred deep-link tasks, chosen by [classId].
 */
class SplashViewModelImplCallable(
    val viewModel: SplashViewModelImpl,
    val action: DelayedAction.DeepLinkAction,
    val classId: Int
) : Callable<Any?> {

    override fun call(): Any? {
        // classId values 0 to 3 select particular tasks, and any other value, including negatives,
        // falls through to runStartupTasksAfterCloseTask17, so an unknown id never throws here.
        return when (classId) {
            0 -> SplashViewModelImpl.runStartupTasksAfterCloseTask12(viewModel, action)
            1 -> SplashViewModelImpl.runStartupTasksAfterCloseTask8(viewModel, action)
            2 -> SplashViewModelImpl.runStartupTasksAfterCloseTask9(viewModel, action)
            3 -> SplashViewModelImpl.runStartupTasksAfterCloseTask13(viewModel, action)
            else -> SplashViewModelImpl.runStartupTasksAfterCloseTask17(viewModel, action)
        }
    }
}
