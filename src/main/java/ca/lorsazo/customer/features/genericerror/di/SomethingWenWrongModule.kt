/*
 * Registers the generic error screen's view model with Koin, built from an order number and issue
 * type supplied as parameters when it is injected.
 */
package ca.lorsazo.customer.features.genericerror.di

import ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModel
import ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModelImpl
import ca.lorsazo.customer.features.order.model.OrderIssueType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val somethingWenWrongViewModelModule = module {
    // The parameters are destructured by position, so callers must pass the Int first and then the
    // OrderIssueType.
    viewModel<SomethingWentWrongViewModel> { (orderNumber: Int, orderIssueType: OrderIssueType) ->
        SomethingWentWrongViewModelImpl(orderNumber, orderIssueType)
    }
}

val somethingWenWrongModule = module {
    includes(somethingWenWrongViewModelModule)
}
