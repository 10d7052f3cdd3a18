/*
 * Acts as an RxJava Consumer: accept casts the stored target and the value to what the static
 * method chosen by classId expects.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModelImpl
import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.functions.Consumer

// One class backs several lambdas; classId selects which one this instance runs.
class OrderTrackerAndroidViewModelImplLambda7(private val target: Any?, private val classId: Int)  :
    Consumer<Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun accept(p0: Any?) {
    when (classId) {
      // Id 0 needs an OrderTrackerViewModel target and a Unit value, or the cast throws
      // ClassCastException; any other id needs a function target.
      0 -> OrderTrackerAndroidViewModelImpl.r8LambdageVVGEREFLKHEUknZJfrtvKvTVk(target as OrderTrackerViewModel, p0 as kotlin.Unit)
      else -> RewardsHistoryViewModelImpl.r8LambdaFGicR1uxQKk2GUTvB3zeXq9_7bw(target as (Any?) -> Unit, p0)
    }
  }
}
