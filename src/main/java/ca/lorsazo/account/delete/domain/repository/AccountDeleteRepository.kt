/*
 * Performs account deletion on the IO dispatcher and turns every outcome into a Result of
 * AccountDeleteError or Unit. The customer id comes from UserIdProvider, and the body wraps the
 * given reasons. Each failure is thrown inside one try and caught as a Throwable: a missing id, a
 * mapped HTTP or network error, or an unexpected exception. The failure is then narrowed to an
 * AccountDeleteError.
 */
package ca.lorsazo.account.delete.domain.repository

import ca.lorsazo.account.delete.data.model.AccountDeleteError
import ca.lorsazo.account.delete.data.model.AccountDeleteRequest
import ca.lorsazo.account.delete.data.network.IAccountDeleteNetwork
import ca.lorsazo.account.delete.data.repository.IAccountDeleteRepository
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.error
import ca.lorsazo.customer.kotlin.result.mapError
import ca.lorsazo.customer.kotlin.result.success
import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider

import com.haroldadmin.cnradapter.NetworkResponse

import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountDeleteRepository(
    private val network: IAccountDeleteNetwork,
    private val userFactory: UserIdProvider
) : IAccountDeleteRepository {

    /**
     * Succeeds only for NetworkResponse.Success. For example, a 409 response throws
     * ActiveOrderInProgress, which is caught and returned as error(ActiveOrderInProgress).
     */
    override suspend fun deleteAccount(
        reasons: List<String>
    ): Result<AccountDeleteError, Unit> = withContext(Dispatchers.IO) {
        // Mapped errors are thrown instead of returned, so a single catch handles them together
        // with exceptions raised by the call itself.
        val result: Result<Throwable, Unit> = try {
            when (val apiResult = network.deleteAccount(
                customerId = userFactory.fetchUserId() ?: throw AccountDeleteError.InvalidUser,
                reqBody = AccountDeleteRequest(reasons = reasons)
            )) {
                is NetworkResponse.Success -> apiResult.body
                is NetworkResponse.Error -> throw when (apiResult) {
                    is NetworkResponse.ServerError -> when (apiResult.code) {
                        // A 401 or 403 response is treated the same as having no user id.
                        HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> AccountDeleteError.InvalidUser
                        // 409 Conflict means the server is refusing deletion while an order is
                        // active.
                        HTTP_CONFLICT -> AccountDeleteError.ActiveOrderInProgress
                        else -> AccountDeleteError.UnknownError
                    }
                    is NetworkResponse.NetworkError -> AccountDeleteError.ConnectivityProblem
                    is NetworkResponse.UnknownError -> AccountDeleteError.UnknownError
                }
            }
            // Reached only after a Success response, because every error branch above throws.
            success(Unit)
        } catch (throwable: Throwable) {
            error(throwable)
        }
        // Failures that are not already an AccountDeleteError are reported as unknown errors
        result.mapError { throwable -> throwable as? AccountDeleteError ?: AccountDeleteError.UnknownError }
    }
}
