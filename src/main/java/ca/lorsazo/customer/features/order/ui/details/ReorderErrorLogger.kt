/*
 * Logs a reorder error as a warning through Timber and does not rethrow it.
 */
package ca.lorsazo.customer.features.order.ui.details

import ca.lorsazo.customer.logging.logs.Timber

internal object ReorderErrorLogger : Function1<Throwable, Unit> {
  public override fun invoke(it: Throwable) {
        Timber.w(it)
  }
}
