/*
 * A suspending call that takes a list of ids and returns a Result of AccountDeleteError or Unit.
 */
package ca.lorsazo.account.delete.data.usecase

import ca.lorsazo.account.delete.data.model.AccountDeleteError
import ca.lorsazo.customer.kotlin.result.Result

interface IAccountDeleteUseCase {
    suspend operator fun invoke(ids: List<String>): Result<AccountDeleteError, Unit>
}
