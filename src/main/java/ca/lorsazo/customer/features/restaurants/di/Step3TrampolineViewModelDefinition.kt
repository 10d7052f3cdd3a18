/*
 * Supplies Step3TrampolineViewModel to Koin under the IStep3TrampolineViewModel type.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.IStep3TrampolineViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3TrampolineViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It takes no dependencies or parameters, so each call simply constructs a new instance.
 */
internal val Step3TrampolineViewModelDefinition: Scope.(ParametersHolder) -> IStep3TrampolineViewModel = {
    Step3TrampolineViewModel()
}
