package ca.lorsazo.customer.menu.groceries.concrete.provider

import kotlinx.coroutines.flow.Flow

interface IRfoModalParametersProvider {
    /**
     * Emits over time for one partnerId; collectors must handle null emissions.
     */
    fun getRfoModalParameters(partnerId: String): Flow<RfoUiModel?>
}
