/*
 * Routes each Unit emission from an RxJava stream to one of six static handlers on
 * CheckoutRewardsViewModelImpl, always passing the viewModel field as the first argument.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import io.reactivex.functions.Consumer

// One consumer class shared by several subscriptions; classId selects the handler to run.
class CheckoutRewardsViewModelImplExternalSyntheticLambda0(
    @JvmField val viewModel: CheckoutRewardsViewModelImpl,
    @JvmField val classId: Int
) : Consumer<Any> {

    override fun accept(obj: Any) {
        // The cast throws ClassCastException for any value that is not Unit, so only Unit-emitting
        // streams may use this consumer.
        val unit = obj as Unit
        // Any classId other than 0 to 4, negative ones included, runs
        // onRedeemOptionCheckedLambda10.
        when (classId) {
            0 -> CheckoutRewardsViewModelImpl.rewardsVisibilitySubscriptionsLambda1(viewModel, unit)
            1 -> CheckoutRewardsViewModelImpl.redeemableOptionsSubscriptionsLambda12(viewModel, unit)
            2 -> CheckoutRewardsViewModelImpl.redeemableSelectionSubscriptionsLambda6(viewModel, unit)
            3 -> CheckoutRewardsViewModelImpl.redeemableSelectionSubscriptionsLambda7(viewModel, unit)
            4 -> CheckoutRewardsViewModelImpl.onRedeemOptionCheckedLambda9(viewModel, unit)
            else -> CheckoutRewardsViewModelImpl.onRedeemOptionCheckedLambda10(viewModel, unit)
        }
    }
}
