/*
 * Flushes the payment logger each time any activity is destroyed, through an activity lifecycle
 * callback.
 */
package ca.lorsazo.customer.application

import android.app.Activity
import ca.lorsazo.customer.features.payment.IPaymentLogger

class FlushLogzOnActivityDestroy(
    private val iPaymentLogger: IPaymentLogger,
) : ActivityLifecycleCallbacksAdapter() {
    override fun onActivityDestroyed(activity: Activity) {
        iPaymentLogger.flush()
    }
}
