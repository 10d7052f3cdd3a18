/*
 * Suspends while collecting the view model's age-gate page flow, showing one bottom sheet per
 * value.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

class AgeGateModalLambda(private val fragment: GroceriesMenuFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.ageGateModalUrlFlow.collect(AgeGateModalCollector(fragment))
    }
}
