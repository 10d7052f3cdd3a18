/*
 * Fetches the variable service fee for one restaurant and order type and pushes the outcome into
 * the header view model's text and visibility relays. An applicable fee shows its own header text,
 * the default fee shows the shared default string, and no applicable fee hides it.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee
import ca.lorsazo.customer.uikit.R

class RestaurantServiceFeeUpdate(
    private val viewModel: RestaurantDetailHeaderViewModelImpl,
    private val restaurantId: String,
    private val orderType: OrderType
) {
    /**
     * Suspends while the use case runs, so it must be called from a coroutine; any other fee
     * result leaves both relays as they were.
     */
    suspend fun update() {
        val serviceFee = viewModel.getVariableServiceFeeUseCaseForStep3(restaurantId, orderType)
        if (serviceFee is VariableServiceFee.ApplicableServiceFee) {
            viewModel.serviceFeeTextRelay.accept(serviceFee.headerText)
            viewModel.serviceFeeVisibilityRelay.accept(true)
        } else if (serviceFee == VariableServiceFee.DefaultServiceFee) {
            viewModel.serviceFeeTextRelay.accept(viewModel.resources.getString(R.string.variable_service_fee_default_text))
            viewModel.serviceFeeVisibilityRelay.accept(true)
        } else if (serviceFee == VariableServiceFee.NoServiceFeeApplicable) {
            viewModel.serviceFeeVisibilityRelay.accept(false)
        }
    }
}
