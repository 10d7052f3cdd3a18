/*
 * Pairs a Boolean setter with a Flow<Boolean> observer, leaving emission behaviour to
 * implementations.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.usecase

import kotlinx.coroutines.flow.Flow

interface IGroceriesButtonsEnabledUseCase {
    fun setEnabled(enabled: Boolean)
    fun observeEnabled(): Flow<Boolean>
}
