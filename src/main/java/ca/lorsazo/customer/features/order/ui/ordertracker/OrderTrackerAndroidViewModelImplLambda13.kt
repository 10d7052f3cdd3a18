/*
 * Adapts a Kotlin callback to an RxJava Function: apply passes the callback and the incoming value
 * to a static method chosen by classId, and returns that method's result unchanged.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.profile.ui.rewards.onboarding.OnboardingRewardsViewModelImpl
import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderOptionSelectionViewModelImpl
import io.reactivex.functions.Function

// One class backs several lambdas; classId selects which one this instance runs.
class OrderTrackerAndroidViewModelImplLambda13(private val function: (Any?) -> Unit, private val classId: Int)  :
    Function<Any?, Any?> {
  /**
   * Any classId other than 0 or 1, negatives included, takes the last branch.
   */
  override fun apply(p0: Any?): Any? = when (classId) {
    0 -> OrderTrackerAndroidViewModelImpl.r8LambdaD_wvrP2PwSRg9mj34WpsxjKtWQI(function, p0)
    1 -> OnboardingRewardsViewModelImpl.r8Lambdah5dSp8vSAGhZx15yaZ92L1zbePs(function, p0)
    else -> MissingItemsOrderOptionSelectionViewModelImpl.r8LambdaAWc35MuffwJ8b87fRb2dJk4gptQ(function, p0)
  }
}
