/*
 * Suspending invokable call returning savings pass display data, or null.
 */
package ca.lorsazo.customer.domain.usecase

import ca.lorsazo.customer.domain.model.SavingsPassViewData

interface IGetSavingsPassUseCase {
    suspend operator fun invoke(): SavingsPassViewData?
}
