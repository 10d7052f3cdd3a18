package ca.lorsazo.account.delete.data.repository

import ca.lorsazo.account.delete.data.model.AccountDeleteError
import ca.lorsazo.customer.kotlin.result.Result

interface IAccountDeleteRepository {
    /** Deletes the signed-in user's account, giving the [reasons] they picked. */
    suspend fun deleteAccount(reasons: List<String>): Result<AccountDeleteError, Unit>
}
