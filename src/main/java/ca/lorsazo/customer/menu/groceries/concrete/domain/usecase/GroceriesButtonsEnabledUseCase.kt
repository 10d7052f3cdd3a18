/*
 * Keeps one enabled flag for the groceries buttons in a MutableStateFlow that starts as true.
 * setEnabled writes to it, and observeEnabled returns that same flow, so collectors see each
 * change.
 */
package ca.lorsazo.customer.menu.groceries.concrete.domain.usecase

import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesButtonsEnabledUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class GroceriesButtonsEnabledUseCase : IGroceriesButtonsEnabledUseCase {
    private val enabled = MutableStateFlow(true)

    override fun setEnabled(enabled: Boolean) {
        this.enabled.value = enabled
    }

    override fun observeEnabled(): MutableStateFlow<Boolean> = enabled
}
