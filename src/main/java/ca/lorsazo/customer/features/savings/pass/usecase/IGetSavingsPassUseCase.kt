/*
 * Callable contract that yields savings pass view data, or null when none is available.
 */
package ca.lorsazo.customer.features.savings.pass.usecase

import ca.lorsazo.customer.features.rewards.ui.savings.pass.SavingsPassViewData

interface IGetSavingsPassUseCase {
    suspend operator fun invoke(): SavingsPassViewData?
}
