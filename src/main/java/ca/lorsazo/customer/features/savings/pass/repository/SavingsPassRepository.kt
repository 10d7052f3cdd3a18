/*
 * Fetches the savings pass through the network interface and unwraps the adapter result: a success
 * yields its body, while every error kind is turned into a thrown exception. Callers therefore get
 * either the response or an exception, never an error object.
 */
package ca.lorsazo.customer.features.savings.pass.repository

import ca.lorsazo.customer.rewardsold.pass.data.response.SavingsPassResponse
import ca.lorsazo.customer.features.rewards.network.ISavingsPassNetwork
import ca.lorsazo.customer.network.utils.isHttpNoContent
import com.haroldadmin.cnradapter.NetworkResponse
import java.io.IOException

class SavingsPassRepository(
    val api: ISavingsPassNetwork
) : ISavingsPassRepository {

    override suspend fun getSavingsPass(): SavingsPassResponse {
        val response = api.getSavingsPass()

        return when (response) {
            is NetworkResponse.Success -> {
                response.body
            }

            is NetworkResponse.Error -> {
                when (response) {
                    is NetworkResponse.ServerError -> {
                        // When isHttpNoContent holds, the exception message is only the status
                        // code, so a caller can match on that bare text, as GetSavingsPassUseCase
                        // does with "204".
                        if (response.isHttpNoContent()) {
                            throw IOException("${response.code}")
                        } else {
                            throw IOException("Server Error fetching Savings Pass ${response.error} ${response.code}")
                        }
                    }
                    is NetworkResponse.UnknownError -> {
                        throw Exception("Unknown Error fetching Savings Pass ${response.error}")
                    }
                    is NetworkResponse.NetworkError -> {
                        throw IOException("Network Error fetching Savings Pass ${response.error} ")
                    }
                }
            }
        }
    }
}
