/*
 * Error callback that discards every Throwable it receives, so failures pass silently.
 */
package ca.lorsazo.customer.services.analytics.braze

internal object SetAdvertisingIdErrorHandler : (Throwable) -> Unit {
   override fun invoke(throwable: Throwable) {
      // ignore
   }
}
