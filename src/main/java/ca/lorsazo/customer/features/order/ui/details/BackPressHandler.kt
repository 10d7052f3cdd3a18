/*
 * Asks the given activity to handle a Back press, as if the user pressed Back.
 */
package ca.lorsazo.customer.features.order.ui.details

import android.app.Activity

internal object BackPressHandler : Function1<Activity, Unit> {
  public override fun invoke(navActivity: Activity) {
        navActivity.onBackPressed()
  }
}
