/*
 * Performs startup work meant to run off the main thread. It initialises the API layer, resets the
 * stored order-tracker progress position, and registers dynamic launcher shortcuts on devices that
 * support them.
 */
package ca.lorsazo.customer.application.initializers

import ca.lorsazo.customer.kotlin.result.Result
import android.app.Application
import android.os.Build

import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.application.SkipApplication
import ca.lorsazo.customer.application.base.IComputationInitializer
import ca.lorsazo.customer.extras.utilities.shortcut.ShortcutHelper
import ca.lorsazo.customer.features.order.data.tracker.OrderTrackerProgressUtils

internal class GenericComputationInitializer : IComputationInitializer {
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
        SkipApi.initialize(context)

        // The cleanup stream is subscribed here and its disposable is added to the
        // application-wide subscription container.
        SkipApplication.subscription.add(
            OrderTrackerProgressUtils.cleanProgressPosition(context, false).subscribe()
        )

        // Dynamic shortcuts come from ShortcutManager, which exists only from API 25 (N_MR1) on,
        // so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutHelper(context).buildDynamicShortcuts()
        }
    }
}
